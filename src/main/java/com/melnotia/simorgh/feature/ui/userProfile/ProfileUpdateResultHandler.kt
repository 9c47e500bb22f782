/*
 * Handles the result of a profile-update request by setting a shared progress flag. On success, it
 * also posts a localized message on RxBus. The caller owns visibleProgress and reads it to show or
 * hide its progress UI.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.content.Context
import androidx.compose.runtime.MutableState
import com.hwangjr.rxbus.RxBus
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseProfileUpdate
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.drivers.feature.R

internal suspend fun handleProfileUpdateResult(
    result: ApiResult<ResponseProfileUpdate>,
    context: Context,
    visibleProgress: MutableState<Boolean>
) {
    // Loading sets visibleProgress, and Error or Success clears it. None leaves it as it is.
    when (result) {
        ApiResult.None -> Unit
        is ApiResult.Error -> {
            // An error only hides progress and posts no message on the bus.
            visibleProgress.value = false
        }
        ApiResult.Loading -> {
            visibleProgress.value = true
        }
        is ApiResult.Success -> {
            visibleProgress.value = false
            // Listeners subscribed to the "RxBus_SHOW_SUCCESS" tag receive the already-resolved
            // string, not a resource id.
            RxBus.get().post(
                "RxBus_SHOW_SUCCESS",
                context.resources.getString(R.string.profile_edit_save_done),
            )
        }
    }
}
