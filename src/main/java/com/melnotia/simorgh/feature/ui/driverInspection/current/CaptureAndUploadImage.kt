/*
 * Takes one picture through the given ImageCapture, then hands the resulting bitmap and context to
 * the view model's upload call, strictly in that order.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat

suspend fun captureAndUploadImage(
    imageCapture: ImageCapture,
    localContext: Context,
    viewModel: CameraWithFrameViewModel,

) {
    // The capture call is given the main thread's executor from this context.
    val executor = ContextCompat.getMainExecutor(localContext)
    val bitmap = imageCapture.takePictureBitmap(executor)
    viewModel.postUploadImageFile(localContext, bitmap)
}
