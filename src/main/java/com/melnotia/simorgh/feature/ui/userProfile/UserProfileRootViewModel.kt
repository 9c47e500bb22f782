/*
 * Backs the user profile screen: it loads the profile details and the profile picture through the
 * network repository and publishes each as an ApiResult state flow, which goes None, then Loading,
 * then the result. Errors from either request go to the global error handler and are still
 * published. refreshData runs once at creation and can be called again later. The view model also
 * maps stored user data to theme settings and exposes the app version name once
 * getApplicationVersionName is called.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.data.enums.SettingsUiState
import com.melnotia.simorgh.core.data.enums.UserEditableSettings
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.utils.extentionFunctions.removeBase64Tag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileRootViewModel @Inject constructor(
    private val profileNetworkRepository: ProfileNetworkRepository,
    private val userDataRepository: UserDataRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Holds None until the first request starts.
     */
    private val _userProfileState =
        MutableStateFlow<ApiResult<ResponseUserProfile?>>(ApiResult.None)
    var userProfileState: StateFlow<ApiResult<ResponseUserProfile?>> =
        _userProfileState.asStateFlow()

    private val _userProfileImageState =
        MutableStateFlow<ApiResult<Bitmap>>(ApiResult.None)
    var userProfileImageState =
        _userProfileImageState.asStateFlow()
    /**
     * Publishes Loading before the call, then always publishes the result, with errors also passed
     * to the handler first.
     */
    private fun userProfileDetails() {
        viewModelScope.launch {
            _userProfileState.emit(ApiResult.Loading)
            val result = profileNetworkRepository.getUserProfileDetails()
            if (result is ApiResult.Error) errorHandler.handleError(result)
            _userProfileState.emit(result)
        }
    }

    /**
     * On success the state is set only inside decodeBase64ProfileImage. A result that is neither
     * Success nor Error leaves the state at Loading.
     */
    private fun userProfileImage() {
        viewModelScope.launch {
            _userProfileImageState.emit(ApiResult.Loading)
            val result = profileNetworkRepository.getUserProfilePicture()
            if (result is ApiResult.Success) {
                decodeBase64ProfileImage(result.data)
            }
            if (result is ApiResult.Error) {
                errorHandler.handleError(result)
                _userProfileImageState.emit(result)
            }
        }
    }

    // Turns the base64 picture payload into a bitmap and publishes it, or an error when it can't.
    private suspend fun decodeBase64ProfileImage(body: String?) {
        // A null, empty or whitespace-only payload becomes an Error without any decode attempt.
        if (body.isNullOrBlank()) {
            _userProfileImageState.emit(ApiResult.Error(message = "Invalid or empty image data"))
            return
        }

        // A null bitmap here means the payload could not be decoded.
        val bitmap = body.removeBase64Tag()

        if (bitmap != null) {
            _userProfileImageState.emit(ApiResult.Success(bitmap))
        } else {
            _userProfileImageState.emit(ApiResult.Error(message = "Failed to decode image"))
        }
    }

    /**
     * Each helper only launches its own coroutine in viewModelScope and returns at once. So each
     * await ends before its request does, and the two loads run side by side.
     */
    fun refreshData(needThreadDelay: Boolean = false) {
        viewModelScope.launch {
            // With the flag set, both loads wait 2000 ms before starting.
            if (needThreadDelay) delay(2000)
            async(Dispatchers.IO) {
                userProfileDetails()
            }.await()
            async(Dispatchers.IO) {
                userProfileImage()
            }.await()
        }
    }

    /**
     * Starts the first load as soon as the view model is created.
     */
    init {
        refreshData()
    }

    /**
     * Each user data emission becomes a Success holding brand, dynamic color and dark theme
     * config. Until the first one arrives, the value is Loading, and the upstream stays collected
     * for 5000 ms after the last subscriber leaves.
     */
    val settingsUiState: StateFlow<SettingsUiState> =
        userDataRepository.userData
            .map {
                SettingsUiState.Success(
                    settings = UserEditableSettings(
                        brand = it.themeBrand,
                        useDynamicColor = it.useDynamicColor,
                        darkThemeConfig = it.darkThemeConfig
                    ),
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
                initialValue = SettingsUiState.Loading,
            )

    /**
     * Stays empty until getApplicationVersionName succeeds.
     */
    private val _versionName = MutableStateFlow("")
    val versionName: StateFlow<String> = _versionName.asStateFlow()
    /**
     * Reads the version of this app's own package. A null versionName keeps the previous value,
     * and a NameNotFoundException is only printed.
     */
    fun getApplicationVersionName(context: Context) {
        viewModelScope.launch {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.versionName?.let { _versionName.emit(it) }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
