/*
 * Loads FAQ content from the global network repository when created and publishes Loading, Error
 * or a sorted question list through faqState; getFAQ can be called again to reload.
 */
package com.melnotia.simorgh.core.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.general.QuestionsItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TechnicalIssueViewModel @Inject constructor(
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val errorHandler: GlobalErrorHandler
) : ViewModel() {

    val faqState = MutableStateFlow<ApiResult<List<QuestionsItem>>>(ApiResult.None)

    init {
        getFAQ()
    }

    fun getFAQ() {
        viewModelScope.launch {
            faqState.emit(ApiResult.Loading)
            val response = globalNetworkRepository.getFaq()
            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                // Error details go only to the global handler, and the state receives an empty
                // Error.
                faqState.emit(ApiResult.Error())
            }

            if (response is ApiResult.Success) {
                // Only the first returned item's questions are kept, sorted ascending by
                // orderNumber, so orders 3, 1, 2 become 1, 2, 3; an empty response list or null
                // questions gives an empty Success.
                faqState.emit(ApiResult.Success(response.data.firstOrNull()?.questions?.sortedBy { it.orderNumber }.orEmpty()))
            }
        }
    }
}
