/*
 * Uploads a chosen profile picture and exposes the request's progress and outcome as a StateFlow.
 * postSaveProfileImage turns the Compose bitmap into PNG bytes, Base64-encodes them, and sends
 * them with the image/png type. It emits Loading first and then whatever ApiResult the repository
 * returns. The flow holds None until the first upload starts.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs

import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.PutUpdateProfileImage
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUpdateProfileImage
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileImageSelectViewModel @Inject constructor(
    val profileNetworkRepository: ProfileNetworkRepository,
    private val errorHandler: GlobalErrorHandler,
) : ViewModel() {

    private val _responseSaveProfileImage =
        MutableStateFlow<ApiResult<ResponseUpdateProfileImage>>(ApiResult.None)
    var responseSaveProfileImage: StateFlow<ApiResult<ResponseUpdateProfileImage>> =
        _responseSaveProfileImage.asStateFlow()

    fun postSaveProfileImage(imageBitmap: ImageBitmap) {
        // The IO dispatcher keeps compression, encoding and the network call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            _responseSaveProfileImage.emit(ApiResult.Loading)
            val bitmap = imageBitmap.asAndroidBitmap()
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byte: ByteArray = stream.toByteArray()
            // NO_WRAP leaves out the line breaks Base64 would otherwise insert, so the payload
            // stays one continuous string.
            val base64String = Base64.encodeToString(byte, Base64.NO_WRAP)

            val image = PutUpdateProfileImage("image/png", base64String)
            val result = profileNetworkRepository.putUpdateProfileImage(image)
            // An error goes to the global error handler and is also emitted, so both the handler
            // and this screen's collector see it.
            if (result is ApiResult.Error) errorHandler.handleError(result)
            _responseSaveProfileImage.emit(result)
        }
    }

}
