/*
 * Turns a camera bitmap into an uploaded checklist image and reports how the upload goes.
 * postUploadImageFile writes the bitmap to a temp JPEG in the cache directory, shrinks it with
 * Compressor under maxFileSizeInByte, and sends it as a multipart "file" part. Upload progress
 * goes to uploadImageProgressCount as it happens. On success, postCheckListImageUploadedCreate
 * links the file name to checkList, latitude and longitude, and puts the final result in
 * uploadImageFile. getMaxAllowedFileSize and those three fields must be set before an upload for
 * their values to be used, and resetState returns the result to None.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCheckListImageCreate
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseUploadImageCreate
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.retrofitUploadCount.CountingRequestBody
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.size
import java.io.File
import java.io.FileOutputStream
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class CameraWithFrameViewModel @Inject constructor(
    private val driverInspectionRepository: DriverInspectionRepository,
    private val globalNetworkRepository: GlobalNetworkRepository,
    internal val errorHandler: GlobalErrorHandler
) : ViewModel() {


    /**
     * Upload progress as a whole percent from 0 to 100, written only by the counting callback in
     * postUploadImageFile.
     */
    internal val _uploadImageProgressCount = MutableStateFlow(0)
    val uploadImageProgressCount: StateFlow<Int>
        get() = _uploadImageProgressCount

    /**
     * Starts as None and becomes Error when saving, uploading or the checklist request fails; it
     * becomes Success only with the checklist-image response, not the file-upload response.
     */
    internal val _uploadImageFile: MutableStateFlow<ApiResult<ResponseUploadImageCreate>> =
        MutableStateFlow(ApiResult.None)
    var uploadImageFile = _uploadImageFile.asStateFlow()
    var checkList: CheckListGeneratedOnLocal? = null
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Size cap in bytes passed to Compressor, 512 * 1000 = 512000 until getMaxAllowedFileSize
     * replaces it.
     */
    var maxFileSizeInByte: Long = 512 * 1000 // 500KB


    fun getMaxAllowedFileSize() {
        viewModelScope.launch {
            val response = globalNetworkRepository.getInspectionGeneralSetting("DriverInspectionFileMaxAllowedSizeInBytes")
            if (response is ApiResult.Success) {
                // Only a Success response changes the cap: the first setting's value is parsed as
                // a Long, and a null value falls back to 512000.
                val setting = response.data.first()
                maxFileSizeInByte = setting.value?.toLong() ?: (512 * 1000)
            }
        }
    }

    fun postUploadImageFile(localContext: Context, bitmap: Bitmap) {
        viewModelScope.launch {
            val bitmapTempFile = File.createTempFile("DRV_", ".jpg", localContext.cacheDir)
            saveBitmapOnTempFile(bitmapTempFile, bitmap)
            // saveBitmapOnTempFile deletes the file when writing fails, so a missing file here
            // means the save failed and no compression is attempted.
            if (!bitmapTempFile.exists()) {
                _uploadImageFile.emit(ApiResult.Error())
                return@launch
            }
            val compressedFile = compressImage(localContext, bitmapTempFile)
            // The uncompressed temp file is removed once Compressor has produced its output, so
            // only the compressed file is uploaded.
            bitmapTempFile.delete()

            // Publishes the upload progress as a percentage
            val counting: (Long, Long) -> Unit = { bytesWritten, contentLength ->
                viewModelScope.launch {
                    // Multiplying by 1.0 first makes this a double division; for example, 256000
                    // of 512000 bytes gives 0.5, which is emitted as 50.
                    val progress = 1.0 * bytesWritten / contentLength
                    _uploadImageProgressCount.emit((100 * progress).toInt())
                }
            }
            val response = driverInspectionRepository.postUploadTechnicalInspectionImage(
                MultipartBody.Part.createFormData(
                    "file",
                    compressedFile.name,
                    CountingRequestBody(compressedFile.asRequestBody("image/jpeg".toMediaType()), counting)
                )
            )
            // The compressed file is deleted whatever the result, but its name is still passed to
            // the checklist request below.
            compressedFile.delete()

            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _uploadImageFile.emit(ApiResult.Error())
            }
            if (response is ApiResult.Success) {
                // The second request runs only after the file upload succeeds, and sends just the
                // compressed file's name as fileName.
                postCheckListImageUploadedCreate(compressedFile.name)
            }
        }
    }

    internal suspend fun saveBitmapOnTempFile(
        bitmapTempFile: File,
        bitmapImage: Bitmap,
    ) {

        // The JPEG write runs on the IO dispatcher so the file write stays off the caller's
        // thread.
        withContext(Dispatchers.IO) {
            try {
                FileOutputStream(bitmapTempFile).use { out ->
                    bitmapImage.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        out
                    ) //100 is the best quality possible
                }
            } catch (e: Exception) {
                // A write failure is logged and the temp file is removed, so the caller can
                // report an error instead of compressing it.
                e.printStackTrace()
                bitmapTempFile.delete()
            }
        }
    }

    internal suspend fun compressImage(
        localContext: Context,
        bitmapFile: File
    ): File {

        val compressedFile = Compressor.compress(localContext, bitmapFile) {
            // Scales to width 1024 as JPEG at quality 80, then the size constraint keeps shrinking
            // the output toward maxFileSizeInByte.
            default(width = 1024, format = Bitmap.CompressFormat.JPEG, quality = 80)
            size(maxFileSizeInByte) // set the output file maximum size to MAXIMUM ALLOWED FILE SIZE
        }
        return compressedFile
    }

    fun postCheckListImageUploadedCreate(fileName: String) {
        viewModelScope.launch {

            // checklistId is null when checkList was never set, and latitude and longitude may
            // also be null.
            val postModel = PostCheckListImageCreate(
                fileName = fileName,
                latitude = latitude,
                checklistId = checkList?.id,
                longitude = longitude,
            )
            val response = driverInspectionRepository.postCreateCheckListImage(postModel)

            if (response is ApiResult.Error) {
                errorHandler.handleError(response)
                _uploadImageFile.emit(ApiResult.Error())
            }
            if (response is ApiResult.Success) {
                _uploadImageFile.emit(response)
            }
        }
    }

    fun resetState() {
        viewModelScope.launch {
            // Setting None again lets observers tell a new upload attempt apart from the last
            // Success or Error.
            _uploadImageFile.emit(ApiResult.None)
        }

    }
}
