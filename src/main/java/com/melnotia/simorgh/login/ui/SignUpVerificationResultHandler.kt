/*
 * Maps a phone-number verification result onto UI state: every result except None flips the
 * progress flag, and a success also navigates to the OTP screen with the phone number, token and
 * remaining seconds.
 */
package com.melnotia.simorgh.login.ui

import androidx.compose.runtime.MutableState
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyPhoneNumber
import com.melnotia.simorgh.core.network.retrofit.ApiResult

fun handleVerifyPhoneNumberResult(
    result: ApiResult<ResponseVerifyPhoneNumber>,
    navigateToOtpVerificationScreen: (phoneNumber: String, token: String, remainingTimeInSeconds: Int) -> Unit,
    phoneNumber: String,
    visibleProgress: MutableState<Boolean>,
) =
    when (result) {
        ApiResult.None -> Unit
        is ApiResult.Error -> {
            // The flag is toggled rather than set, so Loading followed by Error or Success turns
            // it on and then off again.
            visibleProgress.value = !visibleProgress.value
        }

        ApiResult.Loading -> {
            visibleProgress.value = !visibleProgress.value
        }

        is ApiResult.Success -> {
            visibleProgress.value = !visibleProgress.value
            navigateToOtpVerificationScreen(
                phoneNumber,
                result.data?.token!!,
                result.data?.remainingTimeInSeconds!!,
            )
        }
    }
