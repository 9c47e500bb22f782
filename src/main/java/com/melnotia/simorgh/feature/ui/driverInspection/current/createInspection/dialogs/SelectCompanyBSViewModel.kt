/*
 * Loads the company list from the repository, keeps it, and publishes a searched and sorted view
 * of it through companyListState. A fetch emits Loading, then either reports the error to
 * GlobalErrorHandler and emits Error, or stores the companies and runs the filter. Changing or
 * clearing the search text also re-runs the filter against the stored list, so the server is not
 * called again.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.responseModel.myVehicles.AllCompaniesValueItem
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
class SelectCompanyBSViewModel @Inject constructor(
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * serverList holds the last successful fetch unfiltered, while filteredList is rebuilt on
     * every filter pass.
     */
    val serverList = mutableListOf<AllCompaniesValueItem>()
    val filteredList = mutableListOf<AllCompaniesValueItem>()
    val searchInput = MutableStateFlow("")

    private val _companyListState: MutableStateFlow<ApiResult<List<AllCompaniesValueItem>>> =
        MutableStateFlow(ApiResult.Loading)
    var companyListState: StateFlow<ApiResult<List<AllCompaniesValueItem>>> =
        _companyListState.asStateFlow()

    fun getAllCompaniesDTO() {
        viewModelScope.launch {
            // Loading is emitted on every refetch, and on error serverList keeps its previous
            // contents.
            _companyListState.emit(ApiResult.Loading)
            val result =
                myVehiclesRepository.getAllCompaniesDTO(VehiclesEndPoint.allCompaniesDTO())
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _companyListState.emit(ApiResult.Error())
            }
            if (result is ApiResult.Success) {
                serverList.clear()
                serverList.addAll(result.data.value)

                filteredList.clear()

                conditionFilterList()
            }
        }
    }

    /**
     * The text is stored before conditionFilterList launches its own coroutine, so the filter
     * reads the new value.
     */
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
            // A blank search keeps every company. Otherwise the name must contain the converted
            // text, ignoring case, so "ab" matches "Abc" and a null name never matches.
            val search = searchInput.value.persianToEnglish()

            val list = serverList.filter {
                val condition1 = if (search.isNotBlank()) {
                    it.name?.contains(search, true) == true
                } else {
                    true
                }

                condition1
            }.distinctBy { it.id }

            filteredList.clear()
            // Companies of the current user first, then by name
            filteredList.addAll(
                list.sortedWith(
                    compareByDescending<AllCompaniesValueItem> { it.isCurrentUserCompany }
                        .thenBy { it.name }
                )
            )

            // toList emits a separate copy, so a later clear of filteredList does not alter a list
            // already published.
            _companyListState.emit(
                ApiResult.Success(
                    filteredList.toList()
                )
            )
        }
    }

}
