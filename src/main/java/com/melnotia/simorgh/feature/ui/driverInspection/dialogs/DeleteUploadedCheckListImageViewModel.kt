/*
 * Deletes an uploaded checklist image through the repository and exposes the request's progress as
 * a state flow for the dialog. A delete call moves the state from None to Loading and then to
 * Success or Error. resetState puts it back to None, so that a later collector does not act on an
 * earlier result.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteUploadedCheckListImageViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    private val _responseDeleteCheckListImage = MutableStateFlow<ApiResult<Unit>>(ApiResult.None)
    var responseDeleteCheckListImage: StateFlow<ApiResult<Unit>> = _responseDeleteCheckListImage.asStateFlow()


    fun deleteCheckListImage(imageId: String?) {
        viewModelScope.launch {
            _responseDeleteCheckListImage.emit(ApiResult.Loading)
            // Callers must pass a non-null id despite the nullable parameter, because the id is
            // force-unwrapped here after Loading has already been emitted.
            val response = driverInspectionRepository.deleteCheckListImage(imageId!!)
            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _responseDeleteCheckListImage.emit(ApiResult.Error())

            }
            if (response is ApiResult.Success) {
                // A new Success(Unit) is emitted rather than the repository's own response object.
                _responseDeleteCheckListImage.emit(ApiResult.Success(Unit))
            }

        }
    }

    fun resetState() {
        viewModelScope.launch {
            _responseDeleteCheckListImage.emit(ApiResult.None)
        }
    }


}
