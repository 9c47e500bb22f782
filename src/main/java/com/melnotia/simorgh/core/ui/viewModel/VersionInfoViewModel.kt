/*
 * On creation, fetches the latest active app version on the IO dispatcher, compares its numeric
 * version number with the installed package's versionCode, and publishes a VersionInfo through a
 * read-only state flow. Repository errors go to the global error handler. changeCurrentAppVersion
 * separately saves the installed versionCode to the user data repository as the release-note
 * version.
 */
package com.melnotia.simorgh.core.ui.viewModel

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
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
class VersionInfoViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val userDataRepository: UserDataRepository,
    private val globalNetworkRepository: GlobalNetworkRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Writable source behind responseApplicationVersion; being private, only this class emits into
     * it.
     */
    private val _responseApplicationVersion = MutableStateFlow<ApiResult<VersionInfo>>(ApiResult.None)
    var responseApplicationVersion: StateFlow<ApiResult<VersionInfo>> = _responseApplicationVersion.asStateFlow()

    init {
        getApplicationVersions()
    }

    /**
     * Stores the installed versionCode as the release-note app version; if the package lookup
     * throws NameNotFoundException, the trace is printed and nothing is saved.
     */
    fun changeCurrentAppVersion() {
        viewModelScope.launch {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val versionCode = packageInfo.versionCode
                userDataRepository.setReleaseNoteAppVersion(versionCode)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun getApplicationVersions() {
        // Runs on the IO dispatcher, so the network call and the package lookup in checkAppVersion
        // stay off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            _responseApplicationVersion.emit(ApiResult.Loading)
            val response = globalNetworkRepository.getApplicationVersions()
            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
            }

            if (response is ApiResult.Success) {
                // A missing latestActiveVersion passes null for both values, which checkAppVersion
                // treats as no update needed.
                checkAppVersion(response.data.latestActiveVersion?.versionNumber, response.data.latestActiveVersion?.versionName)
            }
        }
    }

    suspend fun checkAppVersion(serverVersionCode: String?, serverVersionName: String?) {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionCode = packageInfo.versionCode
            // The server number must parse as an Int and exceed the installed code: "42" against
            // 40 sets the flag true, while "40", "4.2" or null all give false; the server name is
            // passed on either way.
            if (serverVersionCode?.toIntOrNull()?.let { it > versionCode } == true) {
                _responseApplicationVersion.emit(ApiResult.Success(VersionInfo(true, serverVersionName)))
            } else {
                _responseApplicationVersion.emit(ApiResult.Success(VersionInfo(false, serverVersionName)))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
