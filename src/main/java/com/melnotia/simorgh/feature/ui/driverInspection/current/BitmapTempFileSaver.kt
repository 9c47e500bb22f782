/*
 * Writes the bitmap to the given file as a JPEG at quality 100, replacing any earlier contents;
 * errors are printed and swallowed, so the caller never sees a failure.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

internal class BitmapTempFileSaver(
    private val bitmapTempFile: File,
    private val bitmapImage: Bitmap,
) {
    fun save() {
        try {
            // use closes the stream even when compress throws.
            FileOutputStream(bitmapTempFile).use { out ->
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
