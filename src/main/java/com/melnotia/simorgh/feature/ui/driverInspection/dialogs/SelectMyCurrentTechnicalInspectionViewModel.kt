/*
 * Loads the driver's technical inspections through the repository and exposes them to the UI as an
 * ApiResult state flow. getMyTechnicalInspection emits Loading and calls the repository. On error
 * it passes the result to GlobalErrorHandler and emits an empty Error. On success it converts the
 * server dates to Jalali strings, removes the entry matching currentTechnicalInspectionId and
 * sorts the rest by inspection number. It stores that list in serverList and then emits a copy of
 * it.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.network.mapModel.MyTechnicalInspectionValueItem
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.DriverInspectionAPIEndPoints
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SelectMyCurrentTechnicalInspectionViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {
    /**
     * Must be assigned before a successful load, because the filter below reads it.
     */
    lateinit var currentTechnicalInspectionId: String
    val serverList: MutableList<MyTechnicalInspectionValueItemEntity> = mutableListOf()

    private val _technicalInspectionState: MutableStateFlow<ApiResult<List<MyTechnicalInspectionValueItemEntity>>> =
        MutableStateFlow(ApiResult.None)
    /**
     * Starts as None until the first load.
     */
    var technicalInspectionState: StateFlow<ApiResult<List<MyTechnicalInspectionValueItemEntity>>> =
        _technicalInspectionState.asStateFlow()

    fun getMyTechnicalInspection() {
        viewModelScope.launch {
            _technicalInspectionState.emit(ApiResult.Loading)
            val result =
                driverInspectionRepository.getMyCurrentTechnicalInspection(DriverInspectionAPIEndPoints.getMyCurrentDriverInspectionDto())
            // Any result other than Error or Success leaves the state at Loading.
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _technicalInspectionState.emit(ApiResult.Error())
            }
            if (result is ApiResult.Success) {
                // Cleared so that each successful load replaces the previous entries instead of
                // appending to them.
                serverList.clear()
                val technicalInspections: List<MyTechnicalInspectionValueItemEntity> =
                    MyTechnicalInspectionValueItem(result.data.value).map {
                        it.copy(
                            sentToSabafDateTime = it.sentToSabafDateTime?.let { it1 ->
                                PersianDateUtils.serverDateTimeToJalali(
                                    it1
                                )
                            }
                                ?.let { jalaliDateTime ->
                                    "${jalaliDateTime.jalaliFullDate} - ${jalaliDateTime.jalaliTime}"

                                },
                            technicalManagerCertificateExpirationDate = it.technicalManagerCertificateExpirationDate?.let { it1 ->
                                PersianDateUtils.serverDateTimeToJalali(
                                    it1
                                )
                            }
                                ?.let { jalaliDateTime ->
                                    jalaliDateTime.jalaliFullDate
                                },
                            driverInspectionExpirationDateTime = it.driverInspectionExpirationDateTime?.let { it1 ->
                                PersianDateUtils.serverDateTimeToJalali(
                                    it1
                                )
                            }
                                ?.let { jalaliDateTime ->
                                    jalaliDateTime.jalaliFullDate

                                }
                        )
                    }.filter {
                        // Removes the inspection that is already current, so only the other
                        // inspections are listed.
                        it.id != currentTechnicalInspectionId
                    }.sortedByDescending {
                        // The highest number comes first, so numbers 3, 10 and 7 are listed as 10,
                        // 7, 3. Null numbers compare as smallest and go last.
                        it.inspectionNumber?.toInt()
                    }
                serverList.addAll(technicalInspections)
                // toList emits a separate copy, so later changes to serverList do not alter a list
                // that was already emitted.
                _technicalInspectionState.emit(ApiResult.Success(serverList.toList()))
            }
        }
    }
}
