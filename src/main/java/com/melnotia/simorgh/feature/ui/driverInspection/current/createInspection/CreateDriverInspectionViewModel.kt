/*
 * Holds the state of the create driver inspection form in SavedStateHandle so that it survives
 * process recreation. Vehicle, loader and company each keep a displayed InputWrapper and a
 * separate id. They are filled either by the screen through the on…Entered methods or
 * automatically when the vehicle or company fetch returns exactly one item. An IME clear-focus
 * action checks that all three are filled, then tells the screen to drop focus and hide the
 * keyboard, and then posts the request built from the three ids. Results come back through
 * StateFlows of ApiResult. Focus and keyboard commands go out through a one-shot event channel.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCreateDriverInspection
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCreateDriverInspection
import com.melnotia.simorgh.core.network.responseModel.myVehicles.AllCompaniesValueItem
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * These values have the same text as the literal keys passed to savedStateHandle below. A key and
 * its constant must be changed together or they stop referring to the same entry.
 */
const val CreateInspectionCompany = "CreateInspectionCompany"
const val CreateInspectionCompanyID = "CreateInspectionCompanyID"
const val CreateInspectionLoader = "CreateInspectionLoader"
const val CreateInspectionLoaderID = "CreateInspectionLoaderID"
const val CreateInspectionVehicle = "CreateInspectionVehicle"
const val CreateInspectionVehicleID = "CreateInspectionVehicleID"
const val CreateInspectionActivityType = "CreateInspectionActivityType"

@HiltViewModel
class CreateDriverInspectionViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Each getStateFlow emits again whenever the same key is written through
     * savedStateHandle[key]. The setters below therefore update these flows without touching them
     * directly.
     */
    var vehicle = savedStateHandle.getStateFlow("CreateInspectionVehicle", InputWrapper())
    /**
     * The id defaults to an empty string until a vehicle is chosen, and that empty value is what
     * gets posted if none was chosen.
     */
    var vehicleID = savedStateHandle.getStateFlow("CreateInspectionVehicleID", "")

    var company = savedStateHandle.getStateFlow("CreateInspectionCompany", InputWrapper())
    var companyID = savedStateHandle.getStateFlow("CreateInspectionCompanyID", "")
    val loader = savedStateHandle.getStateFlow("CreateInspectionLoader", InputWrapper())
    val loaderID = savedStateHandle.getStateFlow("CreateInspectionLoaderID", "")
    /**
     * The activity type is null until a vehicle supplies one, and it may stay null, because the
     * vehicle's value is stored as given.
     */
    val activityType = savedStateHandle.getStateFlow<String?>("CreateInspectionActivityType", null)

    /**
     * The state starts as None and moves only when postCreateDriverInspection runs.
     */
    private val _responseCreateDriverInspection =
        MutableStateFlow<ApiResult<ResponseCreateDriverInspection>>(ApiResult.None)

    var responseCreateDriverInspection = _responseCreateDriverInspection.asStateFlow()


    /**
     * The UI calls this method, and so does getMyDriverVehicle when exactly one vehicle comes
     * back. It writes the display text, the id and the activity type under three separate keys.
     */
    fun onVehicleEntered(smartCardNumber: String, id: String, activityType: String?) {
        Timber.d("CreateInspectionVehicle $smartCardNumber")
        // copy keeps the other InputWrapper fields and clears errorId, so an earlier
        // "empty" highlight disappears once a value is chosen. The keys must match the
        // getStateFlow keys above.
        savedStateHandle["CreateInspectionVehicle"] = vehicle.value.copy(inputString = smartCardNumber, errorId = null)
        savedStateHandle["CreateInspectionVehicleID"] = id
        savedStateHandle["CreateInspectionActivityType"] = activityType
    }

    /**
     * Follows the same pattern as onVehicleEntered. It is also called automatically with a
     * vehicle's last-used loader.
     */
    fun onLoaderEntered(loaderName: String, id: String) {
        Timber.d("CreateInspectionLoader $loaderName")
        savedStateHandle["CreateInspectionLoader"] = loader.value.copy(inputString = loaderName, errorId = null)
        savedStateHandle["CreateInspectionLoaderID"] = id
    }

    /**
     * Follows the same pattern for the company. getIsCurrentUserCompanyDTO calls it when the
     * lookup returns a single company.
     */
    fun onCompanyEntered(companyName: String, id: String) {
        Timber.d("CreateInspectionCompany $companyName")
        savedStateHandle["CreateInspectionCompany"] = company.value.copy(inputString = companyName, errorId = null)
        savedStateHandle["CreateInspectionCompanyID"] = id
    }

    /**
     * Each call launches a new coroutine, so repeated calls can send the request more than once.
     * The flow goes to Loading first and then to the outcome.
     */
    fun postCreateDriverInspection() {
        viewModelScope.launch {

            _responseCreateDriverInspection.emit(ApiResult.Loading)
            // The ids are read at the moment of the call, in the order company, loader, vehicle.
            val postCreateDriverInspection = PostCreateDriverInspection(companyID.value, loaderID.value, vehicleID.value)
            val result = driverInspectionRepository.postCreateDriverInspection(postCreateDriverInspection)
            when (result) {
                is ApiResult.Error -> {
                    // The global handler receives the full error. The flow gets only a new, empty
                    // ApiResult.Error().
                    errorHandler.handleError(result)
                    _responseCreateDriverInspection.emit(ApiResult.Error())
                }
                // A Loading or None result from the repository leaves the flow at Loading.
                ApiResult.Loading -> {}
                ApiResult.None -> {}
                is ApiResult.Success -> {
                    _responseCreateDriverInspection.emit(result)
                }
            }
        }

    }

    //region keyboard actions

    private val _screenEvents = Channel<CreateVehicleScreenEvent>()
    /**
     * receiveAsFlow hands each event to a single collector. send on this unbuffered channel
     * suspends until the screen collects the event.
     */
    private val screenEvents = _screenEvents.receiveAsFlow()
    fun getScreenEvents(): Flow<CreateVehicleScreenEvent> = screenEvents


    /**
     * The focused field is restored from the handle and falls back to SMART_CARD when nothing was
     * saved.
     */
    private var focusedTextField =
        savedStateHandle.get<CreateVehicleFocusedTextFieldKey>("focusedTextField")
            ?: CreateVehicleFocusedTextFieldKey.SMART_CARD

    /**
     * Updates the field and the handle together, so the restored value matches the last one set.
     */
    private fun setFocusedTextField(value: CreateVehicleFocusedTextFieldKey) {
        focusedTextField = value
        savedStateHandle["focusedTextField"] = value
    }

    fun onImeAction(screenEvent: CreateVehicleScreenEvent) {

        viewModelScope.launch {
            with(screenEvent) {
                when (this) {
                    CreateVehicleScreenEvent.ClearFocus -> {
                        // The request goes out only when all three fields are filled. Otherwise
                        // hasInputError marks the empty ones and nothing is sent.
                        if (hasInputError()) {
                            _screenEvents.send(CreateVehicleScreenEvent.ClearFocus)
                            clearFocusAndHideKeyboard()
                            // This call starts its own coroutine and returns without waiting for
                            // the response.
                            postCreateDriverInspection()
                        }
                    }
                    // The branch checks equality against a newly built MoveFocus(), not the type,
                    // so only an event equal to it matches. Any other event falls into else and is
                    // ignored.
                    CreateVehicleScreenEvent.MoveFocus() -> {
                        // trySend does not suspend. On this unbuffered channel the event is
                        // delivered only if a collector is already waiting.
                        _screenEvents.trySend(CreateVehicleScreenEvent.MoveFocus())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns true when vehicle, loader and company are all filled in; each empty one is saved with its error id to highlight the input
     */
    private fun hasInputError(): Boolean {
        // For example, if the vehicle and company are filled but the loader is empty, only the
        // loader gets an error id. hasInputErrors becomes true, the loader is rewritten with that
        // id, and the function returns false.
        val vehicleIsEmptyErrorId: Int? = InputValidator.getIsEmptyErrorIdOrNull(vehicle.value.inputString)
        val loaderIsEmptyErrorId: Int? = InputValidator.getIsEmptyErrorIdOrNull(loader.value.inputString)
        val companyIsEmptyErrorId: Int? = InputValidator.getIsEmptyErrorIdOrNull(company.value.inputString)

        val hasInputErrors = vehicleIsEmptyErrorId != null || companyIsEmptyErrorId != null || loaderIsEmptyErrorId != null

        // Only empty fields are rewritten. Filled ones keep their current InputWrapper, whose
        // errorId was cleared when the value was entered.
        vehicleIsEmptyErrorId?.let { emptyError ->
            savedStateHandle["CreateInspectionVehicle"] = vehicle.value.copy(errorId = emptyError)
        }

        loaderIsEmptyErrorId?.let { emptyError ->
            savedStateHandle["CreateInspectionLoader"] = loader.value.copy(errorId = emptyError)
        }

        companyIsEmptyErrorId?.let { emptyError ->
            savedStateHandle["CreateInspectionCompany"] = company.value.copy(errorId = emptyError)
        }


        return !hasInputErrors
    }

    /**
     * Writes the same error id to all three fields whether each one is filled or not. A null
     * isEmptyErrorId clears all three highlights.
     */
    private fun displayInputErrors(inputErrors: InputErrors) {
        savedStateHandle["CreateInspectionVehicle"] = vehicle.value.copy(errorId = inputErrors.isEmptyErrorId)
        savedStateHandle["CreateInspectionCompany"] = company.value.copy(errorId = inputErrors.isEmptyErrorId)
        savedStateHandle["CreateInspectionLoader"] = loader.value.copy(errorId = inputErrors.isEmptyErrorId)

    }

    /**
     * Each send suspends until it is collected, so the focus key becomes NONE only after the
     * screen has received both commands.
     */
    private suspend fun clearFocusAndHideKeyboard() {
        _screenEvents.send(CreateVehicleScreenEvent.ClearFocus)
        _screenEvents.send(CreateVehicleScreenEvent.UpdateKeyboard(false))
        setFocusedTextField(CreateVehicleFocusedTextFieldKey.NONE)
    }

    private fun focusOnLastSelectedTextField() {
        // Runs on Dispatchers.Default. The keyboard request follows the focus request by 250 ms,
        // and both go through the same channel as the other events.
        viewModelScope.launch(Dispatchers.Default) {
            _screenEvents.send(CreateVehicleScreenEvent.RequestFocus(focusedTextField))
            delay(250.milliseconds)
            _screenEvents.send(CreateVehicleScreenEvent.UpdateKeyboard(true))
        }
    }
    //endregion


    //region VehicleList

    private val _vehicleListState = MutableStateFlow<ApiResult<List<MyVehiclesValueItem>>>(ApiResult.None)

    var vehicleListState = _vehicleListState.asStateFlow()

    /**
     * Sets the list state to Loading and reports errors as an empty Error. On success, this method
     * only auto-fills the form and does not store the list in _vehicleListState.
     */
    fun getMyDriverVehicle() {

        viewModelScope.launch {
            _vehicleListState.emit(ApiResult.Loading)
            val result = myVehiclesRepository.getMyVehicles(VehiclesEndPoint.getMyVehiclesDTO())
            when (result) {
                is ApiResult.Error -> {
                    errorHandler.handleError(result)
                    _vehicleListState.emit(ApiResult.Error())
                }
                ApiResult.Loading -> {}
                ApiResult.None -> {}
                is ApiResult.Success -> {
                    // The vehicle is filled in only when exactly one comes back. With zero, or
                    // with two or more, the user still has to choose.
                    if (result.data.value.size == 1) {
                        result.data.value.first().let {
                            onVehicleEntered(
                                it.smartCardNumber,
                                it.vehicleId,
                                it.activityType
                            )
                            // The loader is filled in only when both its id and its name are
                            // present. The !! below depend on this check. If either one is
                            // missing, only the vehicle is set.
                            if (it.lastUsedVehicleLoaderId != null && it.lastUsedVehicleLoaderName != null) {
                                onLoaderEntered(
                                    it.lastUsedVehicleLoaderName!!,
                                    it.lastUsedVehicleLoaderId!!
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    //endregion


    //region Company
    private val _companyListState = MutableStateFlow<ApiResult<List<AllCompaniesValueItem>>>(ApiResult.None)

    var companyListState = _companyListState.asStateFlow()


    /**
     * Follows the same flow as getMyDriverVehicle, but the query comes from
     * findIsCurrentUserCompanyDTO and the company list is not stored on success.
     */
    fun getIsCurrentUserCompanyDTO() {

        viewModelScope.launch {
            _companyListState.emit(ApiResult.Loading)
            val findIsCurrentUserCompanyDTO = VehiclesEndPoint.findIsCurrentUserCompanyDTO()
            val result = myVehiclesRepository.getAllCompaniesDTO(findIsCurrentUserCompanyDTO)
            when (result) {
                is ApiResult.Error -> {
                    errorHandler.handleError(result)
                    _companyListState.emit(ApiResult.Error())
                }
                ApiResult.Loading -> {}
                ApiResult.None -> {}
                is ApiResult.Success -> {
                    // The company is auto-selected only when the lookup returns exactly one
                    // company.
                    if (result.data.value.isNotEmpty() && result.data.value.size == 1) {
                        result.data.value.first().let {
                            onCompanyEntered(
                                it.name,
                                it.id
                            )
                        }
                    }
                }
            }
        }
    }

    //endregion
}
