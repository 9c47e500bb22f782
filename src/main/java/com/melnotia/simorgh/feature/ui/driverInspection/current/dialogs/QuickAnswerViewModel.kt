/*
 * Sends a "driver is healthy" answer for a batch of checklist ids and reports the request's
 * progress as a StateFlow. putCheckListAnswer moves the state from None to Loading, then to
 * Success with the repository result, or to a bare Error after the failure goes to the shared
 * error handler. resetState puts it back to None before the next submission.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.technicalInspection.AnswersItem
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseAnswerCheckList
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QuickAnswerViewModel @Inject constructor(
    private val technicalInspectionRepository: DriverInspectionRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    /**
     * Backing flow that only this class writes; it starts at None so collectors see no request
     * yet.
     */
    private val _responseCheckListAnswer =
        MutableStateFlow<ApiResult<ResponseAnswerCheckList>>(ApiResult.None)
    var responseCheckListAnswer: StateFlow<ApiResult<ResponseAnswerCheckList>> =
        _responseCheckListAnswer.asStateFlow()

    /**
     * Each id becomes one AnswersItem with driverIsHealthy set to true, so ids "a" and "b" produce
     * two answers.
     */
    fun putCheckListAnswer(
        checkListIdList: List<String>
    ) {
        val list = mutableListOf<AnswersItem>()
        viewModelScope.launch {
            _responseCheckListAnswer.emit(
                ApiResult.Loading
            )
            checkListIdList.forEach {
                list.add(
                    AnswersItem(
                        checkListId = it,
                        driverIsHealthy = true
                    )
                )
            }
            // distinct() keeps the first of any equal answers, so the same id passed twice is not
            // sent twice.
            val result =
                technicalInspectionRepository.driverInspectionAnswer(list.distinct())
            // The full error result goes to the handler first; collectors then get an Error
            // without its details.
            if ((result is ApiResult.Error)) {
                errorHandler.handleError(result)
                _responseCheckListAnswer.emit(
                    ApiResult.Error()
                )
            }
            if (result is ApiResult.Success) {
                _responseCheckListAnswer.emit(result)
            }
        }
    }

    /**
     * Clears a finished Success or Error so the screen does not act on it again.
     */
    fun resetState() {
        viewModelScope.launch {
            _responseCheckListAnswer.emit(
                ApiResult.None
            )
        }
    }
}
