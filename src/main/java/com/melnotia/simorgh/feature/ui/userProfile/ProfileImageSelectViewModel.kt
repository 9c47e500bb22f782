/*
 * Crops an image chosen by the user, encodes the result as a base64 PNG string and uploads it as
 * the profile image, exposing the upload state as a StateFlow. showCropImage suspends on the
 * cropper, and a successful crop is compressed, encoded and handed to postSaveProfileImage. That
 * method runs the network call on the IO dispatcher and emits Loading and then the result. Crop
 * errors go into the Compose state error, kept apart from the network result.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.attafitamim.krop.core.crop.CropError
import com.attafitamim.krop.core.crop.CropResult
import com.attafitamim.krop.core.crop.ImageCropper
import com.attafitamim.krop.core.crop.imageCropper
import com.attafitamim.krop.core.images.toImageSrc
import com.melnotia.simorgh.core.network.postModel.PutUpdateProfileImage
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUpdateProfileImage
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileImageSelectViewModel @Inject constructor(
    val profileNetworkRepository: ProfileNetworkRepository,
    private val errorHandler: GlobalErrorHandler) : ViewModel() {
    val imageCropper: ImageCropper = imageCropper()
    /**
     * Holds null until a crop fails; it is only ever assigned a CropError and is not reset to null
     * by a later success.
     */
    val error: MutableState<CropError?> = mutableStateOf(null)

    /**
     * Starts as ApiResult.None, so collectors can tell that no upload has been tried yet.
     */
    private val _responseSaveProfileImage: MutableStateFlow<ApiResult<ResponseUpdateProfileImage>> =
        MutableStateFlow<ApiResult<ResponseUpdateProfileImage>>(ApiResult.None)
    var responseSaveProfileImage: StateFlow<ApiResult<ResponseUpdateProfileImage>> =
        _responseSaveProfileImage.asStateFlow()


    fun showCropImage(uri: Uri, localContext: Context) {
        viewModelScope.launch {
            // crop suspends until the crop finishes, and the type of the returned result selects
            // one of the three branches below.
            val result = imageCropper.crop(uri?.toImageSrc(localContext))
            when (result) {
                CropResult.Cancelled -> {
                    // Cropping canceled by the user; nothing to do.
                }

                is CropError -> {
                    error.value = result
                }

                is CropResult.Success -> {
                    val bitmap = result.bitmap.asAndroidBitmap()
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // PNG is lossless, so Bitmap.compress ignores the quality value 80 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream)
                    val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
                    // NO_WRAP keeps the encoded text on one line with no newline characters, so it
                    // can go into the request body as it is.
                    val base64String = Base64.encodeToString(byteArray, Base64.NO_WRAP)
                    // postSaveProfileImage starts its own coroutine, so this call returns at once
                    // and the log line runs before the upload has finished.
                    postSaveProfileImage(base64String)
                    Timber.d("base64String %s", base64String)
                }
            }
        }
    }

    private fun postSaveProfileImage(base64Image: String) {
        viewModelScope.launch(Dispatchers.IO){
            _responseSaveProfileImage.emit(ApiResult.Loading)
            val postRegisterModel = PutUpdateProfileImage("image/png", base64Image)
            val result = profileNetworkRepository.putUpdateProfileImage(postRegisterModel)
            // An error is passed to the global handler and is still emitted below, so this
            // screen's collectors also receive the Error.
            if (result is ApiResult.Error){
                errorHandler.handleError(result)
            }
            _responseSaveProfileImage.emit(result)
        }
    }

}
