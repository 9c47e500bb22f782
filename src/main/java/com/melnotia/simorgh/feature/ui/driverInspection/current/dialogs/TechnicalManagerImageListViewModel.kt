/*
 * Keeps the checklist item whose manager images are on screen, loads that item's image list and
 * deletes single images. Each request reports through its own StateFlow of ApiResult.
 * updateCurrentCheckListItem has to run first: it stores the item and optional coordinates, then
 * starts the load, which reads the item's id. Both requests emit Loading, then either Success with
 * the repository result or a bare Error, and the full failure goes to the shared error handler.
 * deleteCheckListImage does not reload the list.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCheckListInquiryImageList
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseDeleteImageCreate
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.DriverInspectionAPIEndPoints
import com.melnotia.simorgh.feature.ui.driverInspection.current.CheckListGeneratedOnLocal
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TechnicalManagerImageListViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Compose state, so composables that read it recompose when a new item is selected; only
     * updateCurrentCheckListItem sets it.
     */
    var checkListItem: CheckListGeneratedOnLocal? by mutableStateOf(null)
        private set

    private val _managerImageListState =
        MutableStateFlow<ApiResult<ResponseCheckListInquiryImageList>>(
            ApiResult.None
        )
    var managerImageListState: StateFlow<ApiResult<ResponseCheckListInquiryImageList>> =
        _managerImageListState.asStateFlow()

    private val _responseDeleteCheckListImage =
        MutableStateFlow<ApiResult<ResponseDeleteImageCreate>>(
            ApiResult.None
        )
    var deleteCheckListImage: StateFlow<ApiResult<ResponseDeleteImageCreate>> =
        _responseDeleteCheckListImage.asStateFlow()

    /**
     * Coordinates given with the last selected item, or null when the caller passes none.
     */
    var longitude: Double? = null
    var latitude: Double? = null

    fun updateCurrentCheckListItem(
        item: CheckListGeneratedOnLocal,
        longitude: Double? = null,
        latitude: Double? = null
    ) {
        checkListItem = item
        this.longitude = longitude
        this.latitude = latitude
        // Loads right away so the shown image list matches the item just stored.
        getCheckListTechnicalManagerImageList()
    }

    fun getCheckListTechnicalManagerImageList() {
        // The id is read before launch, so the request uses the item that was current at call time
        // even if another item is selected before the coroutine runs.
        val targetId = checkListItem?.id
        viewModelScope.launch {
            _managerImageListState.emit(ApiResult.Loading)
            // targetId must be non-null, meaning an item with an id was selected first; otherwise
            // the !! throws NullPointerException inside the coroutine.
            val result =
                driverInspectionRepository.getChecklistDriverInquiryImageList(
                    DriverInspectionAPIEndPoints.getDriverInquiryCheckListImageDto(
                        targetId!!
                    )
                )
            if (result is ApiResult.Success) {
                _managerImageListState.emit(result)
            } else if (result is ApiResult.Error) {
                // Here Error is emitted before the handler runs, the reverse of the order in
                // deleteCheckListImage.
                _managerImageListState.emit(
                    ApiResult.Error()
                )
                errorHandler.handleError(result)
            }

        }
    }

    /**
     * imageId is nullable in the signature, but the !! below requires a real id.
     */
    fun deleteCheckListImage(imageId: String?) {
        viewModelScope.launch {
            _responseDeleteCheckListImage.emit(
                ApiResult.Loading
            )
            val result =
                driverInspectionRepository.deleteCheckListImage(imageId!!)
            // The handler gets the full error; collectors get only a bare Error.
            if ((result is ApiResult.Error)) {
                errorHandler.handleError(result)
                _responseDeleteCheckListImage.emit(
                    ApiResult.Error()
                )
            }
            if (result is ApiResult.Success) {
                _responseDeleteCheckListImage.emit(result)
            }
        }
    }
}
