/*
 * Holds the search text, sort order and selected statuses for archived driver inspections and
 * turns them into one paged list from the inspection repository. Each setter writes one of the
 * three state flows, and any change restarts the paging query with the newest values. A separate
 * flow carries the status options, fetched only when getDriverInspectionStatus is called.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ArchivedDriverInspectionViewModel @Inject constructor(
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    val searchInput: MutableStateFlow<String> = MutableStateFlow("")
    val sortState: MutableStateFlow<SortEnum> = MutableStateFlow(SortEnum.Descending)
    /**
     * Selected status values; when changed only through changeInspectionStatus, each value appears
     * at most once.
     */
    val statusFilterList = MutableStateFlow<List<Int>>(arrayListOf())

    /**
     * All three inputs start with values, so a query runs at once; flatMapLatest drops the
     * previous paging flow when any input changes, and cachedIn keeps loaded pages for later
     * collectors while the view model lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val myTechnicalInspections: Flow<PagingData<MyTechnicalInspectionValueItemEntity>> =
        combine(searchInput, statusFilterList, sortState) { s, f, se -> Triple(s, f, se) }
            .flatMapLatest { (s, f, se) ->
                driverInspectionRepository.getArchivedTechnicalInspection(f, s, se)
            }
            .cachedIn(viewModelScope)


    // Toggles the given status in the filter list
    fun changeInspectionStatus(index: Int) {
        viewModelScope.launch {
            statusFilterList.update { list ->
                list.let {
                    // A fresh copy is needed because StateFlow skips a value equal to the current
                    // one, so changing the list in place would not emit. Example: [2, 3] toggling
                    // 3 gives [2]; toggling 5 gives [2, 3, 5].
                    val mutable = ArrayList(list)
                    if (mutable.removeIf { status -> status == index }.not())
                        mutable.add(index)
                    mutable
                }
            }
        }
    }


    fun changeSortListState(sortEnum: SortEnum) {
        viewModelScope.launch {
            sortState.update { sortEnum }
        }
    }


    fun updateSearchInput(input: String) {
        viewModelScope.launch {
            searchInput.update { input }
        }
    }

    fun clearSearchFilter() {
        viewModelScope.launch {
            searchInput.value = ""
        }
    }


    private val _driverInspectionStatus =
        MutableStateFlow<ApiResult<List<ResponseEnumInfoItem>>>(ApiResult.None)
    var driverInspectionStatus: StateFlow<ApiResult<List<ResponseEnumInfoItem>>> =
        _driverInspectionStatus.asStateFlow()

    fun getDriverInspectionStatus() {
        viewModelScope.launch {
            // Only Error and Success results replace Loading, so any other result leaves it at
            // Loading.
            _driverInspectionStatus.emit(ApiResult.Loading)
            val uiState =
                globalNetworkRepository.getEnumInfo("DriverInspectionStatus")
            if (uiState is ApiResult.Error) {
                errorHandler.handleError(uiState)
                _driverInspectionStatus.emit(ApiResult.Error())
            }
            if (uiState is ApiResult.Success) {
                // The option whose numeralValue is 1 is left out of the offered statuses.
                val list = uiState.data.filter { item -> item.numeralValue != 1 }
                _driverInspectionStatus.emit(ApiResult.Success(list))
            }
        }
    }


}
