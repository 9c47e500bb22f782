/*
 * Stand-in for the cropper core of the krop library (package com.attafitamim.krop.core.crop),
 * whose Android artifacts Maven Central does not serve. Only what this app calls: an ImageCropper
 * whose crop() suspends while ImageCropperDialog shows its CropState, then cuts the chosen region
 * out of the bitmap and scales it down to the maximum size asked for.
 */
package com.attafitamim.krop.core.crop

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import com.attafitamim.krop.core.images.ImageSrc
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred

sealed interface CropResult {
    data class Success(val bitmap: ImageBitmap) : CropResult
    data object Cancelled : CropResult
}

/** The source could not be read as an image. */
enum class CropError : CropResult { LoadingError }

data class AspectRatio(val x: Int, val y: Int)

/** The outline the crop region is drawn with. */
class CropShape(val shape: Shape)

val rectCropShape = CropShape(RectangleShape)

/** Draws [count] lines across the crop region each way. */
class CropperStyleGuidelines(val count: Int)

class CropperStyle(
    val guidelines: CropperStyleGuidelines?,
    val aspects: List<AspectRatio>,
    val shapes: List<CropShape>,
)

fun cropperStyle(
    guidelines: CropperStyleGuidelines?,
    aspects: List<AspectRatio>,
    shapes: List<CropShape>,
) = CropperStyle(guidelines, aspects, shapes)

/** One crop in progress: the source and the region chosen so far, in image pixels. */
class CropState internal constructor(
    val src: ImageSrc,
    private val result: CompletableDeferred<Rect?>,
) {
    private val bounds = Rect(Offset.Zero, Size(src.bitmap.width.toFloat(), src.bitmap.height.toFloat()))
    var region by mutableStateOf(bounds)
        private set

    /** Sets the largest region of this aspect ratio, centred in the image. */
    fun lockAspect(aspect: AspectRatio) {
        val scale = min(bounds.width / aspect.x, bounds.height / aspect.y)
        region = Rect(Offset.Zero, Size(aspect.x * scale, aspect.y * scale)).translate(
            bounds.center - Offset(aspect.x * scale / 2, aspect.y * scale / 2)
        )
    }

    /** Moves the region by [pan] and scales it about its centre by [zoom], inside the image. */
    fun transform(pan: Offset, zoom: Float) {
        val fit = min(bounds.width / region.width, bounds.height / region.height)
        val factor = zoom.coerceAtLeast(16f / min(region.width, region.height)).coerceAtMost(fit)
        val size = Size(region.width * factor, region.height * factor)
        val centre = region.center + pan
        val left = (centre.x - size.width / 2).coerceIn(0f, bounds.width - size.width)
        val top = (centre.y - size.height / 2).coerceIn(0f, bounds.height - size.height)
        region = Rect(Offset(left, top), size)
    }

    fun done(accept: Boolean) {
        result.complete(if (accept) region else null)
    }
}

class ImageCropper {
    var cropState: CropState? by mutableStateOf(null)
        internal set
}

@Composable
fun rememberImageCropper(): ImageCropper = remember { ImageCropper() }

/** Shows [src] for cropping and waits for the user; the result is at most [maxResultSize]. */
suspend fun ImageCropper.crop(src: ImageSrc?, maxResultSize: IntSize?): CropResult {
    if (src == null) return CropError.LoadingError
    val result = CompletableDeferred<Rect?>()
    cropState = CropState(src, result)
    val region = try {
        result.await()
    } finally {
        cropState = null
    } ?: return CropResult.Cancelled

    val source = src.bitmap.asAndroidBitmap()
    val left = region.left.roundToInt().coerceIn(0, source.width - 1)
    val top = region.top.roundToInt().coerceIn(0, source.height - 1)
    var cropped = Bitmap.createBitmap(
        source, left, top,
        region.width.roundToInt().coerceIn(1, source.width - left),
        region.height.roundToInt().coerceIn(1, source.height - top),
    )
    if (maxResultSize != null) {
        val scale = min(maxResultSize.width.toFloat() / cropped.width, maxResultSize.height.toFloat() / cropped.height)
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(
                cropped,
                (cropped.width * scale).roundToInt().coerceAtLeast(1),
                (cropped.height * scale).roundToInt().coerceAtLeast(1),
                true,
            )
        }
    }
    return CropResult.Success(cropped.asImageBitmap())
}
