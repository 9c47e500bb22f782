/*
 * Finalizes a driver inspection through the repository's send-to-Sabaf call and summarizes the
 * inspection's checklist, exposing each request's progress as an ApiResult StateFlow.
 * driverInspectionId must be set before either request, because both read it as is. fetchLocation
 * writes latitude and longitude, and putFinalizeAndSendToSabaf puts them into the request, so the
 * location should be fetched first. On failure, the repository error goes to GlobalErrorHandler
 * and the flow gets an ApiResult.Error without details. The checklist request turns the response
 * into four Compose-observable counters.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.enums.LocationUiState
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PutSendToSabaf
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspectionChecklistValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.DriverInspectionAPIEndPoints
import com.melnotia.simorgh.core.utils.location.getFreshLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SendToSabafViewModelV2 @Inject constructor(
    private val technicalInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Compose state holding the inspection id used by both requests; it starts empty and is sent
     * unchanged if never set.
     */
    var driverInspectionId by mutableStateOf("")

    /**
     * Both coordinates stay null until fetchLocation succeeds and are sent as null otherwise.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    //===================================================================================================

    private val _responseSendToSabaf: MutableStateFlow<ApiResult<Unit>> =
        MutableStateFlow(ApiResult.None)
    /**
     * Starts at ApiResult.None and passes through Loading before Success or Error.
     */
    var responseSendToSabaf: StateFlow<ApiResult<Unit>> = _responseSendToSabaf.asStateFlow()

    /**
     * Plain UI flags that are changed only by the update functions below; nothing else in this
     * class reads them.
     */
    val showLocationPermissionDialog = MutableStateFlow(false)
    val showLocationDialog = MutableStateFlow(false)
    val launchAppSettingForLocationPermissions = MutableStateFlow(false)

    private val _locationUiState = MutableStateFlow<LocationUiState>(LocationUiState.Idle)
    val locationUiState: StateFlow<LocationUiState> = _locationUiState.asStateFlow()


    fun putFinalizeAndSendToSabaf() {
        viewModelScope.launch {
            // The location state is reset to Idle at the start of every send, so a finished fetch
            // result does not remain shown once sending begins.
            _locationUiState.value = LocationUiState.Idle
            _responseSendToSabaf.emit(ApiResult.Loading)
            val sendToSabaf = PutSendToSabaf(
                driverInspectionId = driverInspectionId,
                latitude = latitude,
                longitude = longitude
            )
            val response = technicalInspectionRepository.finalizeAndSenToSabaf(sendToSabaf)
            // The original error goes to the global handler, while the flow gets a fresh
            // ApiResult.Error with no payload; a result that is neither Error nor Success leaves
            // the flow at Loading.
            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _responseSendToSabaf.emit(ApiResult.Error())
            }
            if (response is ApiResult.Success) {
                _responseSendToSabaf.emit(response)
            }
        }
    }

    fun updateShowLocationPermissionDialog(show: Boolean) {
        showLocationPermissionDialog.update { show }
    }

    fun updateLaunchAppSettingForLocationPermissions(launch: Boolean) {
        launchAppSettingForLocationPermissions.update { launch }
    }

    fun updateShowEnableDeviceLocationDialog(show: Boolean) {
        showLocationDialog.update { show }
    }

    @SuppressLint("MissingPermission")
    fun fetchLocation(context: Context) {
        viewModelScope.launch {
            // While getFreshLocation runs, the state is Loading; a null result becomes an Error
            // with a fixed message.
            _locationUiState.value = LocationUiState.Loading
            val location = getFreshLocation(context)
            // Coordinates are written only for a non-null location, so after a failed fetch any
            // earlier coordinates are still what the send uses.
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
                _locationUiState.value = LocationUiState.Success(location)
            } else {
                _locationUiState.value =
                    LocationUiState.Error("Unable to fetch location. Please ensure GPS/Location services are turned on.")
            }
        }
    }

    /**
     * Returns both the send result and the location state to their starting values so the dialog
     * can be reused.
     */
    fun setUiSateAsFresh() {
        viewModelScope.launch {
            _responseSendToSabaf.emit(ApiResult.None)
            _locationUiState.value = LocationUiState.Idle
        }
    }

    //===================================================================================================

    private val _technicalInspectionChecklistState: MutableStateFlow<ApiResult<Unit>> =
        MutableStateFlow(ApiResult.None)
    var technicalInspectionChecklistState: StateFlow<ApiResult<Unit>> =
        _technicalInspectionChecklistState.asStateFlow()


    /**
     * Each counter keeps its last value until a checklist response succeeds; an error response
     * leaves them unchanged.
     */
    var allCheckListSize by mutableStateOf(0)
    var isHealthyCheckListSize by mutableStateOf(0)
    var notHealthyCheckListSize by mutableStateOf(0)
    var nullHealthyCheckListSize by mutableStateOf(0)

    fun getMyTechnicalInspectionChecklist() {
        viewModelScope.launch {
            _technicalInspectionChecklistState.emit(ApiResult.Loading)
            val response =
                technicalInspectionRepository.getMyTechnicalInspectionChecklistDto(
                    DriverInspectionAPIEndPoints.getMyDriverInspectionChecklistDto(
                        driverInspectionId = driverInspectionId
                    )
                )

            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _technicalInspectionChecklistState.emit(ApiResult.Error())
            }
            if (response is ApiResult.Success) {
                // Sorting by code does not change the counts. For example, items answered true,
                // false, null on a nullable item and null on a non-nullable item give 4 in all,
                // with 1 healthy, 1 not healthy and 1 null; the fourth item appears only in the
                // total.
                val sortedListByCode = response.data.value.sortedBy { it.code }
                getCheckList(sortedListByCode)
                getNullHealthyList(sortedListByCode)
                getIsHealthyList(sortedListByCode)
                getNotHealthyList(sortedListByCode)
                _technicalInspectionChecklistState.emit(ApiResult.Success(Unit))
            }
        }
    }

    fun getCheckList(sortedListByCode: List<ResponseMyTechnicalInspectionChecklistValueItem>) {
        allCheckListSize = sortedListByCode.size
    }

    fun getIsHealthyList(sortedListByCode: List<ResponseMyTechnicalInspectionChecklistValueItem>) {
        // driverIsHealthy is compared with true rather than used directly, so null answers are
        // excluded from this count.
        isHealthyCheckListSize = sortedListByCode.filter { it.driverIsHealthy == true }.size
    }

    fun getNotHealthyList(sortedListByCode: List<ResponseMyTechnicalInspectionChecklistValueItem>) {
        notHealthyCheckListSize = sortedListByCode.filter { it.driverIsHealthy == false }.size
    }

    fun getNullHealthyList(sortedListByCode: List<ResponseMyTechnicalInspectionChecklistValueItem>) {
        // Only null answers on items marked nullable count.
        nullHealthyCheckListSize =
            sortedListByCode.filter { it.driverIsHealthy == null && it.isNullable == true }.size
    }
}
