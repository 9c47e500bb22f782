/*
 * Loads a driver inspection and its checklist, flattens the checklist into display order and sends
 * each answer back to the server. getMyTechnicalInspection fetches the inspection and, only when
 * an item comes back, calls getMyTechnicalInspectionChecklist. That call sorts the items by code,
 * numbers and flattens them through showChildrenHierarchical and buildChecklistTree, then loads
 * image ids for items that allow images. allCheckList is the master list. The subset lists change
 * only when their get…List method runs, and filterList copies one of them into filteredCheckList
 * according to filterState. Health choices and debounced description edits go through
 * putCheckListAnswer, whose response refreshes isEligibleToSend.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.FilterCheckList
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.RadioButtonState
import com.melnotia.simorgh.core.model.toMappedChecklistValueItem
import com.melnotia.simorgh.core.model.toMappedChecklistValueItemList
import com.melnotia.simorgh.core.network.mapModel.MyTechnicalInspectionValueItem
import com.melnotia.simorgh.core.network.postModel.technicalInspection.AnswersItem
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseAnswerCheckList
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspectionChecklistValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.DriverInspectionAPIEndPoints

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * Screen data lives in Compose snapshot state and StateFlows. All network work runs in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
@HiltViewModel
class CurrentCheckListViewModel @Inject constructor(
    private val technicalInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler,

    ) : ViewModel() {

    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Ids of every parent and child in display order. showChildrenHierarchical replaces its
     * contents on each build, and nothing else writes it.
     */
    val checkListItemsId = mutableListOf<String>()

    // index of the active item in the filtered list
    var currentActiveItemIndex: Int = -1
    /**
     * The index the screen should move to. setCheckListIndex writes it together with
     * currentActiveItemIndex, so a first advance from -1 yields 0.
     */
    val nextActiveItemIndex = MutableStateFlow(-1)
    /**
     * Set only by filterList, which stores whichever list was selected at that moment. Later edits
     * to allCheckList stay hidden here until filterList runs again.
     */
    var filteredCheckList by mutableStateOf<List<CheckListGeneratedOnLocal>>(emptyList())
        private set
    /**
     * Master list. Every update assigns a new mapped list of copied items instead of mutating it
     * in place, so Compose sees a new value.
     */
    var allCheckList by mutableStateOf<List<CheckListGeneratedOnLocal>>(emptyList())
        private set
    /**
     * This list and the three health lists below are derived from allCheckList, but only when
     * their get…List method is called.
     */
    var imageRequireCheckList by mutableStateOf<List<CheckListGeneratedOnLocal>>(emptyList())
        private set
    var isHealthyCheckList by mutableStateOf<List<CheckListGeneratedOnLocal>>(emptyList())
        private set
    var notHealthyCheckList by mutableStateOf<List<CheckListGeneratedOnLocal>>(emptyList())
        private set
    var nullHealthyCheckList by mutableStateOf<List<CheckListGeneratedOnLocal>>(emptyList())
        private set
    var filterState by mutableStateOf(FilterCheckList.ALL)
        private set

    // currently selected checklist item, null until updateCurrentCheckListItem() sets it
    var currentCheckListItem = MutableStateFlow<CheckListGeneratedOnLocal?>(null)

/// api states

    // inspection state
    private val _technicalInspectionState =
        MutableStateFlow<ApiResult<MyTechnicalInspectionValueItemEntity>>(ApiResult.None)
    /**
     * Goes Loading, then Error, None when the response has no items, or Success holding the first
     * item.
     */
    var technicalInspectionState: StateFlow<ApiResult<MyTechnicalInspectionValueItemEntity>> =
        _technicalInspectionState.asStateFlow()

    // technicalInspectionChecklist Dto state
    private val _technicalInspectionChecklistState =
        MutableStateFlow<ApiResult<Unit>>(ApiResult.None)
    /**
     * Success is emitted only at the end of showChildrenHierarchical, after allCheckList and
     * checkListItemsId are filled.
     */
    var technicalInspectionChecklistState: StateFlow<ApiResult<Unit>> =
        _technicalInspectionChecklistState.asStateFlow()

    /**
     * Running 1-based position counter. buildChecklistTree reads it for each item and advances it
     * by one per item.
     */
    val indexOfList = mutableIntStateOf(1)
    /**
     * Nullable. It is set from the loaded inspection and again from every answer response.
     */
    val isEligibleToSend = MutableStateFlow<Boolean?>(false)


    /**
     * put Check List answer
     */

    private val _responseCheckListAnswer =
        MutableStateFlow<ApiResult<ResponseAnswerCheckList>?>(ApiResult.None)
    /**
     * Holds Loading, Error or the last successful answer response from putCheckListAnswer.
     */
    var answerCheckListState: StateFlow<ApiResult<ResponseAnswerCheckList>?> =
        _responseCheckListAnswer.asStateFlow()

    // get inspection data
    fun getMyTechnicalInspection(driverInspectionId: String) {
        viewModelScope.launch {
            _technicalInspectionState.emit(ApiResult.Loading)
            val result = technicalInspectionRepository.getMyCurrentTechnicalInspection(
                DriverInspectionAPIEndPoints.getMyCurrentDriverInspectionDtoById(driverInspectionId)
            )
            // Error and Success are checked separately. Any other result leaves the state at
            // Loading.
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _technicalInspectionState.emit(ApiResult.Error())
            }
            if (result is ApiResult.Success) {
                // A response with no items leaves nothing to show.
                val driverInspectionEntity =
                    MyTechnicalInspectionValueItem(result.data.value).firstOrNull()
                // Only the first mapped item is used. An empty response resets the state to None
                // and the checklist is never requested.
                if (driverInspectionEntity == null) {
                    _technicalInspectionState.emit(ApiResult.None)
                    return@launch
                }
                updateIsEligibleToSend(driverInspectionEntity.isEligibleToSend)
                _technicalInspectionState.emit(ApiResult.Success(driverInspectionEntity))
                // The checklist is fetched only after the inspection succeeds, so the two requests
                // always run one after the other.
                getMyTechnicalInspectionChecklist(driverInspectionId)
            }
        }
    }

    fun getMyTechnicalInspectionChecklist(driverInspectionId: String) {
        viewModelScope.launch {
            _technicalInspectionChecklistState.emit(ApiResult.Loading)
            val result = technicalInspectionRepository.getMyTechnicalInspectionChecklistDto(
                DriverInspectionAPIEndPoints.getMyDriverInspectionChecklistDto(
                    driverInspectionId
                )
            )
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _technicalInspectionChecklistState.emit(ApiResult.Error())
            }
            if (result is ApiResult.Success) {
                // Sorting by code matters because buildChecklistTree keeps this order for parents
                // and, through filter, for each parent's children.
                val sortedListByCode = result.data.value.sortedBy {
                    it.code
                }
                // The response's total count, possibly null. It is copied onto every item as
                // listCount.
                val listCount = result.data.odataCount
                // This is a suspend call in this coroutine, so the image loading below starts only
                // after allCheckList has been assigned.
                showChildrenHierarchical(sortedListByCode, listCount)
                // load the driver inquiry images of the checklist items
                initCheckListDriverInquiryImageImageList()
            }
        }
    }

    /**
     * show children of a parent in same direction
     * with parent order is dependent to each parent with lowest code
     */
    suspend fun showChildrenHierarchical(
        sortedListByCode: List<ResponseMyTechnicalInspectionChecklistValueItem>,
        listCount: Int?
    ) {
        // Only items without a parent id become headers. Each header takes only its direct
        // children, so an item whose parent is itself a child never reaches the list.
        val parentList = sortedListByCode.filter {
            it.parentDriverInspectionChecklistId == null
        }
        // Each buildChecklistTree call advances indexOfList. With the counter at 1, parent A with
        // children A1 and A2 followed by parent B are numbered 1, 2, 3, 4.
        val allNodes = parentList.map {
            buildChecklistTree(
                sortedListByCode,
                it,
                listCount = listCount
            )
        }
        indexOfList.intValue = 1
        val checkListItemsId: MutableList<String> = mutableListOf()
        val checkListUiItem: MutableList<CheckListGeneratedOnLocal> = mutableListOf()

        // Flattens each tree into the parent followed at once by its children, with isParent and
        // isChild marking which is which.
        allNodes.forEach {
            checkListUiItem.add(
                CheckListGeneratedOnLocal(
                    id = it.parent.id,
                    isImageAllowed = it.parent.isImageAllowed,
                    code = it.parent.code,
                    parentDriverInspectionChecklistId = it.parent.parentDriverInspectionChecklistId,
                    minimumImageCount = it.parent.minimumImageCount,
                    driverDescription = it.parent.driverDescription,
                    driverAnswerId = it.parent.driverAnswerId,
                    description = it.parent.description,
                    isImageRequired = it.parent.isImageRequired,
                    imageFrameType = it.parent.imageFrameType,
                    imageFrameTypeComment = it.parent.imageFrameTypeComment,
                    sabafId = it.parent.sabafId,
                    sabafAnswerId = it.parent.sabafAnswerId,
                    name = it.parent.name,
                    driverInspectionId = it.parent.driverInspectionId,
                    driverIsHealthy = it.parent.driverIsHealthy,
                    maximumImageCount = it.parent.maximumImageCount,
                    indexOfItem = it.parent.indexOfItem,
                    listCount = it.parent.listCount,
                    isDangerousGoodsChecklist = it.parent.isDangerousGoodsChecklist,
                    isNullable = it.parent.isNullable,
                    isParent = true,
                    isChild = false,
                    descriptionState = TextFieldState(
                        if (it.parent.driverDescription != null) {
                            // A null saved description starts the text field empty.
                            it.parent.driverDescription
                        } else ""
                    ),
                )
            )
            // Ids are added in the same order as checkListUiItem, keeping the two lists aligned.
            checkListItemsId.add(it.parent.id)
            if (it.children.isNotEmpty()) {
                it.children.forEach { child ->
                    checkListItemsId.add(child.id)
                    checkListUiItem.add(
                        CheckListGeneratedOnLocal(
                            id = child.id,
                            isImageAllowed = child.isImageAllowed,
                            code = child.code,
                            parentDriverInspectionChecklistId = child.parentDriverInspectionChecklistId,
                            minimumImageCount = child.minimumImageCount,
                            driverDescription = child.driverDescription,
                            driverAnswerId = child.driverAnswerId,
                            description = child.description,
                            isImageRequired = child.isImageRequired,
                            imageFrameType = child.imageFrameType,
                            imageFrameTypeComment = child.imageFrameTypeComment,
                            sabafId = child.sabafId,
                            sabafAnswerId = child.sabafAnswerId,
                            name = child.name,
                            driverInspectionId = child.driverInspectionId,
                            driverIsHealthy = child.driverIsHealthy,
                            maximumImageCount = child.maximumImageCount,
                            indexOfItem = child.indexOfItem,
                            listCount = child.listCount,
                            isDangerousGoodsChecklist = child.isDangerousGoodsChecklist,
                            isNullable = child.isNullable,
                            isParent = false,
                            isChild = true,
                            descriptionState = TextFieldState(
                                if (child.driverDescription != null) {
                                    // Same null-to-empty rule as for the parent's description.
                                    child.driverDescription
                                } else ""
                            )
                        )
                    )
                }
            }
        }

        // The list is assigned before the collectors start, so the lookup inside each collector
        // finds current items.
        allCheckList = checkListUiItem
        // Starts one coroutine per item that watches that item's description text field.
        allCheckList.forEach {
            // save description
            viewModelScope.launch {
            // drop(1) skips the text already present when collection starts, so loaded
            // descriptions are not sent again. distinctUntilChanged ignores repeated values, and
            // debounce waits for a one-second pause in typing.
            snapshotFlow { it.descriptionState.text }
                .drop(1)
                .distinctUntilChanged()
                .debounce(1000.milliseconds)
                .collectLatest { text ->
                    Timber.d("call snapshotFlow ${it.id}")
                    // Empty text is not sent, so clearing a description is never saved from here.
                    if (text.isNotEmpty()) {
                        putCheckListAnswer(
                            checklistId = it.id,
                            description = it.descriptionState.text.toString(),
                            // The item's answer as it stands now, not as it was when the list was built.
                            isHealthy = allCheckList.find { item -> item.id == it.id }?.driverIsHealthy
                        )
                    }
                }
            }
        }

        // Replaces the existing list contents.
        this.checkListItemsId.clear()
        // Copies the local ids into the public list after clearing it.
        this.checkListItemsId.addAll(checkListItemsId)
        _technicalInspectionChecklistState.emit(ApiResult.Success(Unit))
    }


    /**
     * Each image-allowed item gets its own request. Because getCheckListInquiryImageList launches
     * separately, the replies may finish in any order, and each one replaces allCheckList.
     */
    fun initCheckListDriverInquiryImageImageList() {
        viewModelScope.launch {
            allCheckList.forEach {
                if (it.isImageAllowed == true) {
                    getCheckListInquiryImageList(it.id)
                }
            }
        }
    }


    /**
     *  make a parent (header) with its children
     * with order from the lowest code
     */
    fun buildChecklistTree(
        allItems: List<ResponseMyTechnicalInspectionChecklistValueItem>,
        parent: ResponseMyTechnicalInspectionChecklistValueItem,
        listCount: Int?
    ): ArchiveChecklistNode {
        // The parent takes the current counter value and the shared listCount.
        val parentEntity = parent.toMappedChecklistValueItem().copy(
            indexOfItem = indexOfList.intValue,
            listCount = listCount
        );
        // Advances the counter so the first child is numbered right after its parent.
        indexOfList.intValue++

        val children =
            allItems.filter { it.parentDriverInspectionChecklistId == parentEntity.id }
                .toMappedChecklistValueItemList().map {
                    // Children are numbered one after another, in the order the mapped list
                    // returns them.
                    it.copy(
                        indexOfItem = indexOfList.intValue,
                        listCount = listCount
                    ).also {
                        indexOfList.intValue++
                    }
                }
        // The result pairs one header with its direct children only.
        return ArchiveChecklistNode(
            parent = parentEntity,
            children = children,
        )
    }

    // driver Inquiry Dto
    fun getCheckListInquiryImageList(checkListId: String) {
        viewModelScope.launch {
            Timber.d("getChecklistInquiryImageList")
            val result =
                technicalInspectionRepository.getChecklistInquiryImageList(
                    DriverInspectionAPIEndPoints.getDriverInquiryCheckListImageDto(
                        checkListId
                    )
                )
            if (result is ApiResult.Success) {
                // Only the image ids are kept from the response.
                val listId = result.data.value.map {
                    it.id
                }
                // Replaces that item's driverInquiryImageIdsList. getImageRequireList then counts
                // these ids.
                driverInquiryImageListUpdate(
                    checkListId = checkListId,
                    imageIds = listId
                )
            } else if (result is ApiResult.Error) {
                // A failed request leaves the item's image list unchanged, null if it was never
                // loaded.
                errorHandler.handleError(result)
            }
        }
    }


    /**
     * With null, advances one position, for example 3 to 4. With a value, jumps straight to that
     * index.
     */
    fun setCheckListIndex(thisIndex: Int? = null) {
        viewModelScope.launch {
            if (thisIndex == null) {
                currentActiveItemIndex++
                nextActiveItemIndex.emit(currentActiveItemIndex)
            } else {
                currentActiveItemIndex = thisIndex
                nextActiveItemIndex.emit(currentActiveItemIndex)
            }
            Timber.d("setCheckListIndex findCheckListIndex $currentActiveItemIndex")
            Timber.d("setCheckListIndex nextActiveItemIndex ${nextActiveItemIndex.value}")
        }
    }


    /**
     * Only stores the choice. filterList must run to apply it, and the chosen subset must have
     * been computed first.
     */
    fun updateFilterState(filter: FilterCheckList) {
        filterState = filter
    }


    /**
     * Copies the selected list by reference. No filtering happens here.
     */
    fun filterList() {
        viewModelScope.launch {
            filteredCheckList = when (filterState) {
                FilterCheckList.ALL -> allCheckList
                FilterCheckList.IMAGE_REQUIRE -> imageRequireCheckList
                FilterCheckList.IS_HEALTHY -> isHealthyCheckList
                FilterCheckList.NOT_HEALTHY -> notHealthyCheckList
                FilterCheckList.NULL_HEALTHY -> nullHealthyCheckList
            }
        }
    }


    /**
     * Items whose driverInquiryImageIdsList is null are left out. An item qualifies when it is
     * required and has fewer images than minimumImageCount.
     */
    fun getImageRequireList() {
        // With minimumImageCount 2 and the item required, 1 image id qualifies, 2 do not, and a
        // null list does not.
        imageRequireCheckList = allCheckList.filter {
            it.driverInquiryImageIdsList != null &&
                    it.driverInquiryImageIdsList.size < it.minimumImageCount
                    && it.isImageRequired == true
        }
    }


    /**
     * Items with a null driverIsHealthy appear in neither this list nor the next.
     */
    fun getIsHealthyList() {
        isHealthyCheckList = allCheckList.filter {
            it.driverIsHealthy == true
        }
    }


    /**
     * Only items answered explicitly as false are included.
     */
    fun getNotHealthyList() {
        notHealthyCheckList = allCheckList.filter {
            it.driverIsHealthy == false
        }
    }


    /**
     * Unanswered items are included only when they are marked nullable.
     */
    fun getNullHealthyList() {
        nullHealthyCheckList = allCheckList.filter {
            it.driverIsHealthy == null && it.isNullable == true
        }
    }


    /**
     * Compares with equals before updating. MutableStateFlow itself also skips values equal to the
     * current one.
     */
    fun updateCurrentCheckListItem(checkListGeneratedOnLocal: CheckListGeneratedOnLocal) {
        Timber.d("updateCurrentCheckListId")
        viewModelScope.launch {
            if (currentCheckListItem.value != checkListGeneratedOnLocal) {
                currentCheckListItem.update {
                    checkListGeneratedOnLocal
                }
            }
        }
    }

    /**
     * Finds the item in filteredCheckList, sends the answer, updates allCheckList and then moves
     * the focus forward unless the item still needs images.
     */
    fun isHealthyUpdate(id: String, state: RadioButtonState) {
        viewModelScope.launch {
            val newItem = filteredCheckList.find {
                it.id == id
            }
            // indexOf gives -1 when the id is not in the filtered list, so the advance below then
            // moves to 0.
            currentActiveItemIndex = filteredCheckList.indexOf(newItem)
            Timber.d("isHealthyUpdate Index $currentActiveItemIndex")
            allCheckList = allCheckList.map {
                if (it.id == id) {
                    // putCheckListAnswer launches its own coroutine, so the map continues without
                    // waiting for the request.
                    putCheckListAnswer(
                        checklistId = it.id,
                        description = it.descriptionState.text.toString(),
                        isHealthy = state.state
                    )
                    // Only the matching item changes. The copy keeps its description and image
                    // lists.
                    it.copy(
                        driverIsHealthy = state.state
                    )
                } else {
                    it
                }
            }

            // to scroll to the next item automatically after the isHealthy state changes
            if (newItem?.isImageRequired == true &&
                newItem.driverInquiryImageIdsList != null &&
                newItem.driverInquiryImageIdsList.size < newItem.minimumImageCount
            ) {
                // The list stays on this item only when the image count is below the
                // minimum. Equal to the minimum still advances.
                return@launch
            }
            // Advances one position from the index found above.
            setCheckListIndex()
        }
    }

    /**
     * Marks every item healthy locally only. No answer is sent to the server from here.
     */
    fun updateAllCheckListTrue() {
        viewModelScope.launch {
            allCheckList = allCheckList.map {
                it.copy(
                    driverIsHealthy = true
                )
            }
        }
    }

    /**
     * Only the item with the matching id gets the new list. An unknown id leaves the contents
     * unchanged.
     */
    fun technicalManagerImageListUpdate(checkListId: String, imageIds: List<String>) {
        allCheckList = allCheckList.map {
            if (it.id == checkListId) {
                it.copy(
                    technicalManagerImageIdsList = imageIds
                )
            } else {
                it
            }
        }
    }

    /**
     * Used after each image-list reply. Its replacement is what getImageRequireList later counts.
     */
    fun driverInquiryImageListUpdate(checkListId: String, imageIds: List<String>) {
        allCheckList = allCheckList.map {
            if (it.id == checkListId) {
                it.copy(
                    driverInquiryImageIdsList = imageIds
                )
            } else {
                it
            }
        }
    }

    /**
     * Accepts null as well as true or false.
     */
    fun updateIsEligibleToSend(state: Boolean?) {
        isEligibleToSend.update {
            state
        }
    }

    /**
     * put Check List answer for each item
     */

    fun putCheckListAnswer(
        checklistId: String,
        description: String?,
        isHealthy: Boolean?
    ) {

        // Each call sends a single-item answer list. It emits Loading, then waits one second
        // before building the request.
        viewModelScope.launch {
            _responseCheckListAnswer.emit(ApiResult.Loading)
            delay(1000.milliseconds)
            val answerCheckListRequest = AnswersItem(
                checkListId = checklistId,
                description = description,
                driverIsHealthy = isHealthy
            )

            val result = technicalInspectionRepository.driverInspectionAnswer(
                listOf(
                    answerCheckListRequest
                )
            )
            // On failure, eligibility is left as it was.
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _responseCheckListAnswer.emit(ApiResult.Error())
            }
            if (result is ApiResult.Success) {
                // Eligibility is taken from each successful answer response.
                updateIsEligibleToSend(result.data.isEligibleToSend)
                _responseCheckListAnswer.emit(result)
            }
        }
    }

    // handle permission state

    val showLocationPermissionDialog = MutableStateFlow(false)

    /**
     * Flag the screen reads to show the device-location dialog, set through
     * updateShowEnableDeviceLocationDialog.
     */
    val showLocationDialog = MutableStateFlow(false)

    /**
     * Flag the screen reads to open app settings for location permissions.
     */
    val launchAppSettingForLocationPermissions = MutableStateFlow(false)


    /**
     * Replaces the permission dialog flag with the given value.
     */
    fun updateShowLocationPermissionDialog(show: Boolean) {
        showLocationPermissionDialog.update {
            show
        }
    }

    /**
     * Replaces the app-settings flag with the given value.
     */
    fun updateLaunchAppSettingForLocationPermissions(launch: Boolean) {
        launchAppSettingForLocationPermissions.update {
            launch
        }
    }

    /**
     * Replaces the device-location dialog flag with the given value.
     */
    fun updateShowEnableDeviceLocationDialog(show: Boolean) {
        showLocationDialog.update {
            show
        }
    }
}
