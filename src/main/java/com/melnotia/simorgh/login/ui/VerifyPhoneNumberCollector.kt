/*
 * Reacts to each phone verification result in a flow. Loading shows progress and an error hides
 * it. On success, new users go to sign-up with the entered number, and other users go to OTP entry
 * with a token and the remaining seconds. After either route, the progress flag is toggled and the
 * view model's login state is reset.
 */
package com.melnotia.simorgh.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyPhoneNumber
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.login.ui.viewModels.LoginByPhoneNumberViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class VerifyPhoneNumberCollector(
  private val navigateToSignUpUserScreen: (String) -> Unit,
  private val navigateToOtpVerificationScreen: (String,String,Int) -> Unit,
  private val viewModel: LoginByPhoneNumberViewModel,
  private val phoneNumberInputWrapperDelegate:State<InputWrapper>,
  private val visibleProgressDelegate: MutableState<Boolean>,
) : FlowCollector<ApiResult<ResponseVerifyPhoneNumber>> {
  override suspend fun emit(value: ApiResult<ResponseVerifyPhoneNumber>) {
    when (value) {
      ApiResult.Loading -> visibleProgressDelegate.value = true
      is ApiResult.Error -> visibleProgressDelegate.value = false
      ApiResult.None -> Unit
      is ApiResult.Success -> {
        // When data or isNewUser is null, the user is treated as existing.
        if (value.data?.isNewUser == true){
          Timber.d("phoneNumberInputWrapper.inputString ${phoneNumberInputWrapperDelegate.value.inputString}")
          navigateToSignUpUserScreen(phoneNumberInputWrapperDelegate.value.inputString)
        } else {
          // A missing token becomes an empty string, and a missing time becomes 0.
          navigateToOtpVerificationScreen(
            phoneNumberInputWrapperDelegate.value.inputString,
            value.data?.token ?: "",
            value.data?.remainingTimeInSeconds ?: 0
          )
        }
        // Toggles instead of setting false; after Loading set it to true, this makes it false.
        visibleProgressDelegate.value = !visibleProgressDelegate.value
        viewModel.resetLoginState()
      }
    }
  }
}
