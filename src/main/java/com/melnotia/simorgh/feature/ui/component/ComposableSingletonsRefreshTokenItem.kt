/*
 * Two composable lambdas build the same sample MyRefreshTokensValueItem and pass it to
 * RefreshTokenItem with an empty trailing lambda, each published through an internal alias.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.network.responseModel.profile.MyRefreshTokensValueItem

/**
 * The trailing block is empty, so invoking that callback from RefreshTokenItem has no effect here.
 */
private val lambda_2146414232: @Composable () -> Unit = {
    val item = MyRefreshTokensValueItem(
    ipAddress = "203.0.113.10",
    createDate = "1404/07/29 - 9:10",
    deviceId = "00000000-0000-0000-0000-000000000000"
    )
    RefreshTokenItem(refreshTokenItem = item){}


}

internal val `lambda_2146414232$RefreshTokenItemPreviews` = lambda_2146414232

private val lambda_1483570858: @Composable () -> Unit = {

    val item = MyRefreshTokensValueItem(
        ipAddress = "203.0.113.10",
        createDate = "1404/07/29 - 9:10",
        deviceId = "00000000-0000-0000-0000-000000000000"
    )
    RefreshTokenItem(refreshTokenItem = item){}


}

internal val `lambda_1483570858$RefreshTokenItemPreviews` = lambda_1483570858
