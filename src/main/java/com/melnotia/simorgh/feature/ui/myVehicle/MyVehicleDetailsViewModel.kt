/*
 * Loads one vehicle's details and the list of loader activity types, joins them so each vehicle
 * row carries its activity type's display text, and publishes the outcome as state for the UI.
 * getMyVehicleDetails sets Loading, builds two cold flows that each make one repository call, zips
 * them and emits Success with the merged list. If either call returns Error, that flow passes it
 * to the shared error handler and sets Error itself; exceptions in the pipeline also end in Error.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseMyVehicles
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderActivityTypeItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.VehiclesEndPoint
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip

import timber.log.Timber

@HiltViewModel
class MyVehicleDetailsViewModel @Inject constructor(
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Starts as None, so collectors see no result until getMyVehicleDetails runs; only this class
     * writes it.
     */
    private val _responseMyVehicleDetails =
        MutableStateFlow<ApiResult<List<MyVehiclesValueItem>>>(ApiResult.None)
    val responseMyVehicleDetails: StateFlow<ApiResult<List<MyVehiclesValueItem>>> =
        _responseMyVehicleDetails.asStateFlow()

    /**
     * Each call launches its own coroutine and does not cancel an earlier one, so calls running at
     * the same time all write the same state.
     */
    fun getMyVehicleDetails(vehicleId: String) {
        viewModelScope.launch {
            _responseMyVehicleDetails.emit(ApiResult.Loading)
            // Cold flow: the request runs only when zip collects it.
            val activityTypes = flow {
                val result = myVehiclesRepository.getVehicleLoaderActivityType(
                    VehiclesEndPoint.getOdataEnum("VehicleLoaderActivityType"))
                Timber.d("getActivityType $result}")
                when (result) {
                    is ApiResult.Error -> {
                        errorHandler.handleError(result)
                        _responseMyVehicleDetails.emit(ApiResult.Error(null, null))
                    }
                    else -> {
                        // Every non-Error result is treated as Success; any other result type
                        // makes the cast throw, and the catch below turns that into Error.
                        emit((result as ApiResult.Success<List<ResponseVehicleLoaderActivityTypeItem>>).data)
                    }
                }
            }

            val vehicle = flow<List<MyVehiclesValueItem>> {
                val result = myVehiclesRepository
                    .getMyVehicles(VehiclesEndPoint.getODataMyVehicleById(vehicleId))
                Timber.d("getMyVehicles $result")
                when (result) {
                    is ApiResult.Error -> {
                        // After an Error this flow emits no list, so zip emits nothing and the
                        // state is set to Error here.
                        errorHandler.handleError(result)
                        _responseMyVehicleDetails.emit(ApiResult.Error(null, null))
                    }
                    else -> {
                        // Emits only the value list taken from the response wrapper.
                        emit((result as ApiResult.Success<ResponseMyVehicles>).data.value)
                    }
                }
            }

            // Each flow emits at most once, so the zip block runs at most once per call and fills
            // this list a single time.
            val items = arrayListOf<MyVehiclesValueItem>()
            // Replace each vehicle's activity type name with its display text
            vehicle.zip(activityTypes) { responseGetVehicle, activityTypeItems ->

                for (i in responseGetVehicle) {
                    // Copies every field unchanged except activityType; for example, activityType
                    // "A" with a matching item whose display is "Truck A" becomes "Truck A".
                    items.add(
                        MyVehiclesValueItem(plaqueThree = i.plaqueThree,
                            plaqueSerial = i.plaqueSerial,
                            plaqueNo = i.plaqueNo,
                            plaqueOne = i.plaqueOne,
                            smartCardNumber = i.smartCardNumber,
                            vehicleId = i.vehicleId,
                            isActive = i.isActive,
                            activityType = activityTypeItems.find {
                                // A name with no match gives "--", as in MyVehiclesViewModel.
                                it.name == i.activityType
                            }?.display.nullCheck(),
                            plaqueTwo = i.plaqueTwo,
                            lastUsedVehicleLoaderName = i.lastUsedVehicleLoaderName)
                    )
                }
                ApiResult.Success(items)
            }.flowOn(Dispatchers.Default).catch {
                _responseMyVehicleDetails.emit(ApiResult.Error(null, null))
            }.collect {
                // Emits the Success built by zip; on a repository Error nothing arrives here
                // because the failing flow has already set the state.
                _responseMyVehicleDetails.emit(it)
            }
        }
    }
}
