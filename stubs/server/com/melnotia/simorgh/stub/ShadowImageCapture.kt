package com.melnotia.simorgh.stub

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/*
 * Test stand-in for the device camera. Under Robolectric CameraX starts but finds no camera, so nothing
 * binds and ImageCapture.takePicture can't take a still. This Robolectric shadow of ImageCapture answers
 * takePicture(executor, callback) as a camera does: it hands the callback, on the given executor, one
 * JPEG still (a plain 640x480 frame). Use with @Config(shadows = [ShadowImageCapture::class],
 * instrumentedPackages = ["androidx.camera.core"]).
 */
@Implements(ImageCapture::class)
class ShadowImageCapture {

    @Implementation
    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        executor.execute { callback.onCaptureSuccess(JpegStill(jpeg)) }
    }

    private class JpegStill(bytes: ByteArray) : ImageProxy {
        private val plane = object : ImageProxy.PlaneProxy {
            private val buffer = ByteBuffer.wrap(bytes)
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = buffer
        }
        private var crop = Rect(0, 0, 640, 480)
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, 640, 480) }
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = 480
        override fun getWidth() = 640
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
        override fun getImage() = null
    }
}
