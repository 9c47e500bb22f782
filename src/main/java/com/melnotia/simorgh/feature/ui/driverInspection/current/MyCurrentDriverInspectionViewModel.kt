/*
 * Loads the current user's driver inspections, the driver inspection status options and the user
 * profile, and keeps the inspection list filtered and sorted for the screen. Each load publishes
 * ApiResult states through read-only StateFlows backed by private mutable flows. The full mapped
 * server list is kept in serverList, and every change to the status toggles, search text or sort
 * order ends in conditionFilterList. That call rebuilds filteredList from serverList and emits it
 * as the Success value of technicalInspectionState. As a result, that flow carries both load
 * results and local filter results.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.network.mapModel.MyTechnicalInspectionValueItem
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.DriverInspectionAPIEndPoints
import com.melnotia.simorgh.core.utils.extentionFunctions.persianToEnglish
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MyCurrentDriverInspectionViewModel @Inject constructor(
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val driverInspectionRepository: DriverInspectionRepository,
    private val profileNetworkRepository: ProfileNetworkRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Holds the full mapped result of the last successful inspection load; it is replaced only in
     * getMyDriverInspection and is the source every filter pass reads.
     */
    val serverList = mutableListOf<MyTechnicalInspectionValueItemEntity>()
    val filteredList = mutableListOf<MyTechnicalInspectionValueItemEntity>()
    val searchInput = MutableStateFlow("")
    val sortState = MutableStateFlow(SortEnum.Descending)
    /**
     * Status codes picked by the user; an empty list means no status restriction, not "show
     * nothing".
     */
    val statusFilterList = MutableStateFlow<List<Int>>(mutableListOf())


    private val _driverInspectionStatus =
        MutableStateFlow<ApiResult<List<ResponseEnumInfoItem>>>(ApiResult.None)
    var driverInspectionStatus = _driverInspectionStatus.asStateFlow()

    private val _technicalInspectionState =
        MutableStateFlow<ApiResult<List<MyTechnicalInspectionValueItemEntity>>>(ApiResult.None)
    var technicalInspectionState = _technicalInspectionState.asStateFlow()

    private val _userProfileState = MutableStateFlow<ApiResult<ResponseUserProfile>>(ApiResult.None)
    var userProfileState = _userProfileState.asStateFlow()

    /**
     * Toggles a status code: removeIf returns false when the code is absent, so the code is added.
     * For example, with [1, 3], toggling 3 gives [1] and toggling 2 gives [1, 3, 2]. The filter is
     * recomputed after the update.
     */
    fun changeInspectionStatus(index: Int) {
        viewModelScope.launch {
            statusFilterList.update {
                val myList = it.toMutableList()
                if (myList.removeIf { it == index }.not()) {
                    myList.add(index)
                }
                myList
            }
            conditionFilterList()
        }
    }

    fun getDriverInspectionStatus() {
        viewModelScope.launch {
            _driverInspectionStatus.emit(ApiResult.Loading)
            val result = globalNetworkRepository.getEnumInfo("DriverInspectionStatus")
            when (result) {
                is ApiResult.Error -> {
                    errorHandler.handleError(result)
                    _driverInspectionStatus.emit(ApiResult.Error())
                }

                ApiResult.Loading -> {}
                ApiResult.None -> {}
                is ApiResult.Success -> {
                    // Only entries whose numeralValue equals 1 are offered as status options; any
                    // others from the enum response are dropped.
                    val localResList = result.data.filter { x ->
                        (x.numeralValue == 1)
                    }
                    _driverInspectionStatus.emit(ApiResult.Success(localResList))
                }
            }
        }
    }

    fun getMyDriverInspection() {
        viewModelScope.launch {
            _technicalInspectionState.emit(ApiResult.Loading)
            val result =
                driverInspectionRepository.getMyCurrentTechnicalInspection(DriverInspectionAPIEndPoints.getMyCurrentDriverInspectionDto())
            when (result) {
                is ApiResult.Error -> {
                    errorHandler.handleError(result)
                    // The error details go only to the shared handler; the screen state gets an
                    // empty Error.
                    _technicalInspectionState.emit(ApiResult.Error())
                }

                ApiResult.Loading -> {

                }

                ApiResult.None -> {}
                is ApiResult.Success -> {
                    // serverList is cleared before refilling so a reload replaces the old data
                    // instead of adding to it. The filter pass then emits Success in place of the
                    // Loading state set above.
                    serverList.clear()
                    serverList.addAll(
                        MyTechnicalInspectionValueItem(
                            result.data.value
                        )
                    )
                    filteredList.clear()
                    conditionFilterList()
                }
            }
        }
    }

    fun changeSortListState(sortEnum: SortEnum) {
        viewModelScope.launch {
            sortState.update {
                sortEnum
            }
            conditionFilterList()
        }
    }

    fun filterListBySearchInput(input: String) {
        viewModelScope.launch {
            searchInput.update {
                input
            }
            conditionFilterList()
        }
    }

    fun clearSearchFilter() {
        viewModelScope.launch {
            searchInput.value = ""
            conditionFilterList()
        }
    }

    /**
     * Starts its own coroutine, so callers must write the filter state before calling it, as each
     * caller here does. Each pass reads the state values current when it runs.
     */
    fun conditionFilterList() {
        viewModelScope.launch {
            // The search text is passed through persianToEnglish before matching, and blank text
            // means there is no text restriction. Null fields never match.
            val textFilter = searchInput.value.persianToEnglish()

            // Keep items matching the status filter and search text, one per inspection number
            val getFilterListWithInputText = serverList
                .filter { condition ->
                    (statusFilterList.value.isEmpty() || statusFilterList.value.contains(condition.statusCode))
                            && (textFilter.isBlank() || listOf(
                        condition.vehicleSmartCardNumber,
                        condition.inspectionNumber,
                        condition.driverFullName,
                        condition.loaderName,
                        condition.companyName,
                        condition.vehiclePlaqueNo,
                        condition.vehiclePlaqueOne,
                        condition.vehiclePlaqueTwo,
                        condition.vehiclePlaqueThree,
                        condition.vehiclePlaqueSerial,
                        condition.vehicleFullPlaque,
                    ).any { it?.contains(textFilter, ignoreCase = true) ?: false })
                }
                .distinctBy { it.inspectionNumber }

            // Deduplication runs before sorting, so of several items with the same
            // inspectionNumber the one kept is the first in serverList order, not the newest by
            // createdTime.
            filteredList.clear()
            filteredList.addAll(
                if (sortState.value == SortEnum.Ascending) {
                    getFilterListWithInputText.sortedBy { it.createdTime }
                } else {
                    getFilterListWithInputText.sortedByDescending { it.createdTime }
                }
            )
            // A copy is emitted so that later clear and addAll calls on filteredList do not change
            // the list already handed to collectors.
            _technicalInspectionState.emit(ApiResult.Success(filteredList.toList()))
        }
    }

    fun userProfileDetails() {
        viewModelScope.launch {
            _userProfileState.emit(ApiResult.Loading)
            val response = profileNetworkRepository.getUserProfileDetails()

            when (response) {
                is ApiResult.Error -> {
                    errorHandler.handleError(response)
                }

                ApiResult.Loading -> {}
                ApiResult.None -> {}
                is ApiResult.Success -> {}
            }
            // The response is emitted unchanged in every branch, so an Error keeps its details
            // here, unlike the other loaders.
            _userProfileState.emit(response)
        }
    }

}
