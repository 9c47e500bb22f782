/*
 * Loads the user's refresh-token list and revokes single tokens, publishing each request as an
 * ApiResult state flow that goes from None to Loading to Success or Error. The list loads once
 * when the view model is created and again on each getMyRefreshTokens call, which also resets the
 * revoke state to None. On success, each item's creation time is turned into a Jalali
 * date-and-time string before the list is published. Errors go to the shared error handler first,
 * and then a new Error value is emitted.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.profile.MyRefreshTokensValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.api.profile.ProfileApiEndPoints
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyRefreshTokensViewModel @Inject constructor(
    private val profileNetworkRepository: ProfileNetworkRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    private val _responseMyRefreshTokens = MutableStateFlow<ApiResult<List<MyRefreshTokensValueItem>>>(ApiResult.None)
    val responseMyRefreshTokens: StateFlow<ApiResult<List<MyRefreshTokensValueItem>>> = _responseMyRefreshTokens.asStateFlow()

    /**
     * Reset to None on every list reload, so an earlier revoke result does not carry over into a
     * refreshed screen.
     */
    private val _responseRevokeToken = MutableStateFlow<ApiResult<Unit>>(ApiResult.None)
    var responseRevokeToken = _responseRevokeToken.asStateFlow()

    /**
     * Starts the first fetch as the view model is built, so the screen needs no call of its own to
     * get the initial list.
     */
    init {
        getMyRefreshTokens()
    }

    fun getMyRefreshTokens() {
        viewModelScope.launch {
            _responseRevokeToken.emit(ApiResult.None)
            _responseMyRefreshTokens.emit(ApiResult.Loading)
            // Any result other than Error or Success falls into the empty branch, which leaves the
            // list state at Loading.
            when (val result = profileNetworkRepository.getUserRefreshTokens(url = ProfileApiEndPoints.MyRefreshTokens())) {
                is ApiResult.Error -> {
                    errorHandler.handleError(result)
                    // Emits a new Error built with default arguments, not the repository's result,
                    // so details reach only the error handler.
                    _responseMyRefreshTokens.emit(ApiResult.Error())
                }

                is ApiResult.Success -> {
                    val responseData = result.data
                    // Each item is rebuilt with userIP and id unchanged, while createdTime becomes
                    // the Jalali full date, then " - ", then the Jalali time.
                    val mainDataList = responseData.value.map { myRefreshTokensValueItem ->
                        MyRefreshTokensValueItem(
                            userIP = myRefreshTokensValueItem.userIP,
                            createdTime = PersianDateUtils.serverDateTimeToJalali(serverDateTime = myRefreshTokensValueItem.createdTime).let { dateTimeJalali ->
                                dateTimeJalali.jalaliFullDate + " - " + dateTimeJalali.jalaliTime
                            },
                            id = myRefreshTokensValueItem.id,
                        )
                    }

                    _responseMyRefreshTokens.emit(
                        ApiResult.Success(
                            data = mainDataList,
                        )
                    )
                }

                else -> {}
            }
        }
    }

    fun revokeToken(tokenId: String) {
        viewModelScope.launch {
            _responseRevokeToken.emit(ApiResult.Loading)
            when (val result = profileNetworkRepository.deleteRevokeToken(tokenId = tokenId)) {
                is ApiResult.Error -> {
                    errorHandler.handleError(result)
                    _responseRevokeToken.emit(ApiResult.Error())
                }

                is ApiResult.Success -> {
                    // The repository's Success is emitted as is, and the token list is not fetched
                    // again here, so a revoked token stays in the list until getMyRefreshTokens
                    // runs.
                    _responseRevokeToken.emit(result)
                }

                else -> {}
            }
        }
    }
}
