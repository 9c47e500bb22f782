/*
 * Sends a technical manager's rejection of an inspection and exposes its progress as a state flow
 * for the dialog to collect. Each call launches a coroutine in the view-model scope that first
 * sets Loading, then awaits the repository call and then publishes the outcome.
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
class DeclineInspectionViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Starts as None, so collectors see no result until a rejection is requested.
     */
    private val _responseRejectTechnicalInspection = MutableStateFlow<ApiResult<Unit>>(ApiResult.None)
    var responseRejectTechnicalInspection: StateFlow<ApiResult<Unit>> = _responseRejectTechnicalInspection.asStateFlow()
    fun rejectTechnicalInspection(technicalInspectionId: String) {
        viewModelScope.launch {
            _responseRejectTechnicalInspection.emit(ApiResult.Loading)
            val response = driverInspectionRepository.rejectByTechnicalManager(technicalInspectionId)

            // The full error response goes to the shared error handler, while collectors only
            // receive a bare Error that carries no details.
            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _responseRejectTechnicalInspection.emit(ApiResult.Error())
            }
            if (response is ApiResult.Success) {
                _responseRejectTechnicalInspection.emit(response)
            }


        }
    }
}
