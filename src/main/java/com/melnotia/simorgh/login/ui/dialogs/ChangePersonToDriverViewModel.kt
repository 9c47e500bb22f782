/*
 * Hilt-injected view model for a dialog that switches the user's role to driver. It exposes two
 * state flows for the UI to observe. The first turns true once the stored access token is cleared.
 * The second carries the result of the change request, moving from None to Loading and then to
 * Success or Error. All work runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.melnotia.simorgh.login.ui.dialogs

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnotia.simorgh.core.data.repository.UserDataRepository
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePersonToDriverViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userDataRepository: UserDataRepository,
    private val driverLoginNetworkRepository: LoginNetworkRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {
    /**
     * Starts false and is only ever set to true here, so observers react to one transition.
     */
    private val _clearUserData = MutableStateFlow(false)
    val clearUserData = _clearUserData.asStateFlow()
    /**
     * Starts at None so the UI can tell "not yet requested" apart from Loading.
     */
    val _responseChangePersonToDriver: MutableStateFlow<ApiResult<Unit>> =
        MutableStateFlow(ApiResult.None)
    var responseChangePersonToDriver: StateFlow<ApiResult<Unit>> =
        _responseChangePersonToDriver.asStateFlow()

    /**
     * The token is cleared before true is emitted, so observers that react to the flag find the
     * token already gone.
     */
    fun clearUserDataAndLogoutUser() {
        viewModelScope.launch {
            userDataRepository.clearAccessToken()
            _clearUserData.emit(true)
        }
    }

    /**
     * The flag is saved asynchronously, and callers do not wait for the save to finish.
     */
    fun setUserIsLogin(isLogin: Boolean) {
        viewModelScope.launch {
            userDataRepository.setUserIsLogin(isLogin)
        }
    }

    fun changePersonToDriver() {
        // The network call runs on the IO dispatcher; emitting to a MutableStateFlow from that
        // thread is allowed.
        viewModelScope.launch(Dispatchers.IO) {
            _responseChangePersonToDriver.emit(ApiResult.Loading)
            val response = driverLoginNetworkRepository.putChangePersonToDriver()

            // The error goes to the global handler first and is then published, so shared handling
            // runs before the dialog reacts.
            if (response is ApiResult.Error){
                errorHandler.handleError(response)
                _responseChangePersonToDriver.emit(response)
            }

            if (response is ApiResult.Success){
                _responseChangePersonToDriver.emit(response)

            }
        }
    }
}
