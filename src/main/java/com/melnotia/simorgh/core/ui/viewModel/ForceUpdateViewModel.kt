/*
 * Loads the application versions once, when the view model is created, and exposes the version
 * name of the latest required and active version as a nullable string flow; error results go to
 * the shared error handler.
 */
package com.melnotia.simorgh.core.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.general.ResponseApplicationVersions
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForceUpdateViewModel @Inject constructor(
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val errorHandler: GlobalErrorHandler
): ViewModel() {

    /**
     * Null both before the response arrives and when the response has no required active version,
     * so collectors cannot tell these two cases apart from this flow alone.
     */
    val versionNameState = MutableStateFlow<String?>(null)

    init {
        getApplicationVersion()
    }

    fun getApplicationVersion() {
        viewModelScope.launch {
            val response = globalNetworkRepository.getApplicationVersions()
            if(response is ApiResult.Error) errorHandler.handleError(response)
            if(response is ApiResult.Success<ResponseApplicationVersions>) {
                val newVersionName = response.data.run { this.latestIsRequiredandActiveVersion?.versionName }
                versionNameState.emit(newVersionName)
            }
        }
    }
}
