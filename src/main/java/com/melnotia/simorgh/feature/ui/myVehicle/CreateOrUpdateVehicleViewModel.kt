/*
 * Holds the state of a form that creates or updates a vehicle from an activity type and a smart
 * card number. The card input and the focused field are kept in SavedStateHandle, so both survive
 * recreation. The chosen activity type is Compose state. One-shot focus and keyboard events reach
 * the UI through a channel. Two StateFlows carry ApiResult values: one for loading the activity
 * types and one for the submit request. Submitting goes through justSave, which validates the card
 * number and then calls postVehicleType; errors from the repository are passed to the global error
 * handler and also emitted.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.vehicle.PostCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderActivityTypeItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.VehiclesEndPoint
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputErrors
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputValidator
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

/**
 * Same text as the saved-state key used below for the smart card input.
 */
const val SMART_CARD = "SMART_CARD"

@HiltViewModel
class CreateOrUpdateVehicleViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Stays null until changeActivityType is called, and postVehicleType submits nothing while it
     * is null.
     */
    val activityType: MutableState<Int?> = mutableStateOf(null)

    /** Smart card number input field state holder */
    var smartCardNumberInputWrapper: StateFlow<InputWrapper> = savedStateHandle.getStateFlow(
        "SMART_CARD",
        InputWrapper()
    )

    /** Current focused text field state holder */
    private var focusedTextField: CreateVehicleFocusedTextFieldKey =
        savedStateHandle.get<CreateVehicleFocusedTextFieldKey>(
            "focusedTextField"
        ) ?: CreateVehicleFocusedTextFieldKey.SMART_CARD

    /** Screen events to be consumed by the UI */
    internal val _screenEvents = Channel<CreateVehicleScreenEvent>()
    /**
     * The channel is created with no capacity, so send suspends until the UI collects, and
     * receiveAsFlow hands each event to one collector only.
     */
    val screenEvents = _screenEvents.receiveAsFlow()

    /**
     * Starts as None, then getVehicleType sets Loading and then the repository result.
     */
    private val _responseVehicleType =
        MutableStateFlow<ApiResult<List<ResponseVehicleLoaderActivityTypeItem>>>(ApiResult.None)
    val responseVehicleType = _responseVehicleType.asStateFlow()

    /**
     * Follows the same None, Loading, result sequence, driven by postVehicleType.
     */
    private val _responseCreateOrUpdateVehicle =
        MutableStateFlow<ApiResult<ResponseCreateOrUpdateVehicle>>(ApiResult.None)
    val responseCreateOrUpdateVehicle = _responseCreateOrUpdateVehicle.asStateFlow()

    init {
        // The key is missing on first creation and defaults to SMART_CARD, so focus is requested
        // then too; it is skipped only after focus was recorded as lost.
        if (focusedTextField != CreateVehicleFocusedTextFieldKey.NONE) {
            focusOnLastSelectedTextField()
        }
        // Runs once per ViewModel instance; calling getVehicleType again retries the load.
        getVehicleType()
    }

    fun changeActivityType(activityType: Int) {
        Timber.d(activityType.toString())
        this.activityType.value = activityType
    }

    /** Setter function for the [focusedTextField] */
    private fun setFocusedTextField(value: CreateVehicleFocusedTextFieldKey) {
        focusedTextField = value
        // Also written to saved state so init can restore the same field after recreation.
        savedStateHandle["focusedTextField"] = value
    }

    /** User input state setter functions */
    fun onSmartCardNumberEntered(input: String) {
        Timber.d("onSmartCardNumberEntered $input")
        // Editing clears errorId, so an old validation message disappears as soon as the user
        // types.
        savedStateHandle["SMART_CARD"] =
            smartCardNumberInputWrapper.value.copy(inputString = input, errorId = null)
    }

    /** Text field focus state setter function */
    fun onTextFieldFocusChanged(key: CreateVehicleFocusedTextFieldKey, isFocused: Boolean) {
        // Losing focus records NONE rather than the key, which stops init from refocusing that
        // field.
        setFocusedTextField(if (!isFocused) CreateVehicleFocusedTextFieldKey.NONE else key)
    }

    /**
     * Handles IME Action button clicks depending on the given [screenEvent]
     */
    fun onImeAction(screenEvent: CreateVehicleScreenEvent) {
        viewModelScope.launch(Dispatchers.Default) {
            when (screenEvent) {
                CreateVehicleScreenEvent.ClearFocus -> {
                    // Invalid input shows the error and returns early, so focus and the keyboard
                    // stay as they are.
                    val inputErrorsOrNull = getInputErrorsOrNull()

                    inputErrorsOrNull?.let { inputErrors ->
                        return@launch displayInputErrors(inputErrors)
                    }

                    _screenEvents.send(CreateVehicleScreenEvent.ClearFocus)
                    clearFocusAndHideKeyboard()
                }
                CreateVehicleScreenEvent.MoveFocus() -> {
                    // trySend does not suspend, so the event is dropped when no collector is
                    // waiting on the channel.
                    _screenEvents.trySend(CreateVehicleScreenEvent.MoveFocus())
                }
                else -> {}
            }
        }
    }

    /**
     * Validates the user inputs on the UI and returns an object that signals the
     * resulting errors if any. If there are no errors, we return null.
     */
    private fun getInputErrorsOrNull(): InputErrors? {
        // The validator returns an error id, or null when the card number is accepted.
        val phoneNumberErrorId =
            InputValidator.getSmartCardNumberErrorIdOrNull(smartCardNumberInputWrapper.value.inputString)

        return if (phoneNumberErrorId == null) {
            null
        } else {
            InputErrors(phoneNumberErrorId)
        }
    }

    /** Display the input errors to the UI. */
    private fun displayInputErrors(inputErrors: InputErrors) {
        // Only errorId changes; the text the user typed is kept.
        savedStateHandle["SMART_CARD"] = smartCardNumberInputWrapper.value.copy(
            errorId = inputErrors.phoneNumberErrorId
        )
    }

    /** Send [ClearFocus] event and switch off software keyboard */
    private suspend fun clearFocusAndHideKeyboard() {
        _screenEvents.send(CreateVehicleScreenEvent.ClearFocus)
        _screenEvents.send(CreateVehicleScreenEvent.UpdateKeyboard(false))
        // Recording NONE means a recreated screen will not pull focus back.
        setFocusedTextField(CreateVehicleFocusedTextFieldKey.NONE)
    }

    /**
     * Bring last focused text field back into focus plus turn on the software keyboard
     */
    private fun focusOnLastSelectedTextField() {
        viewModelScope.launch(Dispatchers.Default) {
            _screenEvents.send(CreateVehicleScreenEvent.RequestFocus(focusedTextField))
            // The keyboard is shown 250 ms after the focus request is sent.
            delay(250)
            _screenEvents.send(CreateVehicleScreenEvent.UpdateKeyboard(true))
        }
    }

    fun justSave() {
        // This launches a coroutine, so the check below runs on its own and does not wait for the
        // focus events.
        onImeAction(CreateVehicleScreenEvent.ClearFocus)

        // With an invalid card number, the error is displayed and no request is sent.
        getInputErrorsOrNull()?.let { inputErrors -> return displayInputErrors(inputErrors) }
        postVehicleType()
    }

    fun getVehicleType() {
        viewModelScope.launch {
            _responseVehicleType.emit(ApiResult.Loading)

            // The endpoint helper builds the query argument from the enum name.
            val odataEnum = VehiclesEndPoint.getOdataEnum("VehicleLoaderActivityType")
            val result = myVehiclesRepository.getVehicleLoaderActivityType(odataEnum)

            // Errors go to the global handler and are still emitted, so the screen also sees them.
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
            }

            _responseVehicleType.emit(result)
        }
    }

    fun postVehicleType() {
        viewModelScope.launch {
            // Returns without emitting anything, so observers keep the previous result.
            if (activityType.value == null
                || smartCardNumberInputWrapper.value.errorId != null
            ) {
                return@launch
            }

            _responseCreateOrUpdateVehicle.emit(ApiResult.Loading)

            val vehicle = PostCreateOrUpdateVehicle(
                activityType.value!!,
                smartCardNumberInputWrapper.value.inputString
            )

            val result = myVehiclesRepository.postCreateOrUpdateVehicle(vehicle)

            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
            }

            _responseCreateOrUpdateVehicle.emit(result)
        }
    }
}
