/*
 * Drives a screen for registering a vehicle: the user types a smart card number and picks a loader
 * activity type, and the pair is posted through the repository. The typed input and the focused
 * field live in the SavedStateHandle, so they come back when the ViewModel is rebuilt. The
 * activity type is held only in Compose state. One-shot focus and keyboard commands go to the UI
 * through a Channel, and network results are exposed as ApiResult StateFlows. On creation the
 * ViewModel restores focus and loads the activity types. A later justSave validates the input,
 * clears focus and posts the vehicle.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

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

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class CreateNewVehicleViewModel2 @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {
    private var focusedTextField = CreateVehicleFocusedTextFieldKey.SMART_CARD


    /**
     * Stays null until changeActivityType is called, and postVehicleType refuses to post while it
     * is null.
     */
    val activityType = mutableStateOf<Int?>(null)

    fun changeActivityType(activityType: Int) {
        Timber.d(activityType.toString())
        this.activityType.value = activityType
    }

    /**
     * Keyed by the SMART_CARD enum name, so every savedStateHandle write under that key pushes a
     * new InputWrapper into this flow. It starts as a default InputWrapper().
     */
    var smartCardNumberInputWrapper = savedStateHandle.getStateFlow(CreateVehicleFocusedTextFieldKey.SMART_CARD.name, InputWrapper())

    private fun setFocusedTextField(value: CreateVehicleFocusedTextFieldKey) {
        focusedTextField = value
        // Also stored under "focusedTextField" so that init can read it back after the ViewModel
        // is recreated.
        savedStateHandle["focusedTextField"] = value
    }

    fun onSmartCardNumberEntered(input: String) {
        Timber.d("onSmartCardNumberEntered $input")
        // Each edit clears errorId, so an old validation error no longer blocks postVehicleType
        // once the user changes the text.
        savedStateHandle[CreateVehicleFocusedTextFieldKey.SMART_CARD.name] =
            smartCardNumberInputWrapper.value.copy(inputString = input, errorId = null)
    }

    fun onTextFieldFocusChanged(key: CreateVehicleFocusedTextFieldKey, isFocused: Boolean) {
        // Losing focus records NONE, which stops init from requesting focus again after
        // recreation.
        setFocusedTextField(if (isFocused) key else CreateVehicleFocusedTextFieldKey.NONE)
    }

    fun onImeAction(screenEvent: CreateVehicleScreenEvent) {

        viewModelScope.launch(Dispatchers.Default) {
            when (screenEvent) {
                // This branch compares screenEvent with a new MoveFocus() by equality, so it
                // matches only an event equal to that default instance.
                CreateVehicleScreenEvent.MoveFocus() -> {
                    // trySend does not suspend. On this rendezvous channel the event is delivered
                    // only if a collector is waiting at that moment.
                    _screenEvents.trySend(CreateVehicleScreenEvent.MoveFocus())
                }
                CreateVehicleScreenEvent.ClearFocus -> {
                    val inputErrors = getInputErrorsOrNull()
                    if (inputErrors != null) {
                        displayInputErrors(inputErrors)
                        return@launch
                    }
                    _screenEvents.send(CreateVehicleScreenEvent.ClearFocus)
                    clearFocusAndHideKeyboard()
                }
                else -> {}
            }
        }
    }

    internal fun getInputErrorsOrNull(): InputErrors? {
        val phoneErrorOrNull = InputValidator.getSmartCardNumberErrorIdOrNull(
            smartCardNumberInputWrapper.value.inputString
        )
        // Returns null when the validator reports no error, and callers treat that as valid input.
        phoneErrorOrNull ?: return null
        return InputErrors(phoneErrorOrNull)
    }

    internal fun displayInputErrors(inputErrors: InputErrors) {
        // Writes only the error id back and keeps the typed text, so the field shows the error
        // under what the user entered.
        savedStateHandle[CreateVehicleFocusedTextFieldKey.SMART_CARD.name] =
            smartCardNumberInputWrapper.value.copy(errorId = inputErrors.phoneNumberErrorId)
    }

    internal suspend fun clearFocusAndHideKeyboard() {
        _screenEvents.send(CreateVehicleScreenEvent.ClearFocus)
        _screenEvents.send(CreateVehicleScreenEvent.UpdateKeyboard(show = false))
        setFocusedTextField(CreateVehicleFocusedTextFieldKey.NONE)
    }

    private fun focusOnLastSelectedTextField() = viewModelScope.launch(Dispatchers.Default) {
        _screenEvents.send(CreateVehicleScreenEvent.RequestFocus(focusedTextField))
        // The keyboard-show event follows the focus request by 250 ms, so the UI receives the two
        // events in that order with a gap between them.
        delay(250.milliseconds)
        _screenEvents.send(CreateVehicleScreenEvent.UpdateKeyboard(show = true))
    }

    /**
     * Has the default rendezvous capacity, so each send suspends until the UI collector takes the
     * event. receiveAsFlow hands each event to a single collector.
     */
    private val _screenEvents = Channel<CreateVehicleScreenEvent>()
    val screenEvents = _screenEvents.receiveAsFlow()


    /**
     * displayInputErrors runs synchronously before postVehicleType, so the post's errorId guard
     * already sees the fresh result. For example, with an invalid "12" the error is set and the
     * post returns without emitting Loading.
     */
    fun justSave() {
        getInputErrorsOrNull()?.let { displayInputErrors(it) }
        onImeAction(CreateVehicleScreenEvent.ClearFocus)
        postVehicleType()
    }

    private val _responseVehicleType =
        MutableStateFlow<ApiResult<List<ResponseVehicleLoaderActivityTypeItem>>>(ApiResult.None)
    val responseVehicleType = _responseVehicleType.asStateFlow()

    private val _responseCreateOrUpdateVehicle =
        MutableStateFlow<ApiResult<ResponseCreateOrUpdateVehicle>>(ApiResult.None)
    val responseCreateVehicle = _responseCreateOrUpdateVehicle.asStateFlow()

    // Runs after all state holders above are initialized.
    init {
        focusedTextField = savedStateHandle["focusedTextField"]
            ?: CreateVehicleFocusedTextFieldKey.SMART_CARD
        // On a first launch nothing is saved, so SMART_CARD is used and that field gets focus.
        // After a restore, focus is requested only if some field was focused.
        if (focusedTextField != CreateVehicleFocusedTextFieldKey.NONE) focusOnLastSelectedTextField()
        getVehicleType()
    }

    fun getVehicleType() {
        viewModelScope.launch {
            _responseVehicleType.emit(ApiResult.Loading)
            val odataEnum = VehiclesEndPoint.getOdataEnum("VehicleLoaderActivityType")
            // Loading is emitted first, then the repository result. An Error is also passed to the
            // global handler but is still emitted for the UI.
            _responseVehicleType.emit(myVehiclesRepository.getVehicleLoaderActivityType(odataEnum)
                .also {
                    if (it is ApiResult.Error)
                        errorHandler.handleError(it)
                })
        }
    }


    fun postVehicleType() {
        viewModelScope.launch {
            // Posts only when an activity type is chosen and the smart card wrapper carries no
            // error. In that case neither Loading nor a result is emitted.
            if (activityType.value == null || smartCardNumberInputWrapper.value.errorId != null) return@launch
            _responseCreateOrUpdateVehicle.emit(ApiResult.Loading)
            val createOrUpdateVehicle = PostCreateOrUpdateVehicle(
                vehicleLoaderActivityType = activityType.value!!,
                vehicleNumber = smartCardNumberInputWrapper.value.inputString
            )
            _responseCreateOrUpdateVehicle.emit(myVehiclesRepository.postCreateOrUpdateVehicle(createOrUpdateVehicle)
                .also {
                    if (it is ApiResult.Error)
                        errorHandler.handleError(it)
                })
        }
    }


    /**
     * Puts the create result back to None, so collectors no longer see the previous Success or
     * Error.
     */
    fun resetState() {
        viewModelScope.launch {
            _responseCreateOrUpdateVehicle.emit(ApiResult.None)
        }
    }
}
