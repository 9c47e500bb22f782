/*
 * Verifies a one-time code sent to a phone number. The caller sets phoneNumber and confirmToken,
 * the typed code lives in SavedStateHandle, and verifyOtpCode posts all three. On success the
 * returned tokens are stored with the phone number, and the user is then either marked logged in
 * or sent through changePersonToDriver, whose result has its own StateFlow. resendVerifyCode
 * requests a new code and replaces confirmToken, so the next verification uses the new token. Each
 * request runs on Dispatchers.IO and passes errors to GlobalErrorHandler before emitting them.
 */
package com.melnotia.simorgh.login.ui.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.PostOtpVerify
import com.melnotia.simorgh.core.network.postModel.PostVerifyOTPCode
import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.repository.AccessTokenRepository
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.ResponseRefreshToken
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyCode
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyPhoneNumber
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Same text as the companion's OTP_CODE, so both name the same saved-state entry.
 */
internal const val OTP_CODE = "OTP_CODE"

@HiltViewModel
class LoginOTPVerificationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val driverLoginNetworkRepository: LoginNetworkRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Emits the typed code from saved state, starting from an empty InputWrapper.
     */
    val otpCode: StateFlow<InputWrapper> =
        savedStateHandle.getStateFlow(OTP_CODE, InputWrapper())

    fun onOtpEntered(input: String) {
        // Writing the copy into saved state is what makes otpCode emit the new value.
        savedStateHandle[OTP_CODE] = otpCode.value.copy(input, null)
    }

    /**
     * Both must be assigned before verifyOtpCode or resendVerifyCode runs; reading either while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: String
    lateinit var confirmToken: String

    private val _responseVerifyOtpCode = MutableStateFlow<ApiResult<ResponseVerifyCode>>(ApiResult.None)
    val responseVerifyOtpCode = _responseVerifyOtpCode.asStateFlow()

    fun verifyOtpCode() {

        viewModelScope.launch(Dispatchers.IO) {
            _responseVerifyOtpCode.emit(ApiResult.Loading)
            val postVerifyOTPCode = PostVerifyOTPCode(
                confirmToken = confirmToken,
                phoneNumber = phoneNumber,
                code = otpCode.value.inputString
            )

            val response = driverLoginNetworkRepository.postVerifyOTPCode(postVerifyOTPCode)

            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _responseVerifyOtpCode.emit(response)
            }

            if (response is ApiResult.Success) {
                Timber.d("response $response ")
                val responseData: ResponseVerifyCode = response.data
                // The phone number is stored alongside the tokens, whereas the password login
                // passes null here.
                accessTokenRepository.setAccessToken(
                    accessToken = responseData.accessToken,
                    refreshToken = responseData.refreshToken,
                    expiresIn = responseData.expiresIn,
                    phoneNumber = phoneNumber
                )

                // When a conversion is needed, responseVerifyOtpCode stays at Loading and the
                // outcome arrives on responseChangePersonToDriver.
                if (!accessTokenRepository.isDriver()) {
                    changePersonToDriver()
                } else {
                    accessTokenRepository.setUserIsLogin(true)
                    _responseVerifyOtpCode.emit(response)
                }
            }
        }
    }

    val _responseResendVerifyCode = MutableStateFlow<ApiResult<ResponseVerifyPhoneNumber>>(ApiResult.None)
    var responseResendVerifyCode: StateFlow<ApiResult<ResponseVerifyPhoneNumber>> = _responseResendVerifyCode.asStateFlow()
    fun resendVerifyCode() {
        viewModelScope.launch(Dispatchers.IO) {
            _responseResendVerifyCode.emit(ApiResult.Loading)
                val postOtpVerify = PostOtpVerify(phoneNumber)
                val response =
                    driverLoginNetworkRepository.postVerifyPhoneNumber(postOtpVerify)

                if (response is ApiResult.Error) {
                    errorHandler.handleError(response)
                    // Emits a new Error with no exception rather than the response itself, so
                    // observers get no error details from this flow.
                    _responseResendVerifyCode.emit(ApiResult.Error(exception = null))
                }
                if (response is ApiResult.Success) {
                    // The new confirm token replaces the old one, so verifyOtpCode sends the token
                    // tied to the latest code.
                    confirmToken = response.data.token!!
                    _responseResendVerifyCode.emit(response)
                }
        }
    }

    val _responseChangePersonToDriver = MutableStateFlow<ApiResult<Unit>>(ApiResult.None)
    var responseChangePersonToDriver: StateFlow<ApiResult<Unit>> = _responseChangePersonToDriver.asStateFlow()
    /**
     * Emits only the result; no Loading is emitted before the request.
     */
    fun changePersonToDriver() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = driverLoginNetworkRepository.putChangePersonToDriver()
            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _responseChangePersonToDriver.emit(response)
            }
            if (response is ApiResult.Success) {
                _responseChangePersonToDriver.emit(response)
            }
        }
    }

    val _responseRefreshToken = MutableStateFlow<ApiResult<ResponseRefreshToken>>(ApiResult.None)
    var responseRefreshToken: StateFlow<ApiResult<ResponseRefreshToken>> = _responseRefreshToken.asStateFlow()

    /**
     * Follows the same refresh sequence as the password screen: read the stored tokens, post them,
     * then save the new pair and mark the user logged in before emitting success.
     */
    fun callRefreshToken() {
        viewModelScope.launch(Dispatchers.IO) {
            val accessToken = accessTokenRepository.getJwtAccessToken()
            val refreshToken = accessTokenRepository.getRefreshToken()

            val refreshTokenRequest = RefreshTokenRequest(
                access = accessToken,
                refresh = refreshToken
            )

            val response = driverLoginNetworkRepository.postRefreshUserToken(refreshTokenRequest)

            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _responseRefreshToken.emit(response)
            }

            if (response is ApiResult.Success) {
                accessTokenRepository.setRefreshedAccessToken(
                    accessToken = response.data.accessToken,

                    refreshToken = response.data.refreshToken,
                    expiresIn = response.data.expiresIn
                )
                accessTokenRepository.setUserIsLogin(true)
                _responseRefreshToken.emit(response)
            }
        }
    }

    /**
     * notNull delegate: reading it before the first assignment throws IllegalStateException.
     */
    var remainingTimeInSeconds by Delegates.notNull<Int>()

    companion object {
        // The key that otpCode and onOtpEntered use inside the class.
        const val OTP_CODE = "OTP_CODE"
    }
}
