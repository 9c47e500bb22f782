/*
 * Holds two fixed composable lambdas as fields of a single object: a centred loading placeholder
 * meant for an animated-visibility scope, and a sample render of SelectCompanyBS. The sample
 * passes one successful company item, a remembered empty TextFieldState, empty strings and no-op
 * callbacks. The two lambdas share no state and need no call order.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.network.responseModel.myVehicles.AllCompaniesValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList

/**
 * Each lambda is a val on an object, so it is built once and the same instance is reused on every
 * call.
 */
@Suppress("SpellCheckingInspection")
internal object `ComposableSingletons$SelectCompanyBottomSheetScreenKt` {
    // Loading placeholder shown while the company list is being fetched
    val `lambda$390652152`: @Composable AnimatedVisibilityScope.() -> Unit =
        {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The wrapping Column fills the width and centres its child, so the placeholder
                // stays centred at any sheet width.
                LoadingStateList(
                    16.dp,
                    8.dp,
                    false
                )
            }
        }


    // Preview content with placeholder data
    @OptIn(ExperimentalMaterial3Api::class)
    val `lambda$535832240`: @Composable () -> Unit = {
        SelectCompanyBS(true,
            "", {}, {}, {}, { _, _ -> }, ApiResult.Success(
                listOf<AllCompaniesValueItem>(
                    AllCompaniesValueItem(
                        "نام شرکت",
                        "", "",
                        "", true
                    )
                )
            ), remember { TextFieldState("") }, {}, {})

    }
}
