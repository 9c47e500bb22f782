/*
 * Drives a username-and-password login screen. The field text, validation errors and the focused
 * field live in SavedStateHandle, so they survive process recreation, while one-off focus and
 * keyboard instructions go out through a channel read as a flow. onContinueClick validates both
 * fields and then either writes error ids back into saved state or clears focus and calls
 * loginUser. A successful login stores the tokens, then either marks the user logged in or passes
 * control to changePersonToDriver, whose outcome appears on its own StateFlow. callRefreshToken
 * stands apart and trades the stored tokens for new ones.
 */
package com.melnotia.simorgh.login.ui.viewModels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.PostLoginByUserName
import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.repository.AccessTokenRepository
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.ResponseRefreshToken
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyUserName
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.ui.utils.inputValidation.FocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.UserNameInputErrors
import com.melnotia.simorgh.core.ui.utils.inputValidation.UserNameInputValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Saved-state key for the password InputWrapper; the view model below writes the same text as a
 * literal.
 */
internal const val PASSWORD = "PASSWORD"
/**
 * Saved-state key for the user-name wrapper, which the view model likewise writes as a literal.
 */
internal const val USER_NAME = "USER_NAME"

/**
 * Each network call runs on Dispatchers.IO in viewModelScope and reports through a
 * MutableStateFlow that starts at ApiResult.None and is exposed read-only.
 */
@HiltViewModel
class LoginByUserNameAndPasswordViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val driverLoginNetworkRepository: LoginNetworkRepository,
    private val accessTokenRepository: AccessTokenRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {
    /**
     * Goes from None to Loading when loginUser starts, then to the error or success result. When
     * the account is not yet a driver it stays at Loading, and the outcome is reported on
     * responseChangePersonToDriver instead.
     */
    private val _responseLoginByUserNameAndPassword = MutableStateFlow<ApiResult<ResponseVerifyUserName>>(ApiResult.None)
    var responseLoginByUserNameAndPassword = _responseLoginByUserNameAndPassword.asStateFlow()

    val _responseChangePersonToDriver = MutableStateFlow<ApiResult<Unit>>(ApiResult.None)
    var responseChangePersonToDriver = _responseChangePersonToDriver.asStateFlow()

    val _responseRefreshToken = MutableStateFlow<ApiResult<ResponseRefreshToken>>(ApiResult.None)
    var responseRefreshToken = _responseRefreshToken.asStateFlow()

    /**
     * Read from saved state under "USER_NAME" with an empty InputWrapper as the default; every
     * edit is a write to that key, which this flow then emits.
     */
    var userName = savedStateHandle.getStateFlow("USER_NAME", InputWrapper())

    val userPassword = savedStateHandle.getStateFlow("PASSWORD", InputWrapper())

    /**
     * Persisted under "focusedTextField" so that init can restore the focus after recreation.
     */
    private var focusedTextField = FocusedTextFieldKey.USER_NAME

    /**
     * Unbuffered channel: send suspends until the screen collects, and receiveAsFlow hands each
     * event to a single collector.
     */
    private val _events = Channel<ScreenEvent>()

    val events = _events.receiveAsFlow()

    init {
        // Defaults to the user-name field on first start; if NONE was saved, no focus or keyboard
        // request is made.
        focusedTextField = savedStateHandle.get<FocusedTextFieldKey>("focusedTextField") ?: FocusedTextFieldKey.USER_NAME
        if (focusedTextField != FocusedTextFieldKey.NONE) {
            focusOnLastSelectedTextField()
        }
    }

    /**
     * Emits Loading and posts the current text of both fields. On Error, it passes the result to
     * the global handler before emitting it.
     */
    private fun loginUser() {
        viewModelScope.launch(Dispatchers.IO) {
            _responseLoginByUserNameAndPassword.emit(
                ApiResult.Loading
            )

            val userNameAndPassword = PostLoginByUserName(userName.value.inputString, userPassword.value.inputString)
            val postDriverLoginByUserNameAndPassword =
                driverLoginNetworkRepository.postDriverLoginByUserNameAndPassword(userNameAndPassword)

            if (postDriverLoginByUserNameAndPassword is ApiResult.Error) {
                errorHandler.handleError(postDriverLoginByUserNameAndPassword)
                _responseLoginByUserNameAndPassword.emit(postDriverLoginByUserNameAndPassword)
            }
            if (postDriverLoginByUserNameAndPassword is ApiResult.Success) {
                val response = postDriverLoginByUserNameAndPassword.data
                // Tokens are stored before isDriver is checked. The null fills the phone-number
                // slot, which the OTP flow fills in.
                accessTokenRepository.setAccessToken(
                    response.accessToken,
                    response.refreshToken,
                    response.expiresIn,
                    null,
                )
                // Non-driver accounts are converted first. Login is marked, and success emitted
                // here, only for accounts already flagged as drivers.
                if (!accessTokenRepository.isDriver()) {
                    changePersonToDriver()
                } else {
                    accessTokenRepository.setUserIsLogin(true)
                    _responseLoginByUserNameAndPassword.emit(postDriverLoginByUserNameAndPassword)
                }
            }
        }
    }

    /**
     * Emits Error (after the global handler) or Success on responseChangePersonToDriver; no
     * Loading state is emitted before the request.
     */
    fun changePersonToDriver() {
        viewModelScope.launch(Dispatchers.IO) {
            val putChangePersonToDriver = driverLoginNetworkRepository.putChangePersonToDriver()
            if (putChangePersonToDriver is ApiResult.Error) {
                errorHandler.handleError(putChangePersonToDriver)
                _responseChangePersonToDriver.emit(putChangePersonToDriver)
            }
            if (putChangePersonToDriver is ApiResult.Success) {
                _responseChangePersonToDriver.emit(putChangePersonToDriver)
            }
        }
    }

    /**
     * Sends the stored JWT and refresh token. On success it saves the new pair and expiry and
     * marks the user logged in before emitting, so observers see the stored state already updated.
     */
    fun callRefreshToken() {
        viewModelScope.launch(Dispatchers.IO) {
            val jwtAccessToken = accessTokenRepository.getJwtAccessToken()
            val refreshToken = accessTokenRepository.getRefreshToken()

            val request = RefreshTokenRequest(jwtAccessToken, refreshToken)
            val postRefreshUserToken = driverLoginNetworkRepository.postRefreshUserToken(request)
            if (postRefreshUserToken is ApiResult.Error) {
                errorHandler.handleError(postRefreshUserToken)
                _responseRefreshToken.emit(postRefreshUserToken)
            }
            if (postRefreshUserToken is ApiResult.Success) {
                val accessToken = postRefreshUserToken.data.accessToken
                val refreshToken = postRefreshUserToken.data.refreshToken
                val expiresIn = postRefreshUserToken.data.expiresIn

                accessTokenRepository.setRefreshedAccessToken(accessToken, refreshToken, expiresIn)
                accessTokenRepository.setUserIsLogin(true)

                _responseRefreshToken.emit(postRefreshUserToken)
            }
        }
    }

    private fun setFocusedTextField(value: FocusedTextFieldKey) {
        focusedTextField = value
        // Mirrors the value into saved state so init can read it back after recreation.
        savedStateHandle["focusedTextField"] = value
    }

    fun onUserNameEntered(input: String) {
        // Each keystroke replaces the text and clears errorId, so an error shown by validation
        // disappears as soon as the user edits.
        savedStateHandle["USER_NAME"] = userName.value.copy(inputString = input, errorId = null)
    }

    fun onUserPasswordEntered(input: String) {
        savedStateHandle["PASSWORD"] = userPassword.value.copy(inputString = input, errorId = null)
    }

    fun onTextFieldFocusChanged(key: FocusedTextFieldKey, isFocused: Boolean) {
        setFocusedTextField(if (isFocused) key else FocusedTextFieldKey.NONE)
    }

    fun onUserNameImeActionClick() {
        // trySend never suspends; on this unbuffered channel the event is delivered only if a
        // collector is already waiting.
        _events.trySend(ScreenEvent.MoveFocus())
    }

    /**
     * Example: a valid user name with an invalid password yields UserNameInputErrors(null, id).
     * Both fields are rewritten and no request is sent.
     */
    fun onContinueClick() {
        viewModelScope.launch(Dispatchers.Default) {
            val inputErrors = getInputErrorsOrNull()
            val hasInputError = inputErrors != null
            if (hasInputError) {
                displayInputErrors(inputErrors!!)
            } else {
                clearFocusAndHideKeyboard()
                _events.send(ScreenEvent.ClearFocus)
                loginUser()
            }
        }
    }

    /**
     * Returns null only when both validators accept their input; otherwise both ids are returned,
     * and one of them may be null.
     */
    private fun getInputErrorsOrNull(): UserNameInputErrors? {
        val userNameErrorIdOrNull = UserNameInputValidator.getUserNameErrorIdOrNull(userName.value.inputString)
        val userPasswordErrorIdOrNull = UserNameInputValidator.getUserPasswordErrorIdOrNull(userPassword.value.inputString)

        return if (userNameErrorIdOrNull != null || userPasswordErrorIdOrNull != null) {
            UserNameInputErrors(userNameErrorIdOrNull, userPasswordErrorIdOrNull)
        } else {
            null
        }
    }

    /**
     * Both fields are written, so a null id clears a stale error on the field that is now valid.
     */
    private fun displayInputErrors(inputErrors: UserNameInputErrors) {
        savedStateHandle["USER_NAME"] = userName.value.copy(errorId = inputErrors.userNameErrorId)
        savedStateHandle["PASSWORD"] = userPassword.value.copy(errorId = inputErrors.userPasswordErrorId)
    }

    private suspend fun clearFocusAndHideKeyboard() {
        _events.send(ScreenEvent.ClearFocus)
        _events.send(ScreenEvent.UpdateKeyboard(false))
        // With NONE saved, a later recreation neither requests focus nor shows the keyboard.
        setFocusedTextField(FocusedTextFieldKey.NONE)
    }

    /**
     * send suspends until the screen takes the focus request. The 250 ms delay therefore starts
     * after delivery and gives the field time to focus before the keyboard is shown.
     */
    private fun focusOnLastSelectedTextField() {
        viewModelScope.launch(Dispatchers.Default) {
            _events.send(ScreenEvent.RequestFocus(focusedTextField))
            delay(250.milliseconds)
            _events.send(ScreenEvent.UpdateKeyboard(true))
        }
    }
}
