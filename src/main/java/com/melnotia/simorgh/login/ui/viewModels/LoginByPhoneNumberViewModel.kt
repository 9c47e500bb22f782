/*
 * Runs a phone-number login screen. The typed number and the focused field live in
 * SavedStateHandle, so both come back after the process is recreated. The ClearFocus IME action
 * validates the number and, if it is valid, posts it through LoginNetworkRepository. The login
 * state starts at ApiResult.None, moves to Loading and then holds the repository result;
 * resetLoginState returns it to None. Focus and keyboard instructions go to the UI as one-off
 * events on a Channel that is read as a Flow.
 */
package com.melnotia.simorgh.login.ui.viewModels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.PostOtpVerify
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyPhoneNumber
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.ui.utils.inputValidation.FocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputErrors
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputValidator
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Same text as the SavedStateHandle key, which the view model writes as a literal.
 */
internal const val PHONE_NUMBER = "PHONE_NUMBER"

@HiltViewModel
class LoginByPhoneNumberViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val loginNetworkRepository: LoginNetworkRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    private val _loginByPhoneNumberState: MutableStateFlow<ApiResult<ResponseVerifyPhoneNumber>> =
        MutableStateFlow(ApiResult.None)
    var loginByPhoneNumberState: StateFlow<ApiResult<ResponseVerifyPhoneNumber>> =
        _loginByPhoneNumberState.asStateFlow()



    /**
     * Any write to savedStateHandle["PHONE_NUMBER"] is re-emitted here; an empty InputWrapper is
     * used when nothing is saved.
     */
    var phoneNumberInputWrapper: StateFlow<InputWrapper> =
        savedStateHandle.getStateFlow("PHONE_NUMBER", InputWrapper())
    /**
     * On a fresh start nothing is saved, so this falls back to PHONE_NUMBER and init requests
     * focus on that field.
     */
    private var focusedTextField: FocusedTextFieldKey = savedStateHandle.get<FocusedTextFieldKey>("focusedTextField") ?: FocusedTextFieldKey.PHONE_NUMBER
    /**
     * A default Channel has no buffer: send suspends until a collector takes the event, and
     * trySend drops the event if no collector is waiting.
     */
    private val _screenEvents = Channel<ScreenEvent>()
    val screenEvents: Flow<ScreenEvent> = _screenEvents.receiveAsFlow()
    val imageLogoClickCount = MutableStateFlow(0)
    init {
        // NONE means the user had left every field, so no focus or keyboard is restored.
        if (focusedTextField != FocusedTextFieldKey.NONE) focusOnLastSelectedTextField()
    }
    private fun loginUser() {
        viewModelScope.launch {
            // Loading is emitted before the request so the UI can show progress while it runs.
            _loginByPhoneNumberState.emit(ApiResult.Loading)
            val result = loginNetworkRepository.postVerifyPhoneNumber(
                PostOtpVerify(phoneNumberInputWrapper.value.inputString)
            )
            Timber.d("response ViewModel")
            // The global handler sees the error first, but the Error result is still emitted to
            // the state afterwards.
            if (result is ApiResult.Error) errorHandler.handleError(result)
            _loginByPhoneNumberState.emit(result)
        }
    }
    /**
     * Resets the login state to [ApiResult.None].
     */
    fun resetLoginState() {
        // A MutableStateFlow skips equal values, so resetting when the state is already None emits
        // nothing new.
        viewModelScope.launch {
            _loginByPhoneNumberState.emit(ApiResult.None)
        }
    }
    // Sets the phone number and clears the phone number error.
    fun onPhoneNumberEntered(input: String) {
        Timber.d("onPhoneNumberEntered $input")
        // The new wrapper is written through savedStateHandle, which is what makes
        // phoneNumberInputWrapper emit it.
        savedStateHandle["PHONE_NUMBER"] = phoneNumberInputWrapper.value.copy(input, null)
    }

    // Sets the focused field.
    private fun setFocusedTextField(key: FocusedTextFieldKey) {
        focusedTextField = key
        savedStateHandle["focusedTextField"] = key
    }

    // Updates the focused field.
    fun onTextFieldFocusChanged(key: FocusedTextFieldKey, isFocused: Boolean) {
        // Losing focus stores NONE whatever the key, so after recreation init restores no focus.
        val focusedTextField = if (!isFocused) FocusedTextFieldKey.NONE else key
        setFocusedTextField(focusedTextField)
    }

    fun onImeAction(screenEvent: ScreenEvent) {
        viewModelScope.launch(Dispatchers.Default) {
            when (screenEvent) {
                // The branch is taken only when the incoming event equals a freshly built
                // MoveFocus().
                ScreenEvent.MoveFocus() -> {
                    _screenEvents.trySend(ScreenEvent.MoveFocus())
                }

                ScreenEvent.ClearFocus -> {
                    val inputErrors =
                        getInputErrorsOrNull() // Validate the phone number.
                    if (inputErrors != null) { // Display errors if there are any.
                        displayInputErrors(inputErrors)
                    } else { // Move focus & hide keyboard if validation is successful.
                        _screenEvents.send(ScreenEvent.ClearFocus)
                        clearFocusAndHideKeyboard()
                        // loginUser starts its own coroutine on viewModelScope, so this branch
                        // does not wait for the request.
                        loginUser()
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Validates the phone number input and returns the error ID wrapped in an InputErrors class,
     * or null if there is no error.
     * @return [InputErrors].
     */
    private fun getInputErrorsOrNull(): InputErrors? {
        val phoneNumberErrorId = InputValidator.getPhoneNumberErrorIdOrNull(phoneNumberInputWrapper.value.inputString)
        // A non-null id from the validator is wrapped in InputErrors; null means the number passed
        // validation.
        return if (phoneNumberErrorId == null) null else InputErrors(phoneNumberErrorId)
    }

    /**
     * Displays input errors by updating the state of the corresponding InputWrapper.
     * @param inputErrors The InputErrors object containing error IDs for input fields.
     */
    private fun displayInputErrors(inputErrors: InputErrors) {
        // Only errorId changes, so the typed number stays in the field next to the error.
        savedStateHandle["PHONE_NUMBER"] = phoneNumberInputWrapper.value.copy(errorId = inputErrors.phoneNumberErrorId)
    }

    // Clears focus & hides keyboard.
    private suspend fun clearFocusAndHideKeyboard() {
        _screenEvents.send(ScreenEvent.ClearFocus)
        _screenEvents.send(ScreenEvent.UpdateKeyboard(false))
        setFocusedTextField(FocusedTextFieldKey.NONE)
    }

    // Focuses on the last selected text field and opens the keyboard.
    private fun focusOnLastSelectedTextField() {
        viewModelScope.launch(Dispatchers.Default) {
            _screenEvents.send(ScreenEvent.RequestFocus(textFieldKey = focusedTextField))
            // The 250 ms pause sits between the focus request and showing the keyboard, so the
            // field is asked for focus first.
            delay(250)
            _screenEvents.send(ScreenEvent.UpdateKeyboard(true))
        }
    }

    fun onPhoneNumberFetchedFromDevice(phoneNumber: String) {
        viewModelScope.launch {
            // Because send suspends until the event is collected, the fetched number is stored
            // only after the UI has taken the focus request.
            _screenEvents.send(
                ScreenEvent.RequestFocus(textFieldKey = focusedTextField)
            )

            savedStateHandle["PHONE_NUMBER"] = phoneNumberInputWrapper.value.copy(
                inputString = phoneNumber
            )
        }
    }


    fun increaseImageLogoClickCount(count:Int){
        // Sets the value to count rather than adding to it; the caller passes the new total.
        imageLogoClickCount.update { count }
    }


}
