/*
 * Loads vehicle loader items for a selection bottom sheet and exposes them as a searchable list.
 * getVehicleLoaderDTO stores fetched items in serverList, then conditionFilterList rebuilds
 * filteredList from serverList and searchInput and emits a Success snapshot. Search and clear
 * calls update searchInput first, then filter again. Fetch errors go to the global handler and
 * emit an empty Error state.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.responseModel.myVehicles.VehicleLoaderValueItem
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
class SelectVehicleLoaderBSViewModel @Inject constructor(
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Items from the last successful fetch; filtering reads only this list and never calls the
     * network.
     */
    val serverList = mutableListOf<VehicleLoaderValueItem>()
    val filteredList = mutableListOf<VehicleLoaderValueItem>()
    val searchInput = MutableStateFlow("")

    private val _vehicleLoaderListState =
        MutableStateFlow<ApiResult<List<VehicleLoaderValueItem>>>(ApiResult.None)
    /**
     * Holds None before the first fetch, Loading during a fetch, then Error or a Success wrapping
     * a copy of filteredList.
     */
    var vehicleLoaderListState: StateFlow<ApiResult<List<VehicleLoaderValueItem>>> = _vehicleLoaderListState.asStateFlow()

    fun getVehicleLoaderDTO(
        activityType : String?
    ) {
        viewModelScope.launch {
            _vehicleLoaderListState.emit(ApiResult.Loading)
            val response = myVehiclesRepository.getVehicleLoaderDTO(
                url = VehiclesEndPoint.vehicleLoaderDTO(
                    activityType = activityType
                )
            )
            // On error both lists keep their previous contents.
            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _vehicleLoaderListState.emit(ApiResult.Error())
            }
            if (response is ApiResult.Success) {
                serverList.clear()
                serverList.addAll(response.data.value)
                filteredList.clear()
                // No Success is emitted here; conditionFilterList emits it from its own launched
                // coroutine.
                conditionFilterList()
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
            filteredList.clear()
            // Blank search text keeps every item; otherwise the name must contain it, ignoring
            // case, so items with a null name are dropped.
            val searchBy =searchInput.value.persianToEnglish()

            // Keep items matching the search text, one per id, ordered by name
            filteredList.addAll(serverList.filter { item ->
                searchBy.isBlank()
                        || item.name?.contains(searchBy,true) == true
            }
                .distinctBy { it.id }
                .sortedBy { it.name }
            )

            // toList copies the list, so the next clear of filteredList does not empty a list
            // already emitted.
            _vehicleLoaderListState.emit(ApiResult.Success(filteredList.toList()))
        }
    }

}
