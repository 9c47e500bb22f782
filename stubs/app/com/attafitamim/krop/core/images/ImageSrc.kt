/*
 * Stand-in for the image sources of the krop library (package com.attafitamim.krop.core.images),
 * whose Android artifacts Maven Central does not serve. Only what this app calls: an image read
 * from a content URI into a bitmap for the cropper.
 */
package com.attafitamim.krop.core.images

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A decoded image to crop. */
class ImageSrc(val bitmap: ImageBitmap)

/** Decodes the image behind this URI; null when it can't be opened or isn't an image. */
suspend fun Uri.toImageSrc(context: Context): ImageSrc? = withContext(Dispatchers.IO) {
    runCatching {
        context.contentResolver.openInputStream(this@toImageSrc)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()?.let { ImageSrc(it.asImageBitmap()) }
}
