/*
 * Backs the disclaimer screen with three state flows: the latest disclaimer fetched from the
 * network repository, the result of signing it, and the state of a file download. Creating the
 * view model starts the disclaimer fetch, while signing and downloading run only when the UI calls
 * them. Each call launches a coroutine in the view model scope and emits a loading or
 * zero-progress state before the outcome; network errors go to the shared error handler instead of
 * the flows.
 */
package com.melnotia.simorgh.core.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.enums.DownloadFileState
import com.melnotia.simorgh.core.network.postModel.PostSignDisclaimer
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.general.ResponseLatestDisclaimer
import com.melnotia.simorgh.core.network.responseModel.general.ResponseSignLatestDisclaimer
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.utils.file.FileDownloadManager
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DisclaimerViewModel @Inject constructor(
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val errorHandler: GlobalErrorHandler,
    private val fileDownloadManager: FileDownloadManager
) : ViewModel() {

    /**
     * Moves from None to Loading and then to Success, which carries the disclaimer with its
     * reformatted date.
     */
    val disclaimerState = MutableStateFlow<ApiResult<ResponseLatestDisclaimer>>(ApiResult.None)
    val signDisclaimerState = MutableStateFlow<ApiResult<ResponseSignLatestDisclaimer>>(ApiResult.None)
    var downloadFileUiState = MutableStateFlow<DownloadFileState>(DownloadFileState.None)

    init {
        // Runs during construction, so the fetch starts as soon as the view model exists; calling
        // the method again repeats the cycle from Loading.
        disclaimerContentDetails()
    }

    fun disclaimerContentDetails() {
        viewModelScope.launch {
            disclaimerState.emit(ApiResult.Loading)
            val response = globalNetworkRepository.getLatestDisclaimer()
            if(response is ApiResult.Error) errorHandler.handleError(response)
            if(response is ApiResult.Success<ResponseLatestDisclaimer>) {
                // Replace the server timestamp with a Jalali "date - time" string for display
                val mData = response.data.run {
                    // The data class copy keeps every other field of the response and replaces
                    // only enableDateTime, so the emitted value no longer holds the raw server
                    // timestamp.
                    this.copy(
                        enableDateTime = PersianDateUtils.serverDateTimeToJalali(this.enableDateTime).run {
                            this.jalaliFullDate + " - " + this.jalaliTime
                        }
                    )
                }
                disclaimerState.emit(ApiResult.Success(mData))
            }
        }
    }

    fun postSignLatestDisclaimer(id: String) {
        viewModelScope.launch {
            signDisclaimerState.emit(ApiResult.Loading)
            val signDisclaimer = PostSignDisclaimer(disclaimerId = id)
            val response = globalNetworkRepository.postSignLatestDisclaimer(signDisclaimer)
            if(response is ApiResult.Error) errorHandler.handleError(response)
            // Only a success result reaches this flow, so after Loading it changes again only when
            // signing succeeds.
            if(response is ApiResult.Success<ResponseSignLatestDisclaimer>) {
                signDisclaimerState.emit(response)
            }
        }
    }

    fun onDownloadClick() {
        viewModelScope.launch {
            // Progress 0 is shown before the download starts; this method emits no later progress,
            // only the final complete or error state.
            downloadFileUiState.emit(DownloadFileState.OnDownloading(progress = 0))
            val result = fileDownloadManager.downloadFile()
            if (result.success) {
                // A successful result must carry a file path, name and MIME type, because each one
                // is force-unwrapped here.
                downloadFileUiState.emit(DownloadFileState.OnComplete(
                    filePath = result.filePath!!,
                    fileName = result.fileName!!,
                    mimeType = result.mimeType!!
                ))
            } else {
                downloadFileUiState.emit(DownloadFileState.OnError(errorMessage = result.error.toString()))
            }
        }
    }
}
