/*
 * Loads an archived driver inspection and its checklist for a details screen, and exposes each as
 * a StateFlow of ApiResult. getMyTechnicalInspection fetches the inspection and turns its server
 * date-times into Jalali display strings. Only after it publishes a Success does it start
 * getMyDriverInspectionChecklist. The checklist is sorted by code and grouped into parent nodes
 * with their direct children. Every node is numbered through the shared indexOfList counter, and
 * items that require an image get their driver image ids filled in before the checklist Success is
 * emitted.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.runtime.MutableIntState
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ArchivedDriverInspectionDetailsViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Starts as None, and goes back to None when a successful response holds no item.
     */
    private val _driverInspectionState = MutableStateFlow<ApiResult<MyTechnicalInspectionValueItemEntity>>(ApiResult.None)
    var driverInspectionState: StateFlow<ApiResult<MyTechnicalInspectionValueItemEntity>> = _driverInspectionState.asStateFlow()


    /**
     * Emits Loading, then Success with the built tree. On a failed checklist request the shared
     * handler is called and this state is left as it is.
     */
    internal val _driverInspectionChecklistState = MutableStateFlow<ApiResult<List<ArchiveChecklistNode>>>(ApiResult.None)
    var driverInspectionChecklistState: StateFlow<ApiResult<List<ArchiveChecklistNode>>> = _driverInspectionChecklistState.asStateFlow()



    /**
     * A 1-based running position shared by every node of one tree build. buildChecklistTree reads
     * it and then increments it once per parent and once per child. Example: parent A with
     * children A1 and A2, then parent B with none, gives A=1, A1=2, A2=3, B=4.
     */
    val indexOfList: MutableIntState = mutableIntStateOf(1)

    /**
     * Runs in viewModelScope. The checklist request is chained from the success branch, so a
     * failed inspection request never loads a checklist.
     */
    fun getMyTechnicalInspection(technicalInspectionId: String){
        viewModelScope.launch {

            _driverInspectionState.emit(ApiResult.Loading)

            val result = driverInspectionRepository.getArchivedTechnicalInspectionDetails(
                DriverInspectionAPIEndPoints.getArchivedDriverInspectionDtoById(technicalInspectionId)
            )

            when (result) {
                is ApiResult.Success -> {
                    val response = result.data

                    // The response value is wrapped and each item copied with four converted
                    // fields. Three date-times become "full date - time". The manager certificate
                    // expiration keeps only the full date. Null fields stay null, and only the
                    // first converted item is kept.
                    val filteredResponse = response.value?.let { MyTechnicalInspectionValueItem(it) }?.map { item ->
                        val sentToSabafDateTimeValue = item.sentToSabafDateTime?.let {sentToSabafDateTime ->
                            val date = PersianDateUtils.serverDateTimeToJalali(sentToSabafDateTime)
                            date.jalaliFullDate + " - " + date.jalaliTime
                        }

                        val managerCertificateExpiration = item.technicalManagerCertificateExpirationDate?.let {
                            PersianDateUtils.serverDateTimeToJalali(it).jalaliFullDate
                        }

                        val driverInspectionExpirationDateTimeValue = item.driverInspectionExpirationDateTime?.let {driverInspectionExpirationDateTime ->
                            val date = PersianDateUtils.serverDateTimeToJalali(driverInspectionExpirationDateTime)
                            date.jalaliFullDate + " - " + date.jalaliTime
                        }

                        val createdTimeValue = item.createdTime?.let {createdTime ->
                            val date = PersianDateUtils.serverDateTimeToJalali(createdTime)
                            date.jalaliFullDate + " - " + date.jalaliTime
                        }

                        item.copy(
                            technicalManagerCertificateExpirationDate = managerCertificateExpiration,
                            driverInspectionExpirationDateTime = driverInspectionExpirationDateTimeValue,
                            sentToSabafDateTime = sentToSabafDateTimeValue,
                            createdTime = createdTimeValue
                        )
                    }?.firstOrNull()

                    // A missing or empty value ends in None rather than Error, and the checklist
                    // is not requested.
                    if (filteredResponse == null) {
                        _driverInspectionState.emit(ApiResult.None)
                        return@launch
                    }


                    Timber.d("filteredResponse $filteredResponse")

                    _driverInspectionState.emit(ApiResult.Success(filteredResponse))
                    // This launches its own coroutine, so the inspection state is already Success
                    // while the checklist is still loading.
                    getMyDriverInspectionChecklist(technicalInspectionId)
                }

                is ApiResult.Error -> {
                    // Errors go to the shared handler, and the state becomes Error so the retry shows.
                    errorHandler.handleError(result)
                    _driverInspectionState.emit(ApiResult.Error())
                }

                else -> {}
            }

        }
    }

    fun getMyDriverInspectionChecklist(technicalInspectionId: String) {
        viewModelScope.launch {
            _driverInspectionChecklistState.emit(ApiResult.Loading)

            val result = driverInspectionRepository.getArchivedTechnicalInspectionChecklistDto(
                DriverInspectionAPIEndPoints.getArchivedTechnicalInspectionChecklistDto(technicalInspectionId)
            )

            when (result) {
                is ApiResult.Success -> {
                    val response = result.data
                    // Sorting by code first fixes the order in which parents and children are
                    // numbered. odataCount is passed unchanged to every node as listCount.
                    showChildrenHierarchical(response.value.sortedBy { it.code }, response.odataCount)
                }
                is ApiResult.Error -> errorHandler.handleError(result)
                else -> {}
            }
        }
    }

    /**
     * Builds the tree, fills in image ids, and then emits Success. The whole pass runs in a new
     * coroutine, so the caller does not wait for it.
     */
    fun showChildrenHierarchical(
        sortedListByCode: List<ResponseMyTechnicalInspectionChecklistValueItem>,
        listCount: Int?
    ) {
        viewModelScope.launch {

            // Items with a null parent id are roots. buildChecklistTree attaches only items whose
            // parent id equals a root's id, so the built tree is two levels deep.
            val parentList = sortedListByCode
                .filter { it.parentDriverInspectionChecklistId == null }

            val checkListWithChild = parentList.map { parent ->
                buildChecklistTree(sortedListByCode, parent, listCount)
            }


            // The tree is already built at this point. Setting the counter back to 1 makes the
            // next build start numbering from 1 again.
            indexOfList.intValue = 1

            // Load the driver's image ids for every parent and child that requires an image
            checkListWithChild.map { nodes ->

                nodes.parent.let {
                    if (it.isImageRequired == true) {
                        // Each image request is a suspend call made one after another. Emission
                        // therefore waits for every required image list to finish.
                        it.driverImageIdsList = getCheckListDriverImageList(it.id)
                    }
                }

                nodes.children.forEach { i ->

                    i.let {

                        if (it.isImageRequired == true) {
                            it.driverImageIdsList = getCheckListDriverImageList(it.id)
                        }
                    }

                }

            }

            // Nodes were changed in place above, so the emitted list already carries the image id
            // lists.
            _driverInspectionChecklistState.emit(ApiResult.Success(checkListWithChild))

        }
    }

    /**
     * Has a side effect on indexOfList. Calling it out of the parent order used in
     * showChildrenHierarchical changes the numbers every node receives.
     */
    fun buildChecklistTree(
        allItems: List<ResponseMyTechnicalInspectionChecklistValueItem>,
        parent: ResponseMyTechnicalInspectionChecklistValueItem,
        listCount: Int?
    ): ArchiveChecklistNode {

        // The parent takes the current counter value before any of its children. Each child then
        // takes the following consecutive numbers.
        val mappedParent = parent.toMappedChecklistValueItem().copy( indexOfItem = indexOfList.intValue, listCount = listCount )

        indexOfList.intValue = indexOfList.intValue + 1

        val childrenList = allItems
            .filter { it.parentDriverInspectionChecklistId == mappedParent.id }
            .toMappedChecklistValueItemList()
            .map {
                val mappedChild = it.copy(indexOfItem = indexOfList.intValue, listCount = listCount)
                indexOfList.intValue = indexOfList.intValue + 1
                mappedChild
            }

        return ArchiveChecklistNode(mappedParent, childrenList)
    }

    /**
     * Returns the image ids, in the order the response lists them, for one checklist item. On
     * Error the shared handler is called and an empty list is returned. A failed image request
     * leaves that node without images instead of stopping the checklist.
     */
    suspend fun getCheckListDriverImageList(currentCheckListId: String): List<String> {
        val result = driverInspectionRepository.getChecklistDriverInquiryImageList(
            DriverInspectionAPIEndPoints.getDriverInquiryCheckListImageDto(currentCheckListId)
        )

        when (result) {
            is ApiResult.Success -> {
                val response = result.data
                return response.value.map { it.id }
            }

            is ApiResult.Error -> {
                errorHandler.handleError(result)
                return emptyList()
            }

            else -> {
                return emptyList()
            }
        }

    }

}
