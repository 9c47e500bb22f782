/*
 * Fetches the driver's vehicles once and republishes a searchable view of them through
 * vehicleListState. getMyDriverVehicle emits Loading, stores a successful response in serverList,
 * then hands off to conditionFilterList. Search changes also run conditionFilterList, which
 * rebuilds filteredList from serverList and the current searchInput. Each pass emits a Success
 * that holds a toList copy, so later changes to filteredList do not alter a value already sent.
 * Failures go to the global handler and emit a bare Error.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.VehiclesEndPoint
import com.melnotia.simorgh.core.utils.extentionFunctions.persianToEnglish
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SelectVehicleBSViewModel @Inject constructor(
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Unfiltered server response, replaced whole on each successful fetch.
     */
    val serverList = mutableListOf<MyVehiclesValueItem>()
    val filteredList = mutableListOf<MyVehiclesValueItem>()

    /**
     * Read only when a filter pass runs, not collected.
     */
    val searchInput = MutableStateFlow("")

    private val _vehicleListState: MutableStateFlow<ApiResult<List<MyVehiclesValueItem>>> =
        MutableStateFlow(ApiResult.None)
    var vehicleListState: StateFlow<ApiResult<List<MyVehiclesValueItem>>> = _vehicleListState.asStateFlow()

    fun getMyDriverVehicle() {
        viewModelScope.launch {
            _vehicleListState.emit(ApiResult.Loading)
            val endPoint = VehiclesEndPoint.getMyVehiclesDTO()
            val response = myVehiclesRepository.getMyVehicles(endPoint)
            // Any result other than Error or Success is ignored, so the state stays at Loading.
            when (response) {
                is ApiResult.Error -> {
                    errorHandler.handleError(response)
                    _vehicleListState.emit(ApiResult.Error())
                }

                is ApiResult.Success -> {
                    serverList.clear()
                    serverList.addAll(response.data.value)
                    filteredList.clear()
                    // Filtering again with the current searchInput keeps an active search applied
                    // after a refetch.
                    conditionFilterList()
                }

                else -> {}
            }
        }
    }

    fun filterListBySearchInput(input: String) {
        viewModelScope.launch {
            searchInput.update { input }
            conditionFilterList()
        }
    }

    fun clearSearchFilter() {
        viewModelScope.launch {
            searchInput.value = ""
            conditionFilterList()
        }
    }

    fun conditionFilterList() {
        viewModelScope.launch {
            // A blank query matches every item.
            val filteredQuery = searchInput.value.persianToEnglish()
            // Case-insensitive substring match on any of three fields; a null field never matches.
            val distinctList = serverList
                .filter { item ->
                    filteredQuery.isBlank() || (item.smartCardNumber?.contains(filteredQuery, true)
                        ?: false) ||
                            (item.fullPlaque?.contains(filteredQuery, true) ?: false) ||
                            (item.lastUsedVehicleLoaderName?.contains(filteredQuery, true) ?: false)
                }
                .distinctBy {
                    // Only the first item for each smartCardNumber is kept, and all items with a
                    // null number collapse into one.
                    it.smartCardNumber
                }
            filteredList.clear()
            // With sortedBy, a null smartCardNumber sorts before any non-null value.
            filteredList.addAll(distinctList.sortedBy { it.smartCardNumber })
            _vehicleListState.emit(ApiResult.Success(filteredList.toList()))
        }

    }
}
