/*
 * Turns stored user data into UI state, shows a one-second snackbar status, and checks on creation
 * whether the installed build must be updated. Creation calls getForceAppVersion, which sets
 * IsUpdate, fetches the server's version list and, only on ApiResult.Success, hands it to
 * checkAppVersion. checkAppVersion compares the server's required version with the installed
 * versionCode and writes the force-update flag and release-note preferences through
 * userDataRepository. changeAppVersionInfo stores the release-note version that later checks
 * compare against.
 */
package com.melnotia.simorgh

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.RXStatus
import com.melnotia.simorgh.core.data.enums.LogoutStatus
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import com.melnotia.simorgh.core.model.prefrences.AppUpdateState
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.general.ResponseApplicationVersions
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    @ApplicationContext
    val context: Context,
    val userDataRepository: UserDataRepository,
    private val globalNetworkRepository: GlobalNetworkRepository,
) : ViewModel() {

    /**
     * Starts as Loading and maps each userData emission to Success; the upstream stays collected
     * for five seconds after the last subscriber leaves, so a quick resubscribe reuses it.
     */
    val uiState: StateFlow<MainActivityUiState> = userDataRepository.userData
        .map {
            MainActivityUiState.Success(it)
        }
        .stateIn(
            scope = viewModelScope,
            initialValue = MainActivityUiState.Loading,
            started = SharingStarted.WhileSubscribed(5_000),
        )

    private val _rxStatus = MutableStateFlow<RXStatus>(RXStatus.None)
    var rxStatus = _rxStatus.asStateFlow()

    init {
        getForceAppVersion()
    }

    /**
     * Emits the given status, then resets to None one second later, so collectors see a
     * short-lived value.
     */
    fun showRXSnackBar(rxState: RXStatus) {
        viewModelScope.launch {
            _rxStatus.emit(rxState)
            delay(1000.milliseconds)
            _rxStatus.emit(RXStatus.None)
        }
    }

    fun clearUserDataPreferences(logoutStatus: LogoutStatus) {
        viewModelScope.launch {
            if (logoutStatus == LogoutStatus.Logout) {
                val now = userDataRepository.preferences.first().jwtToken
            }
            // Runs for every LogoutStatus value, not only Logout.
            userDataRepository.clearAccessToken()
        }
    }

    private fun getForceAppVersion() {
        viewModelScope.launch {
            // Set before the request, so a failed or non-Success result leaves IsUpdate rather
            // than a ForceUpdate from an earlier run.
            userDataRepository.setAppNeedForceUpdate(AppUpdateState.IsUpdate)
            val result = globalNetworkRepository.getApplicationVersions()
            if (result is ApiResult.Success) {
                checkAppVersion(result.data)
            }
        }
    }

    private suspend fun checkAppVersion(serverVersionCode: ResponseApplicationVersions) {
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)

            val currentVersionCode = packageInfo.versionCode
            // A null version or non-numeric text returns here, leaving the IsUpdate state set
            // before the request.
            val serverVersion =
                serverVersionCode.latestIsRequiredandActiveVersion?.versionNumber?.toIntOrNull()
                    ?: return
            Timber.d("serverVersion $serverVersion currentVersionCode $currentVersionCode")
            // Example: server 42 and installed 40 give ForceUpdate; server 40 and installed 40
            // take the else branch.
            if (serverVersion > currentVersionCode) {
                userDataRepository.setAppNeedForceUpdate(AppUpdateState.ForceUpdate)
                //bad version
            } else {
                userDataRepository.setAppNeedForceUpdate(AppUpdateState.IsUpdate)
                //good version
                val releaseVersion = userDataRepository.appVersionInfo.first()
                // Example: stored 40 and installed 41 turn the note on and store 41, so on the
                // next check 41 > 41 is false and the note is not flagged again.
                if (currentVersionCode > releaseVersion) {
                    userDataRepository.setAppReleaseNoteShow(true)
                    userDataRepository.setReleaseNoteAppVersion(currentVersionCode)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // The force-update state stays whatever was set before this call.
            e.printStackTrace()
        }
    }

    /**
     * checkAppVersion compares against this stored value, so storing the installed code stops the
     * release note from being flagged for that build.
     */
    fun changeAppVersionInfo(currentAppVersion: Int) {
        viewModelScope.launch {
            userDataRepository.setReleaseNoteAppVersion(currentAppVersion)
        }
    }
}
