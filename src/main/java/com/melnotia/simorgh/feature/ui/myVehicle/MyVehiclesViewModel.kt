/*
 * Loads the user's vehicle list and the vehicle-loader activity type lookup, then exposes the
 * merged result as a single state for the UI. Calling getMyVehicles first sets Loading. It then
 * builds two one-shot flows, one per repository call, and zips them so each vehicle's activity
 * type code is swapped for its display text. The merged list becomes Success, and any exception in
 * either flow becomes Error.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.VehiclesEndPoint
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class MyVehiclesViewModel @Inject constructor(
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Holds None until getMyVehicles first runs. Only this class writes it, and observers read the
     * read-only responseMyVehicles view.
     */
    private val _responseMyVehicles =
        MutableStateFlow<ApiResult<List<MyVehiclesValueItem>>>(ApiResult.None)
    val responseMyVehicles: StateFlow<ApiResult<List<MyVehiclesValueItem>>> =
        _responseMyVehicles.asStateFlow()


    /**
     * Each call sets Loading and starts a new coroutine. Calling it again before the last call
     * finishes lets both runs write to the same state.
     */
    fun getMyVehicles() {
        viewModelScope.launch {
            _responseMyVehicles.emit(ApiResult.Loading)


            // Asks the repository for the lookup list named by the enum string. The zip below
            // matches vehicle activity types against each item's name.
            val getActivityType = flow {
                val response =
                    myVehiclesRepository.getVehicleLoaderActivityType(VehiclesEndPoint.getOdataEnum("VehicleLoaderActivityType"))
                Timber.d("getActivityType $response}")
                // On Error this flow reports to errorHandler and then throws, so the catch below
                // publishes an Error state instead of leaving Loading.
                if (response is ApiResult.Error) {
                    errorHandler.handleError(response)
                    throw IllegalStateException("getActivityType returned an error")
                } else {
                    emit((response as ApiResult.Success).data)
                }
            }
            // Emits only the value list from the vehicles response. The zip gets plain items, not
            // the wrapper.
            val getMyVehicles = flow {
                val response =
                    myVehiclesRepository.getMyVehicles(VehiclesEndPoint.getMyVehiclesDTO())
                Timber.d("getMyVehicles $response")
                if (response is ApiResult.Error) {
                    errorHandler.handleError(response)
                    throw IllegalStateException("getMyVehicles returned an error")
                } else {
                    emit((response as ApiResult.Success).data.value)
                }
            }

            // A new list is made on each call. Each upstream flow emits once, so the zip lambda
            // runs once and the list holds each vehicle a single time.
            val mainVehicleList = mutableListOf<MyVehiclesValueItem>()
            // zip waits for one value from each flow before merging. If either flow throws, no
            // Success is built and the catch runs instead. For example, three vehicles with codes
            // "A", "B", "A" give three items, and both "A" items get the display text of the first
            // lookup entry named "A".
            getMyVehicles
                .zip(getActivityType) { firstResultList, secondResultList ->

                    firstResultList.forEach { itemVehicle ->
                        mainVehicleList.add(
                            MyVehiclesValueItem(
                                plaqueSerial = itemVehicle.plaqueSerial,
                                plaqueNo = itemVehicle.plaqueNo,
                                plaqueOne = itemVehicle.plaqueOne,
                                plaqueTwo = itemVehicle.plaqueTwo,
                                plaqueThree = itemVehicle.plaqueThree,
                                smartCardNumber = itemVehicle.smartCardNumber,
                                vehicleId = itemVehicle.vehicleId,
                                isActive = itemVehicle.isActive,
                                // display text of the first activity type whose name matches
                                activityType = (
                                    secondResultList.firstOrNull { it.name == itemVehicle.activityType }?.display
                                ).nullCheck(),
                                lastUsedVehicleLoaderName = itemVehicle.lastUsedVehicleLoaderName,
                            )
                        )
                    }
                    ApiResult.Success(
                        mainVehicleList
                    )
                }
                .flowOn(Dispatchers.Default)
                .catch {
                    // The code and message are null here. For repository errors, the details were
                    // already handed to errorHandler before the throw.
                    _responseMyVehicles.emit(
                        ApiResult.Error(
                            code = null,
                            message = null,
                        )
                    )
                }
                .collect {
                    // Only one value reaches collect, the Success built by the zip.
                    _responseMyVehicles.emit(it)
                }
        }
    }

}
