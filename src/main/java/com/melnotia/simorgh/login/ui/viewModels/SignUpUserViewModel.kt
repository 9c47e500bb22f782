/*
 * Collects a national code and a smart card number for sign-up. Both fields and the focused field
 * are kept in SavedStateHandle, and focus and keyboard instructions go out through a channel. An
 * IME ClearFocus action validates both fields: errors are written back into the fields, or else
 * focus is cleared and signUpUser posts the inputs with phoneNumber. The result is emitted on
 * responseSignUp after Loading, whether it is an error or a success.
 */
package com.melnotia.simorgh.login.ui.viewModels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.PostSignUpUser
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyPhoneNumber
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.SignUpFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.SignUpInputValidator
import com.melnotia.simorgh.core.ui.utils.inputValidation.SignUpUserInputErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignUpUserViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val loginNetworkRepository: LoginNetworkRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {
    /**
     * Must be assigned before signUpUser runs.
     */
    lateinit var phoneNumber: String

    private val _responseSignUp =
        MutableStateFlow<ApiResult<ResponseVerifyPhoneNumber>>(ApiResult.None)
    var responseSignUp = _responseSignUp.asStateFlow()

    var nationalId = savedStateHandle.getStateFlow(NationalCode, InputWrapper())
    var smartCardNumber = savedStateHandle.getStateFlow(SmartCardNumber, InputWrapper())

    internal val _screenEvents = Channel<ScreenEvent>()
    val screenEvents = _screenEvents.receiveAsFlow()

    /**
     * Declared above init because initializers run in text order; defaults to the national code
     * field.
     */
    private var focusedTextField =
        savedStateHandle.get<SignUpFocusedTextFieldKey>("focusedTextField")
            ?: SignUpFocusedTextFieldKey.NATIONAL_CODE

    init {
        // The launched coroutine sends on _screenEvents, which is already initialised because it
        // is declared above.
        if (focusedTextField != SignUpFocusedTextFieldKey.NONE) focusOnLastSelectedTextField()
    }

    internal fun signUpUser() {
        viewModelScope.launch(Dispatchers.IO) {
            _responseSignUp.emit(ApiResult.Loading)

            val user = PostSignUpUser(
                phoneNumber,
                nationalId.value.inputString,
                smartCardNumber.value.inputString
            )

            // Errors go to the global handler first; every result, error or success, is then
            // emitted.
            var result = loginNetworkRepository.postSignUpUser(user)
            if (result is ApiResult.Error) errorHandler.handleError(result)

            _responseSignUp.emit(result)
        }
    }

    private fun setFocusedTextField(value: SignUpFocusedTextFieldKey) {
        focusedTextField = value
        savedStateHandle["focusedTextField"] = value
    }

    //region event handling
    fun onNationalIdEntered(input: String) {
        // Editing clears the field's error id.
        savedStateHandle[NationalCode] = nationalId.value.copy(inputString = input, errorId = null)
    }

    fun onSmartCardNumberEntered(input: String) {
        savedStateHandle[SmartCardNumber] = smartCardNumber.value.copy(inputString = input, errorId = null)
    }

    fun onTextFieldFocusChanged(key: SignUpFocusedTextFieldKey, isFocused: Boolean) {
        setFocusedTextField(if (isFocused) key else SignUpFocusedTextFieldKey.NONE)
    }

    /**
     * Example: with a valid national code and an invalid card number, displayInputErrors runs and
     * nothing is sent. let returns Unit, which is non-null, so run executes only when
     * getInputErrorsOrNull returns null.
     */
    fun onImeAction(screenEvent: ScreenEvent) {
        viewModelScope.launch(Dispatchers.Default) {
            when (screenEvent) {
                ScreenEvent.ClearFocus -> {
                    getInputErrorsOrNull()?.let { displayInputErrors(it) }
                        ?: run {
                            // The ClearFocus is forwarded first. clearFocusAndHideKeyboard then
                            // sends ClearFocus and a keyboard hide and resets focus to NONE before
                            // the request starts.
                            _screenEvents.send(screenEvent)
                            clearFocusAndHideKeyboard()
                            signUpUser()
                        }
                }
                // Matches any event equal to a new MoveFocus(), and trySend drops it if no
                // collector is waiting; other events are ignored.
                ScreenEvent.MoveFocus() -> _screenEvents.trySend(ScreenEvent.MoveFocus())
                else -> {}
            }
        }
    }
    //endregion

    //region validate inputs
    internal fun getInputErrorsOrNull(): SignUpUserInputErrors? {
        val nationalCodeErrorIdOrNull =
            SignUpInputValidator.getNationalCodeErrorIdOrNull(nationalId.value.inputString)

        val smartCardNumberErrorIdOrNull =
            SignUpInputValidator.getSmartCardNumberErrorIdOrNull(smartCardNumber.value.inputString)

        // Null only when both validators pass.
        return if (nationalCodeErrorIdOrNull == null && smartCardNumberErrorIdOrNull == null) null
        else SignUpUserInputErrors(
            nationalCodeErrorIdOrNull,
            smartCardNumberErrorIdOrNull
        )
    }

    /**
     * Writes both fields so that a now-valid field loses its stale error.
     */
    internal fun displayInputErrors(inputErrors: SignUpUserInputErrors) {
        savedStateHandle[NationalCode] = nationalId.value.copy(
            errorId = inputErrors.nationalCodeErrorId
        )

        savedStateHandle[SmartCardNumber] = smartCardNumber.value.copy(
            errorId = inputErrors.smartCardNumberErrorId
        )
    }
    //endregion

    internal suspend fun clearFocusAndHideKeyboard() {
        _screenEvents.send(ScreenEvent.ClearFocus)
        _screenEvents.send(ScreenEvent.UpdateKeyboard(false))
        setFocusedTextField(SignUpFocusedTextFieldKey.NONE)
    }

    /**
     * send suspends until the event is collected, so the 250 ms pause runs after the focus request
     * is taken and before the keyboard is shown.
     */
    private fun focusOnLastSelectedTextField() {
        viewModelScope.launch(Dispatchers.Default) {
            _screenEvents.send(ScreenEvent.SignUpRequestFocus(focusedTextField))
            delay(250)
            _screenEvents.send(ScreenEvent.UpdateKeyboard(true))
        }
    }

}
