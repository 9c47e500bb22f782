package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.network.retrofit.NetworkModule

/**
 * Load state of one checklist image as [FullScreenCheckListImageDialog] reads it: Loading until
 * the download ends, then Success with the decoded bitmap, or Error.
 */
sealed interface State<out T> {
    data object Loading : State<Nothing>
    data class Success<out T>(val data: T) : State<T>
    data class Error(val throwable: Throwable) : State<Nothing>
}

/**
 * Downloads the checklist image [imageServerId] from the endpoint of [imageSource] (driver
 * images, or the technical inspection inquiry images) and passes each load state to [content].
 * A thumbnail is decoded at thumbnail size.
 */
@Composable
fun SetupState(
    context: Context,
    isThumbnail: Boolean,
    imageServerId: String?,
    imageSource: CheckListImageSource,
    content: @Composable (State<Bitmap?>) -> Unit
) {
    val state by produceState<State<Bitmap?>>(State.Loading, imageServerId, imageSource, isThumbnail) {
        value = State.Loading
        val imagePath = if (imageSource == CheckListImageSource.DRIVER_INQUIRY)
            "DriverInspectionChecklistImage"
        else
            "TechnicalInspectionChecklistInquiryImage"
        val request = ImageRequest.Builder(context)
            .data("${NetworkModule.baseUrl}Inspection/api/$imagePath/DownloadById/$imageServerId")
            .diskCachePolicy(CachePolicy.ENABLED)
            .allowHardware(false)
            .apply { if (isThumbnail) size(THUMBNAIL_SIZE_PX) }
            .build()
        value = when (val result = SingletonImageLoader.get(context).execute(request)) {
            is SuccessResult -> State.Success(result.image.toBitmap())
            is ErrorResult -> State.Error(result.throwable)
        }
    }
    content(state)
}

private const val THUMBNAIL_SIZE_PX = 256
