/*
 * Holds the form for creating a driver inspection and submits it. The picked vehicle, company and
 * loader, their ids and an activity type live in SavedStateHandle, so they survive process
 * recreation, and are read back as StateFlows. The on…Entered methods write the picks.
 * onImeAction(ClearFocus) either marks the empty fields or sends focus and keyboard events through
 * a channel and then posts the request. The request's progress and result go into
 * responseCreateDriverInspection, and the dialog flags are plain flows that the UI sets.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCreateDriverInspection
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCreateDriverInspection
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputErrors
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputValidator
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CreateDriverInspectionViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Kept only in memory, not in the handle, and null until a caller sets them; they are copied
     * into the request as they are.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Each flow reads its key from savedStateHandle, and the setters below write the same key
     * strings, so a key renamed in one place and not the other stops updates from reaching the
     * flow.
     */
    var vehicle: StateFlow<InputWrapper> =
        savedStateHandle.getStateFlow(key = "CreateInspectionVehicle", InputWrapper())

    var vehicleID: StateFlow<String> =
        savedStateHandle.getStateFlow(key = "CreateInspectionVehicleID", "")

    var company: StateFlow<InputWrapper> =
        savedStateHandle.getStateFlow(key = "CreateInspectionCompany", InputWrapper())

    var companyID: StateFlow<String> =
        savedStateHandle.getStateFlow(key = "CreateInspectionCompanyID", "")

    val loader: StateFlow<InputWrapper> =
        savedStateHandle.getStateFlow(key = "CreateInspectionLoader", InputWrapper())

    val loaderID: StateFlow<String> =
        savedStateHandle.getStateFlow(key = "CreateInspectionLoaderID", "")

    /**
     * Null until onVehicleEntered stores the activity type that came with the chosen vehicle.
     */
    val activityType: StateFlow<String?> =
        savedStateHandle.getStateFlow(key = "CreateInspectionActivityType", null)


    /**
     * Starts at None, meaning no request has been made yet.
     */
    private val _responseCreateDriverInspection =
        MutableStateFlow<ApiResult<ResponseCreateDriverInspection>>(ApiResult.None)
    var responseCreateDriverInspection: StateFlow<ApiResult<ResponseCreateDriverInspection>> =
        _responseCreateDriverInspection.asStateFlow()


    /**
     * The channel is built with its default capacity, so each send suspends until a collector
     * takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _screenEvents = Channel<CreateVehicleScreenEvent>()
    val screenEvents = _screenEvents.receiveAsFlow()
    /**
     * Writes both the field and the handle, so the focused field is restored after recreation.
     */
    private fun setFocusedTextField(value: CreateVehicleFocusedTextFieldKey) {
        focusedTextField = value
        savedStateHandle["focusedTextField"] = value
    }

    /**
     * Read back from the handle on creation, and SMART_CARD when nothing was saved.
     */
    private var focusedTextField: CreateVehicleFocusedTextFieldKey =
        savedStateHandle.get<CreateVehicleFocusedTextFieldKey>("focusedTextField")
            ?: CreateVehicleFocusedTextFieldKey.SMART_CARD

    val showPermissionDialog = MutableStateFlow(false)
    val showLocationDialog = MutableStateFlow(false)
    val launchAppSetting = MutableStateFlow(false)
    /**
     * The copy keeps the wrapper's other fields and clears isEmptyErrorId, so a field that was
     * flagged stops showing the error once a value is picked.
     */
    fun onVehicleEntered(smartCardNumber: String, id: String, activityType: String?) {
        Timber.d("CreateInspectionVehicle $smartCardNumber")
        savedStateHandle["CreateInspectionVehicle"] =
            vehicle.value.copy(
                inputString = smartCardNumber,
                isEmptyErrorId = null
            )
        savedStateHandle["CreateInspectionVehicleID"] = id
        savedStateHandle["CreateInspectionActivityType"] = activityType

    }

    fun onCompanyEntered(companyName: String, id: String) {
        Timber.d("CreateInspectionCompany $companyName")
        savedStateHandle["CreateInspectionCompany"] =
            company.value.copy(
                inputString = companyName,
                isEmptyErrorId = null
            )
        savedStateHandle["CreateInspectionCompanyID"] = id
    }

    fun onLoaderEntered(loaderName: String, id: String) {
        Timber.d("CreateInspectionLoader $loaderName")
        savedStateHandle["CreateInspectionLoader"] =
            loader.value.copy(
                inputString = loaderName,
                isEmptyErrorId = null
            )
        savedStateHandle["CreateInspectionLoaderID"] = id
    }

    fun onImeAction(screenEvent: CreateVehicleScreenEvent) {
        // Runs on Dispatchers.Default, and each send suspends until the UI collects the event.
        viewModelScope.launch(context = Dispatchers.Default) {
            when (screenEvent) {
                CreateVehicleScreenEvent.ClearFocus -> {
                    // Validation comes first: if any field is empty, the errors are shown and the
                    // coroutine returns before any event is sent or any request is posted.
                    val inputErrorsOrNull = getInputErrorsOrNull()
                    if (inputErrorsOrNull != null) {
                        displayInputErrors(inputErrorsOrNull)
                        return@launch
                    }
                    _screenEvents.send(element = CreateVehicleScreenEvent.ClearFocus)
                    clearFocusAndHideKeyboard()
                    // This starts its own coroutine on viewModelScope, so it runs only after both
                    // focus events above have been received.
                    postCreateDriverInspection()
                }

                // This branch matches when screenEvent equals a newly built MoveFocus(); trySend
                // does not suspend and drops the event if it cannot be delivered at once.
                CreateVehicleScreenEvent.MoveFocus() -> {
                    _screenEvents.trySend(element = CreateVehicleScreenEvent.MoveFocus())
                }

                else -> Unit
            }
        }
    }

    fun postCreateDriverInspection() {
        viewModelScope.launch {
            // Loading goes out before the repository call, so observers can show progress while
            // the request is running.
            _responseCreateDriverInspection.emit(ApiResult.Loading)
            // companyID goes into client_requestId, loaderID into company_profileId, and vehicleID
            // into vehicleId.
            val data = PostCreateDriverInspection(
                client_requestId = companyID.value,
                company_profileId = loaderID.value,
                vehicleId = vehicleID.value,
                latitude = latitude,
                longitude = longitude,
            )
            val response = driverInspectionRepository.postCreateDriverInspection(
                data = data
            )

            // The error handler gets the full error response, but the flow gets a new
            // ApiResult.Error() with no arguments. Any result that is neither Error nor Success
            // leaves the flow at Loading.
            if (response is ApiResult.Error) {
                errorHandler.handleError(
                    errorBody = response
                )
                _responseCreateDriverInspection.emit(ApiResult.Error())
            }
            if (response is ApiResult.Success) {
                _responseCreateDriverInspection.emit(response)

            }
        }
    }

    /** Returns the InputErrors object or null if no errors were found. */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun getInputErrorsOrNull(): InputErrors? {
        // Each call gives an error id when the validator judges the string empty, and null
        // otherwise.
        val vehicleIsEmptyErrorId = InputValidator.getIsEmptyErrorIdOrNull(
            inputString = vehicle.value.inputString
        )
        val companyIsEmptyErrorId = InputValidator.getIsEmptyErrorIdOrNull(
            inputString = company.value.inputString
        )
        val loaderIsEmptyErrorId = InputValidator.getIsEmptyErrorIdOrNull(
            inputString = loader.value.inputString
        )
        // Only one id is kept: the first non-null in the order vehicle, company, loader. For
        // example, with the vehicle filled and both company and loader empty, the result carries
        // the company's id.
        val InputErrors = if (
            vehicleIsEmptyErrorId == null &&
            companyIsEmptyErrorId == null &&
            loaderIsEmptyErrorId == null
        ) null else InputErrors(
            isEmptyErrorId = vehicleIsEmptyErrorId ?: companyIsEmptyErrorId ?: loaderIsEmptyErrorId
        )
        return InputErrors
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal fun displayInputErrors(inputErrors: InputErrors) {
        // The one error ID in inputErrors is written to each field that is empty.
        savedStateHandle["CreateInspectionVehicle"] =
            vehicle.value.copy(isEmptyErrorId = if (InputValidator.getIsEmptyErrorIdOrNull(inputString = vehicle.value.inputString) == null) null else inputErrors.isEmptyErrorId)
        // Each field is checked again, so a filled field, such as a vehicle of "ABC", gets a null
        // error even while other fields are flagged.
        savedStateHandle["CreateInspectionCompany"] =
            company.value.copy(isEmptyErrorId = if (InputValidator.getIsEmptyErrorIdOrNull(inputString = company.value.inputString) == null) null else inputErrors.isEmptyErrorId)
        savedStateHandle["CreateInspectionLoader"] =
            loader.value.copy(isEmptyErrorId = if (InputValidator.getIsEmptyErrorIdOrNull(inputString = loader.value.inputString) == null) null else inputErrors.isEmptyErrorId)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal suspend fun clearFocusAndHideKeyboard() {
        // Clear focus is sent before the hide-keyboard event, and each send waits for the UI to
        // take it.
        _screenEvents.send(element = CreateVehicleScreenEvent.ClearFocus)
        _screenEvents.send(element = CreateVehicleScreenEvent.UpdateKeyboard(show = false))
        // Sets the saved focus key to NONE, so a later focusOnLastSelectedTextField would request
        // focus for NONE.
        setFocusedTextField(value = CreateVehicleFocusedTextFieldKey.NONE)
    }

    private fun focusOnLastSelectedTextField() {
        viewModelScope.launch(context = Dispatchers.Default) {
            // Asks the UI to focus whichever field key is stored in focusedTextField, then asks
            // for the keyboard to be shown.
            _screenEvents.send(
                element = CreateVehicleScreenEvent.RequestFocus(focusedTextField = focusedTextField)
            )
            // Short pause between requesting focus and showing the keyboard.
            delay(timeMillis = 250)
            _screenEvents.send(element = CreateVehicleScreenEvent.UpdateKeyboard(show = true))
        }
    }


    fun updateShowPermissionDialog(show: Boolean) {
        // update replaces the value with the argument whatever it was before; the two setters
        // below do the same for their flags.
        showPermissionDialog.update { show }
    }

    fun updateLaunchAppSettings(launch: Boolean) {
        launchAppSetting.update { launch }
    }

    fun updateShowLocationDialog(show: Boolean) {
        showLocationDialog.update { show }
    }
}
