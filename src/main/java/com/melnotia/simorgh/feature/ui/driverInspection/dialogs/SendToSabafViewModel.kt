/*
 * Sends a finalize request for a driver inspection, with the device's coordinates, and tracks both
 * the location lookup and the request as observable state. fetchLocation stores latitude and
 * longitude, and putFinalizeAndSendToSabaf later reads those fields into the request body, so
 * coordinates are only included if a fetch has succeeded first. Three boolean flows are plain
 * flags that the UI sets and reads for its dialogs. setUiSateAsFresh returns both state flows to
 * their starting values.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.enums.LocationUiState
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PutSendToSabaf
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.utils.location.getFreshLocation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SendToSabafViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Starts at None; moves to Loading, then Success or Error, for each send.
     */
    private val _responseSendToSabaf = MutableStateFlow<ApiResult<Unit>>(ApiResult.None)
    var responseSendToSabaf: StateFlow<ApiResult<Unit>> = _responseSendToSabaf.asStateFlow()

    val showLocationPermissionDialog = MutableStateFlow(false)
    val showLocationDialog = MutableStateFlow(false)
    val launchAppSettingForLocationPermissions = MutableStateFlow(false)
    private val _locationUiState = MutableStateFlow<LocationUiState>(LocationUiState.Idle)
    val locationUiState: StateFlow<LocationUiState> = _locationUiState.asStateFlow()

    /**
     * Both stay null until a location fetch succeeds, and are sent unchanged even when null.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    fun putFinalizeAndSendToSabaf(driverInspectionId: String) {
        viewModelScope.launch {
            // Clears any earlier location Success or Error before the request starts.
            _locationUiState.value = LocationUiState.Idle
            _responseSendToSabaf.emit(ApiResult.Loading)
            val body = PutSendToSabaf(
                driverInspectionId,
                latitude,
                longitude
            )
            when (val result = driverInspectionRepository.finalizeAndSenToSabaf(body)) {
                is ApiResult.Error -> {
                    // The original error goes to the shared handler, but collectors only receive a
                    // new, empty Error.
                    errorHandler.handleError(result)
                    _responseSendToSabaf.emit(ApiResult.Error())
                }

                is ApiResult.Success -> {
                    _responseSendToSabaf.emit(result)
                }

                else -> Unit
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

    fun fetchLocation(context: Context) {
        viewModelScope.launch {
            _locationUiState.value = LocationUiState.Loading

            val location = getFreshLocation(context)

            // A failed fetch leaves latitude and longitude at their previous values, either null
            // or an earlier successful fix.
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
                _locationUiState.value = LocationUiState.Success(location)
            } else {
                _locationUiState.value = LocationUiState.Error("Unable to fetch location. Please ensure GPS/Location services are turned on.")
            }
        }
    }

    fun setUiSateAsFresh() {
        viewModelScope.launch {
            // Sets None and Idle so that collectors no longer hold a finished result or location
            // state.
            _responseSendToSabaf.emit(ApiResult.None)
            _locationUiState.value = LocationUiState.Idle
        }
    }
}
