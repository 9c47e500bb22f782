/*
 * Drives the screen where a driver fills in the checklist of their current inspection. It loads
 * the inspection header, turns the checklist into a numbered two-level tree, and loads, answers
 * and attaches photos to one checklist item at a time. Two shared ids steer everything:
 * currentDriverInspectionId must be set before any inspection-level fetch, and currentCheckListId
 * must be set before item details, image lists, uploads or answers are requested. Each network
 * call emits Loading, then either passes the error to GlobalErrorHandler and emits a bare Error,
 * or emits Success with converted data. Loading the checklist rebuilds the ordered id list that
 * next/previous navigation and the first/last flags index into, so it should run before
 * navigating.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.SaveStateTechnicalInspection
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.MappedChecklistValueItem
import com.melnotia.simorgh.core.model.RadioButtonState
import com.melnotia.simorgh.core.model.toMappedChecklistValueItem
import com.melnotia.simorgh.core.model.toMappedChecklistValueItemList
import com.melnotia.simorgh.core.network.mapModel.MyTechnicalInspectionValueItem
import com.melnotia.simorgh.core.network.postModel.technicalInspection.AnswersItem
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCheckListImageCreate
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseAnswerCheckList
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCheckListInquiryImageList
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMissingItemsItem
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspectionChecklistValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.DriverInspectionAPIEndPoints
import com.melnotia.simorgh.core.network.retrofit.retrofitUploadCount.CountingRequestBody
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.size

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update

import kotlin.time.Duration.Companion.milliseconds

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Hilt supplies the two repositories and the error handler; every coroutine here runs in
 * viewModelScope, so in-flight requests are cancelled when the ViewModel is cleared.
 */
@HiltViewModel
class MyCurrentDriverInspectionCheckListViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Set from outside; both are sent with each image registration and stay null if no location
     * was ever provided.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    //save driver inspection id from previous screen
    var currentDriverInspectionId = MutableStateFlow("")
    /**
     * Must be called before getMyCurrentDriverInspection, the checklist fetch and the
     * missing-items fetch, which read the value when they run; until then they request with an
     * empty id.
     */
    fun updateDriverInspectionId(id: String) {
        currentDriverInspectionId.update { id }
    }

    /**
     * Overwritten by whichever of three server responses arrives last: the inspection header, an
     * image registration or an answer submission.
     */
    val isEligibleToSend = MutableStateFlow(false)
    /**
     * Stays -1 until findCheckListIndex runs after a checklist load with a non-empty current id,
     * and becomes -1 again when that id is not in checkListItemsId.
     */
    val indexOfCurrentCheckListItemInList = MutableStateFlow(-1)

    //save current checkListId
    var currentCheckListId = MutableStateFlow<String?>(null)

    //Save checkList Ids for use in NavigateNext or Previous button
    var checkListItemsId = mutableListOf<String>()

    var isSummaryScreenShow = MutableStateFlow(false)

    /**
     * Both counters are recounted from zero on every checklist load; an item whose driverIsHealthy
     * is false or null counts as not healthy.
     */
    var isHealthyCount = MutableStateFlow(0)
    var isNotHealthyCount = MutableStateFlow(0)

    //StateFlow for read myCurrentDriverInspection
    private val _driverInspectionState =
        MutableStateFlow<ApiResult<MyTechnicalInspectionValueItemEntity>>(ApiResult.None)
    var driverInspectionState = _driverInspectionState.asStateFlow()

    //StateFlow for read myCurrentDriverInspection CheckList Dto
    private val _driverInspectionCheckList =
        MutableStateFlow<ApiResult<List<ArchiveChecklistNode>>>(ApiResult.None)
    var driverInspectionCheckList = _driverInspectionCheckList.asStateFlow()

    //index of checklist items with all level
    val indexOfList = mutableIntStateOf(1)

    /**
     * Defaults to IsNotHealthy; its state value is what putCheckListAnswer sends as
     * driverIsHealthy.
     */
    var isHealthy = MutableStateFlow(RadioButtonState.IsNotHealthy)

    fun isHealthyUpdate(isHealthyRadioButtonState: RadioButtonState) {
        viewModelScope.launch {
            isHealthy.update {
                isHealthyRadioButtonState
            }
        }
    }

    //Description Text Field For DriverInspection Check List
    val descriptionInputState = TextFieldState()

    //For shows any errors related to the "Description" Text Field.
    val isDescriptionError: MutableState<Int?> = mutableStateOf(null)

    //Whether the current checklist item is the first or the last one
    var isCurrentItemFirst = MutableStateFlow(false)
    var isCurrentItemLast = MutableStateFlow(false)
    var saveState = MutableStateFlow<SaveStateTechnicalInspection>(SaveStateTechnicalInspection.JustSave)

    /**
     * Holds the single item shown on the details screen; its driverImageIdsList is filled only
     * when the item requires an image.
     */
    private val _checkListItemDetails =
        MutableStateFlow<ApiResult<MappedChecklistValueItem>>(ApiResult.None)
    var checkListItemDetails = _checkListItemDetails.asStateFlow()

    private val _checklistDriverImageListState =
        MutableStateFlow<ApiResult<ResponseCheckListInquiryImageList>>(ApiResult.None)
    var checklistDriverImageListState = _checklistDriverImageListState.asStateFlow()

    //default maximum file size in bytes
    var maxFileSizeInByte = 512000L

    //StateFlow for upload CheckList Dto Image
    internal val _uploadImageFile = MutableStateFlow<ApiResult<Unit>>(ApiResult.None)
    /**
     * Reports Error when either the upload or the later image registration fails, and Success only
     * after registration succeeds.
     */
    var uploadImageFile = _uploadImageFile.asStateFlow()

    //Progress bar for uploading data to server
    internal val _uploadImageProgressCount = MutableStateFlow(0)
    /**
     * Exposes the same MutableStateFlow typed as a read-only StateFlow; the getter returns that
     * instance on each access rather than wrapping it.
     */
    val uploadImageProgressCount: StateFlow<Int>
        get() = _uploadImageProgressCount

    private val _responseCheckListAnswer =
        MutableStateFlow<ApiResult<ResponseAnswerCheckList>>(ApiResult.None)
    var responseCheckListAnswer = _responseCheckListAnswer.asStateFlow()

    //fetch and StateFlow for show Missing Items Dto
    private val _driverInspectionMissingItems =
        MutableStateFlow<ApiResult<List<ResponseMissingItemsItem>>>(ApiResult.None)
    var driverInspectionMissingItems = _driverInspectionMissingItems.asStateFlow()

    //Show location permission dialog
    val showLocationPermissionDialog = MutableStateFlow(false)
    /**
     * The three dialog flags below are plain switches for the UI; nothing else in this ViewModel
     * reads them.
     */
    fun updateShowLocationPermissionDialog(show: Boolean) {
        showLocationPermissionDialog.update {
            show
        }
    }

    //Open app settings for location permissions
    val launchAppSettingForLocationPermissions = MutableStateFlow(false)
    fun updateLaunchAppSettingForLocationPermissions(launch: Boolean) {
        launchAppSettingForLocationPermissions.update {
            launch
        }
    }

    val showLocationDialog = MutableStateFlow(false)
    fun updateShowEnableDeviceLocationDialog(show: Boolean) {
        showLocationDialog.update {
            show
        }
    }


    fun updateIsSummaryScreenShowState(state: Boolean) {
        isSummaryScreenShow.update {
            state
        }
    }

    fun updateIsEligibleToSend(state: Boolean) {
        isEligibleToSend.update {
            state
        }
    }

    //region read myCurrentTechnicalInspection
    fun getMyCurrentDriverInspection() {
        viewModelScope.launch {
            _driverInspectionState.emit(ApiResult.Loading)
            // The request is built from the inspection id as it is at this moment, so changing the
            // id later does not affect a call already running.
            val requestBody =
                DriverInspectionAPIEndPoints.getMyCurrentDriverInspectionDtoById(currentDriverInspectionId.value)

            val result = driverInspectionRepository
                .getMyCurrentTechnicalInspection(requestBody)

            // Error and Success are checked separately; any other result kind leaves the state at
            // Loading.
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _driverInspectionState.emit(ApiResult.Error())
            }

            // Each mapped item gets its three server date-times rewritten as Jalali text, and a
            // null source field stays null. The sent-to and inspection-expiration values become
            // "date - time", while the certificate expiration keeps only the date.
            if (result is ApiResult.Success) {
                //Convert dates received from the server to Jalali dates
                MyTechnicalInspectionValueItem(result.data.value)
                    .map {
                        //Persian Time of Sent Certificate
                        val persianSentToSabafDateTime =
                            it.sentToSabafDateTime?.let { item ->
                                val jalaliDateTime = PersianDateUtils.serverDateTimeToJalali(item)
                                "${jalaliDateTime.jalaliFullDate} - ${jalaliDateTime.jalaliTime}"
                            }

                        //Persian Time of TechnicalManagerCertificate ExpirationDateTime
                        val persianTechnicalManagerCertificateExpirationDate = it
                            .technicalManagerCertificateExpirationDate
                            ?.let { item ->
                                val jalaliDateTime = PersianDateUtils.serverDateTimeToJalali(item)
                                jalaliDateTime.jalaliFullDate
                            }

                        //Persian Time of Expire DriverInspectionExpirationDateTime
                        val persianDriverInspectionExpirationDateTime = it
                            .driverInspectionExpirationDateTime
                            ?.let { item ->
                                val jalaliDateTime = PersianDateUtils.serverDateTimeToJalali(item)
                                "${jalaliDateTime.jalaliFullDate} - ${jalaliDateTime.jalaliTime}"
                            }

                        it.copy(
                            technicalManagerCertificateExpirationDate = persianTechnicalManagerCertificateExpirationDate,
                            driverInspectionExpirationDateTime = persianDriverInspectionExpirationDateTime,
                            sentToSabafDateTime = persianSentToSabafDateTime
                        )
                    }

                    .firstOrNull()
                    ?.also {

                        // Eligibility is updated before the success state is emitted, so
                        // collectors of the header already see the matching flag.
                        updateIsEligibleToSend(it.isEligibleToSend)

                        // When the mapping yields no item, the state goes back to None instead of
                        // Success.
                        _driverInspectionState.emit(
                            ApiResult.Success(it)
                        )
                    } ?: _driverInspectionState.emit(ApiResult.None)
            }
        }

    }
    //endregion

    //region fetch myCurrentTechnicalInspection CheckList
    fun getMyCurrentDriverInspectionCheckList() {
        viewModelScope.launch {
            _driverInspectionCheckList.emit(ApiResult.Loading)

            val requestBody =
                DriverInspectionAPIEndPoints.getMyDriverInspectionChecklistDto(currentDriverInspectionId.value)

            val result = driverInspectionRepository
                .getMyTechnicalInspectionChecklistDto(requestBody)

            // Only an Error ends in a failure state here; a Success continues into the tree build,
            // which emits the final state.
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _driverInspectionCheckList.emit(ApiResult.Error())
            }

            if (result is ApiResult.Success) {
                // Sorting by code fixes both the display numbering and the navigation order, since
                // children are later filtered out of this same sorted list; odataCount is passed
                // through as listCount on every node.
                val sortedListByCode =
                    result.data.value.sortedBy { it.code }
                //listCount for show item in which index
                showChildrenHierarchical(sortedListByCode, result.data.odataCount)
            }
        }
    }
    //endregion

    //region to build for List <ResponseChecklistValueItem> to Tree
    //build tree with map to entity object
    suspend fun showChildrenHierarchical(
        sortedListByCode: List<ResponseMyTechnicalInspectionChecklistValueItem>,
        listCount: Int?
    ) {
        //root items (without parent) with their children
        val nodeList = sortedListByCode
            .filter { it.parentDriverInspectionChecklistId == null }
            .map {
                // Only items with no parent become roots, and buildChecklistTree attaches just
                // their direct children, so a deeper descendant appears neither in the tree nor in
                // checkListItemsId. Because map runs eagerly, all numbering through indexOfList
                // happens here, before the reset below.
                buildChecklistTree(
                    allItems = sortedListByCode,
                    parent = it,
                    listCount = listCount
                )
            }

        // The reset comes after numbering so the next load starts counting at 1 again; the
        // numbering just built started from the value left over, which is 1 at construction and
        // after every finished load.
        indexOfList.intValue = 1
        // Ids are gathered in a local list and copied into checkListItemsId only after the walk
        // completes.
        val checkListItemsAllId = mutableListOf<String>()
        isHealthyCount.value = 0
        isNotHealthyCount.value = 0

        // Roots and their children are walked in tree order, so the id order matches indexOfItem:
        // with root A (children A1, A2) and root B, the ids are [A, A1, A2, B] and the numbers 1
        // to 4.
        nodeList.forEach {
            //Increase healthy or not healthy count
            checkListItemIsHealthy(it.parent)

            checkListItemsAllId.add(it.parent.id)
            if (it.children.isNotEmpty()) {
                it.children.forEach { childrenItem ->
                    //Increase healthy or not healthy count
                    checkListItemIsHealthy(childrenItem)

                    checkListItemsAllId.add(childrenItem.id)
                }
            }
        }
        checkListItemsId.clear()
        checkListItemsId.addAll(checkListItemsAllId)
        // The one-second pause delays the Success emission; until it ends the checklist state
        // stays Loading.
        delay(1000.milliseconds)
        _driverInspectionCheckList.emit(
            ApiResult.Success(
                nodeList
            )
        )

        // This runs after checkListItemsId is rebuilt, so the current item's position is taken
        // from the new order.
        findCheckListIndex()
    }

    private fun checkListItemIsHealthy(item: MappedChecklistValueItem) {
        if (item.driverIsHealthy == true) {
            increaseHealthyCount()
        } else {
            increaseNotHealthyCount()
        }
    }

    /**
     * A null or empty current id leaves the previously emitted index untouched.
     */
    private suspend fun findCheckListIndex() {
        if (!currentCheckListId.value.isNullOrEmpty()) {
            indexOfCurrentCheckListItemInList.emit(
                checkListItemsId.indexOf(currentCheckListId.value)
            )
        }
    }

    private fun increaseHealthyCount() {
        isHealthyCount.update {
            it + 1
        }
    }

    private fun increaseNotHealthyCount() {
        isNotHealthyCount.update {
            it + 1
        }
    }

    /**
     * The update is skipped when the id is unchanged; otherwise the assignment runs in a launched
     * coroutine.
     */
    fun updateCurrentCheckListId(id: String) {
        if (currentCheckListId.value != id) {
            viewModelScope.launch {
                currentCheckListId.update {
                    id
                }
            }
        }
    }

    //build a parent node with its direct children
    fun buildChecklistTree(
        allItems: List<ResponseMyTechnicalInspectionChecklistValueItem>,
        parent: ResponseMyTechnicalInspectionChecklistValueItem,
        listCount: Int?
    ): ArchiveChecklistNode {
        // The parent takes the current indexOfList value and each child takes the following ones,
        // in the code order of allItems. For a parent numbered 5 with two children, the children
        // get 6 and 7 and indexOfList ends at 8. Every node carries the same listCount.
        val mappedParent = parent
            .toMappedChecklistValueItem()
            //Add for showIndex item in list
            .copy(indexOfItem = indexOfList.intValue, listCount = listCount)

        //show index item
        indexOfList.intValue++

        val children = allItems
            .filter { it.parentDriverInspectionChecklistId == mappedParent.id }
            //convert child items to mapped items
            .toMappedChecklistValueItemList()
            .map {
                //For show index item in list
                val newItem = it.copy(indexOfItem = indexOfList.intValue, listCount = listCount)

                //show index item
                indexOfList.intValue++

                newItem
            }

        return ArchiveChecklistNode(mappedParent, children)
    }
    //endregion

    //region Collect Description when user inter any Characters
    @OptIn(FlowPreview::class)
    suspend fun run() {
        snapshotFlow { descriptionInputState.text }
            .debounce(500.milliseconds)
            .collectLatest { }
    }

    fun saveStateUpdate(saveState: SaveStateTechnicalInspection) {
        viewModelScope.launch {
            this@MyCurrentDriverInspectionCheckListViewModel.saveState.update {
                saveState
            }
        }
    }
    //endregion

    //region  CheckListItemDetails

    fun getCheckListItemDetails_2() {
        viewModelScope.launch {
            _checkListItemDetails.emit(ApiResult.Loading)

            // Requires currentCheckListId to be set; the !! throws NullPointerException inside the
            // coroutine when it is null.
            val result = driverInspectionRepository
                .getMyTechnicalInspectionChecklistDto(
                    DriverInspectionAPIEndPoints.getMyDriverInspectionChecklistDtoDetails(
                        currentDriverInspectionId.value,
                        currentCheckListId.value!!
                    )
                )

            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _checkListItemDetails.emit(ApiResult.Error())
            }

            // The details request is expected to return a single item; first() throws
            // NoSuchElementException if the list is empty.
            if (result is ApiResult.Success) {
                //item should have one item in list
                val checkListBody = result.data.value.sortedBy { it.code }
                    .toMappedChecklistValueItemList()
                    .first()

                // The image list is awaited before the details are emitted, so a Success for an
                // image-required item already carries the image ids; a failed image fetch leaves
                // an empty list.
                if (checkListBody.isImageRequired == true) {
                    checkListBody.apply {
                        driverImageIdsList = getCheckListDriverImageList()
                    }
                }

                _checkListItemDetails.emit(ApiResult.Success(checkListBody))
                // The first/last flags are refreshed only after a successful load, using the
                // checkListItemsId from the most recent checklist load.
                checkCurrentListItemIndex()
            }
        }
    }

    /**
     * Emits its own state flow and also returns the ids of the returned images; an error and an
     * empty result both return an empty list. Requires currentCheckListId to be non-null.
     */
    suspend fun getCheckListDriverImageList(): List<String> {
        _checklistDriverImageListState.emit(ApiResult.Loading)

        val result = driverInspectionRepository
            .getChecklistDriverInquiryImageList(
                DriverInspectionAPIEndPoints.getDriverInquiryCheckListImageDto(
                    currentCheckListId.value!!
                )
            )

        if (result is ApiResult.Error) {
            _checklistDriverImageListState.emit(ApiResult.Error())
            errorHandler.handleError(result)
        }

        if (result is ApiResult.Success) {
            _checklistDriverImageListState.emit(result)
            return result.data.value.map {
                it.id
            }
        }
        return emptyList()
    }
    //endregion

    //region DriverInspectionFileMaxAllowedSizeInBytes from global settings
    fun getMaxAllowedFileSize() {
        // Any non-success result keeps the current limit, while a success with no entry or a null
        // value resets it to 512000 bytes. The limit is read at compression time, so it affects
        // only uploads compressed after this call finishes.
        viewModelScope.launch {
            when (val result = globalNetworkRepository.getInspectionGeneralSetting(
                "DriverInspectionFileMaxAllowedSizeInBytes"
            )) {
                is ApiResult.Success -> {
                    val bytes = result.data.firstOrNull()?.value
                    //If the Key from API is null
                    maxFileSizeInByte = bytes?.toLong() ?: 512000L
                }

                else -> {}
            }
        }
    }
    //endregion

    //region Upload CheckList Image
    fun postUploadImageFile(localContext: Context, bitmap: Bitmap) {
        // Returns at once; the outcome arrives later through uploadImageFile.
        viewModelScope.launch {
            uploadImageFileBody(localContext, this@MyCurrentDriverInspectionCheckListViewModel, bitmap)
        }
    }

    /**
     * Saves the bitmap to a temp file, compresses it and uploads it with progress, then registers
     * the uploaded file for the current checklist item.
     */
    private suspend fun uploadImageFileBody(
        localContext: Context,
        model: MyCurrentDriverInspectionCheckListViewModel,
        bitmap: Bitmap
    ) {
        // The temp file lives in the app cache directory and is deleted as soon as the compressed
        // copy exists; the compressed file is deleted once the upload response returns, whatever
        // the result.
        val bitmapTempFile = File.createTempFile("DRV_", ".jpg", localContext.cacheDir)
        saveBitmapOnTempFile(bitmapTempFile, bitmap)
        val compressedFile = compressImage(localContext, bitmapTempFile)
        bitmapTempFile.delete()

        // CountingRequestBody invokes this callback as bytes are written; each call launches a
        // coroutine that hands the byte counts and this ViewModel to UploadProgressCounter.
        val counting: (Long, Long) -> Unit = { bytesWritten, contentLength ->
            viewModelScope.launch {
                UploadProgressCounter(bytesWritten, contentLength, model).count()
            }
        }
        // The part is sent under the form field name "file", with the compressed file's own name
        // and an image/jpeg media type.
        val response = driverInspectionRepository.postUploadTechnicalInspectionImage(
            MultipartBody.Part.createFormData(
                "file",
                compressedFile.name,
                CountingRequestBody(compressedFile.asRequestBody("image/jpeg".toMediaType()), counting)
            )
        )
        compressedFile.delete()

        if (response is ApiResult.Error) {
            errorHandler.handleError(response)
            _uploadImageFile.emit(ApiResult.Error())
        }
        if (response is ApiResult.Success) {
            // A successful upload only stores the file on the server; the name it returns must
            // still be registered against the current checklist item.
            postCheckListImageUploadedCreate(response.data.fileName)
        }
    }

    /**
     * The save runs on Dispatchers.IO, off the caller's thread, and this function suspends until
     * it finishes.
     */
    internal suspend fun saveBitmapOnTempFile(bitmapTempFile: File, bitmapImage: Bitmap) {
        withContext(Dispatchers.IO) {
            BitmapTempFileSaver(bitmapTempFile, bitmapImage).save()
        }
    }

    private suspend fun compressImage(localContext: Context, fileUri: Uri): File {
        val imageFilePath = withContext(Dispatchers.IO) {
            ImageRealPathReader(localContext, fileUri).read()
        }
        val imageFile = File(imageFilePath)
        return Compressor.compress(localContext, imageFile) {
            default(width = 1024, format = Bitmap.CompressFormat.JPEG, quality = 80)
            size(maxFileSizeInByte)
        }
    }

    /**
     * Caps the width at 1024 pixels as JPEG at quality 80, after which the size constraint lowers
     * quality step by step, aiming for maxFileSizeInByte; with the default limit that target is
     * 512000 bytes.
     */
    private suspend fun compressImage(localContext: Context, bitmapFile: File): File {
        return Compressor.compress(localContext, bitmapFile) {
            default(width = 1024, format = Bitmap.CompressFormat.JPEG, quality = 80)
            size(maxFileSizeInByte)
        }
    }

    //register the uploaded image for the current checklist item
    fun postCheckListImageUploadedCreate(fileName: String) {
        viewModelScope.launch {

            // Location is whatever latitude and longitude hold at this moment, null if they were
            // never set.
            val checkListImageCreate = PostCheckListImageCreate(
                checklistId = currentCheckListId.value,
                fileName = fileName,
                latitude = latitude,
                longitude = longitude
            )

            val requestModel = driverInspectionRepository
                .postCreateCheckListImage(checkListImageCreate)

            // On failure the item details are still reloaded, and Error is emitted for the upload.
            if (requestModel is ApiResult.Error) {
                errorHandler.handleError(requestModel)
                getCheckListItemDetails_2()
                _uploadImageFile.emit(ApiResult.Error())
            }

            // On success, eligibility is updated from the response. The checklist (for the healthy
            // counts and numbering) and the item details (for the new image id) are then reloaded
            // before Success is emitted. Both reloads are launched rather than awaited, so Success
            // can arrive before they finish.
            if (requestModel is ApiResult.Success) {
                updateIsEligibleToSend(requestModel.data.isEligibleToSend)
                getMyCurrentDriverInspectionCheckList()
                getCheckListItemDetails_2()
                _uploadImageFile.emit(ApiResult.Success(Unit))
            }
        }
    }
    //endregion

    //check for index of checkList item is last index or First or not
    fun checkCurrentListItemIndex() {
        // For example, ids [a, b, c] with current c give index 2, so last is true and first false.
        // A current id missing from the list gives -1, which sets neither flag unless the list is
        // empty; there -1 equals size - 1 and last becomes true.
        viewModelScope.launch {
            val indexOfCurrentItem = checkListItemsId.indexOf(currentCheckListId.value)

            isCurrentItemLast.emit(indexOfCurrentItem == checkListItemsId.size - 1)
            isCurrentItemFirst.emit(indexOfCurrentItem == 0)
        }
    }

    //For Navigate To Next CheckListItem Details or Summary
    fun goToNextCheckListItem() {
        // Forward navigation is valid only when isCurrentItemLast is false, because the next index
        // must exist or the lookup throws IndexOutOfBoundsException. A current id not in the list
        // gives -1, so forward navigation lands on the first item. Details and the checklist are
        // then reloaded.
        viewModelScope.launch {
            val indexOfCurrentItem = checkListItemsId.indexOf(currentCheckListId.value)
            updateCurrentCheckListId(checkListItemsId[indexOfCurrentItem + 1])

            getCheckListItemDetails_2()

            getMyCurrentDriverInspectionCheckList()
        }
    }

    //For Navigate To Previous CheckListItem Details
    fun goToPrevCheckListItem() {
        // Mirrors forward navigation and is valid only when isCurrentItemFirst is false: index 0
        // or a missing id (-1) makes the previous index negative, and the lookup throws.
        viewModelScope.launch {
            val indexOfCurrentItem = checkListItemsId.indexOf(currentCheckListId.value)
            updateCurrentCheckListId(checkListItemsId[indexOfCurrentItem - 1])

            getCheckListItemDetails_2()

            getMyCurrentDriverInspectionCheckList()
        }
    }

    fun putCheckListAnswer() {
        viewModelScope.launch {
            _responseCheckListAnswer.emit(ApiResult.Loading)

            // Loading is held for one second before the request is sent.
            delay(1000.milliseconds)

            // Each call sends exactly one answer, for the current checklist item, with the healthy
            // state and the description text as they stand after the delay.
            val item = AnswersItem(
                checkListId = currentCheckListId.value,
                driverIsHealthy = isHealthy.value.state,
                description = descriptionInputState.text.toString()
            )
            val myAnswerCheckListList = listOf(item)
            val result = driverInspectionRepository
                .driverInspectionAnswer(myAnswerCheckListList)
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _responseCheckListAnswer.emit(ApiResult.Error())
            }

            // Success updates eligibility from the response; this method does not reload the
            // checklist or the healthy counts.
            if (result is ApiResult.Success) {
                updateIsEligibleToSend(result.data.isEligibleToSend)
                _responseCheckListAnswer.emit(result)
            }
        }
    }

    //Fetch and show Missing Items
    fun getMyCurrentDriverInspectionMissingItems() {
        viewModelScope.launch {
            _driverInspectionMissingItems.emit(ApiResult.Loading)
            // The repository is given the raw inspection id here, not a request built from
            // DriverInspectionAPIEndPoints.
            val result = driverInspectionRepository.getMissingItems(currentDriverInspectionId.value)
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _driverInspectionMissingItems.emit(ApiResult.Error())
            } else if (result is ApiResult.Success) {
                // The list is only reordered by code before being emitted; no item is removed.
                val filteredAndSortedList =
                    result.data.sortedBy { it.code }
                _driverInspectionMissingItems.emit(
                    ApiResult.Success(filteredAndSortedList)
                )
            }
        }
    }
}
