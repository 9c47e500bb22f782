/*
 * Loads one driver technical inspection and its checklist through DriverInspectionRepository and
 * exposes each as a StateFlow of ApiResult. Each load emits Loading, calls the repository with an
 * endpoint built from the given id and sends an Error result to GlobalErrorHandler. A Success
 * result is then reshaped. The inspection becomes its first item, with server dates turned into
 * Jalali strings. The checklist becomes a list of numbered nodes, each a root item with its direct
 * children, and their ids are recorded in checkListItems.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.toMappedChecklistValueItem
import com.melnotia.simorgh.core.model.toMappedChecklistValueItemList
import com.melnotia.simorgh.core.network.mapModel.MyTechnicalInspectionValueItem
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspectionChecklistValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.DriverInspectionAPIEndPoints
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyCurrentDriverInspectionDetailsViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Starts at None, so collectors see no data before the first call; a call moves it to Loading
     * and then, on success, to Success or None.
     */
    private val _driverInspectionState =
        MutableStateFlow<ApiResult<MyTechnicalInspectionValueItemEntity>>(ApiResult.None)
    var driverInspectionState = _driverInspectionState.asStateFlow()

    private val _driverInspectionChecklistState =
        MutableStateFlow<ApiResult<List<ArchiveChecklistNode>>>(ApiResult.None)
    var driverInspectionChecklistState = _driverInspectionChecklistState.asStateFlow()
    /**
     * Holds the ids of every root and its direct children in numbering order; it is rebuilt on
     * each checklist load and shown read-only through checkListItemsId.
     */
    private val checkListItems = mutableListOf<String>()
    val checkListItemsId: List<String> get() = checkListItems
    /**
     * Running item number shared by showChilderenHierachical and buildChecklistTree; it must be 1
     * when a build starts, which the initial value and the reset after each build ensure.
     */
    val indexOfList = mutableIntStateOf(1)

    // ----------------------------------
    // Driver Inspection Info
    // ----------------------------------
    fun getMyTechnicalInspection(technicalInspectionId: String) {
        viewModelScope.launch {
            _driverInspectionState.emit(ApiResult.Loading)
            driverInspectionRepository.getMyCurrentTechnicalInspection(
                DriverInspectionAPIEndPoints.getMyCurrentDriverInspectionDtoById(
                    technicalInspectionId
                )
            ).let { result ->
                if (result is ApiResult.Error) errorHandler.handleError(result)
                if (result is ApiResult.Success) {
                    // The mapped list is reduced to its first element, so any further items in the
                    // response are dropped.
                    val list = MyTechnicalInspectionValueItem(result.data.value)
                        .map { item ->
                            val parsedSentDate = item.sentToSabafDateTime
                                ?.let { PersianDateUtils.serverDateTimeToJalali(it) }
                                ?.let { "${it.jalaliFullDate} - ${it.jalaliTime}" }
                            // Only the certificate expiration keeps the date alone; the sent and
                            // driver expiration fields get "date - time".
                            val persianExpirationDate =
                                item.technicalManagerCertificateExpirationDate?.let {
                                    PersianDateUtils.serverDateTimeToJalali(it).jalaliFullDate
                                }
                            val parsedDriverExpirationDate = item.driverInspectionExpirationDateTime
                                ?.let { PersianDateUtils.serverDateTimeToJalali(it) }
                                ?.let { "${it.jalaliFullDate} - ${it.jalaliTime}" }
                            item.copy(
                                sentToSabafDateTime = parsedSentDate,
                                driverInspectionExpirationDateTime = parsedDriverExpirationDate,
                                technicalManagerCertificateExpirationDate = persianExpirationDate
                            )
                        }.firstOrNull()
                    // An empty response leaves the state at None rather than a Success with no
                    // data.
                    if (list != null) {
                        _driverInspectionState.emit(ApiResult.Success(list))
                    } else {
                        _driverInspectionState.emit(ApiResult.None)
                    }
                }
            }
        }
    }

    // ----------------------------------
    // Driver Inspection Checklist Info
    // ----------------------------------
    fun getMyTechnicalInspectionChecklist(driverInspectionId: String) {
        viewModelScope.launch {
            _driverInspectionChecklistState.emit(ApiResult.Loading)
            driverInspectionRepository.getMyTechnicalInspectionChecklistDto(
                DriverInspectionAPIEndPoints.getMyDriverInspectionChecklistDto(
                    driverInspectionId
                )
            ).let { result ->
                if (result is ApiResult.Error) errorHandler.handleError(result)
                if (result is ApiResult.Success) {
                    val listCount = result.data.odataCount
                    // Sorting by code fixes the order in which roots and children are visited, and
                    // that order decides the numbers they receive.
                    val sortedListByCode = result.data.value.sortedBy { it.code }
                    showChilderenHierachical(sortedListByCode, listCount)
                }
            }
        }
    }

    suspend fun showChilderenHierachical(
        sortedListByCode: List<ResponseMyTechnicalInspectionChecklistValueItem>,
        listCount: Int?
    ) {
        // Items with a null parent id become roots, and each node holds only that root's direct
        // children; items nested deeper appear in no node.
        val rootItems = sortedListByCode.filter { it.parentDriverInspectionChecklistId == null }
        val hierarchicalList = rootItems.map { buildChecklistTree(sortedListByCode, it, listCount) }
        // The counter is reset after the trees are built, so the next load numbers from 1 again
        // instead of continuing from the last value.
        indexOfList.intValue = 1
        val allIds = hierarchicalList.flatMap { node ->
            listOf(node.parent.id) + node.children.map { it.id }
        }
        // Clearing first keeps repeated loads from appending duplicate ids.
        checkListItems.clear()
        checkListItems.addAll(allIds)
        // Emits Success even when there are no roots, giving an empty list.
        _driverInspectionChecklistState.emit(ApiResult.Success(hierarchicalList))
    }

    fun buildChecklistTree(
        allItems: List<ResponseMyTechnicalInspectionChecklistValueItem>,
        parent: ResponseMyTechnicalInspectionChecklistValueItem,
        listCount: Int?
    ): ArchiveChecklistNode {
        val mappedParent = parent.toMappedChecklistValueItem().run {
            // `listCount` comes from the OData count and stays null when the server sends none.
            copy(indexOfItem = indexOfList.intValue, listCount = listCount)
        }
        // For roots A with children a1 and a2, and B with child b1, the numbers come out A=1,
        // a1=2, a2=3, B=4, b1=5.
        ++indexOfList.intValue

        val children = allItems
            .filter { it.parentDriverInspectionChecklistId == mappedParent.id }
            .toMappedChecklistValueItemList().map { item ->
                val numbered = item.copy(indexOfItem = indexOfList.intValue, listCount = listCount)
                // The counter is bumped after the copy, so each child takes the current value and
                // the next item gets one more.
                ++indexOfList.intValue
                numbered
            }

        return ArchiveChecklistNode(
            parent = mappedParent,
            children = children
        )
    }
}
