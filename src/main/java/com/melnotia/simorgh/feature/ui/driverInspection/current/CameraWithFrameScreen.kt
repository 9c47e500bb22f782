/*
 * Shows a full-screen CameraX preview with an optional guide overlay for the requested frame type,
 * torch and lens-switch buttons, and a round shutter button that launches a capture-and-upload
 * through the view model. Screen inputs such as the checklist item and coordinates are pushed into
 * the view model from effects. The view model's upload result comes back as state that drives both
 * the loading UI and the onPhotoTaken callback. Camera binding runs in an effect keyed on the lens
 * direction. It waits for the PreviewView to be laid out, then binds one remembered Preview and
 * ImageCapture pair as a single use-case group. The file also provides a suspend wrapper that
 * turns an ImageCapture shot into an upright Bitmap, and a helper that suspends until a view has
 * been laid out.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseUploadImageCreate
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.component.cameraOverlay.FaceGuideOverlay
import com.melnotia.simorgh.core.ui.component.cameraOverlay.TireGuideOverlay
import com.melnotia.simorgh.core.ui.component.cameraOverlay.VehicleFrontFrameOverlay
import com.melnotia.simorgh.drivers.core.R
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * onPhotoTaken receives isEligibleToSend from a successful upload, or null when the upload ends in
 * an error.
 */
@Composable
fun CameraWithFrameScreen(
    viewModel: CameraWithFrameViewModel = hiltViewModel(),
    onPhotoTaken: (Boolean?) -> Unit,
    currentCheckListItem: CheckListGeneratedOnLocal?,
    imageFrameType: ImageFrameType,
    imageFrameTypeComment: String?,
    latitude: Double?,
    longitude: Double?,
) {
    // Collected with lifecycle awareness, so the upload state is read only while the screen's
    // lifecycle is at least started.
    val uploadImageFile by viewModel.uploadImageFile.collectAsStateWithLifecycle()
    // Keyed on the checklist item, so a new item re-requests the allowed file size and replaces
    // the view model's checklist; recompositions with the same item do nothing.
    LaunchedEffect(currentCheckListItem) {
        viewModel.getMaxAllowedFileSize()
        viewModel.checkList = currentCheckListItem
    }
    // Coordinates are copied into view model fields rather than passed at capture time, so the
    // last values seen here are the ones the view model holds.
    LaunchedEffect(latitude, longitude) {
        viewModel.latitude = latitude
        viewModel.longitude = longitude
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    LaunchedEffect(uploadImageFile) {
        when (uploadImageFile) {
            is ApiResult.Success<ResponseUploadImageCreate> -> {
                // The smart cast is not available on a delegated property, hence the explicit cast
                // to read the response data.
                onPhotoTaken((uploadImageFile as ApiResult.Success<ResponseUploadImageCreate>).data.isEligibleToSend)
                viewModel.resetState()
            }

            is ApiResult.Error -> {
                // On error the state is reset before the callback, while on success the callback
                // runs first; onPhotoTaken(null) signals that no eligibility value exists.
                viewModel.resetState()
                onPhotoTaken(null)
            }

            ApiResult.None -> Unit

            ApiResult.Loading -> Unit
        }
    }

    // state
    var lensFacing by rememberSaveable { mutableIntStateOf(CameraSelector.LENS_FACING_BACK) }
    // Torch state and the bound camera use plain remember, so after a configuration change they
    // start over, while lensFacing survives it.
    var torchOn by remember { mutableStateOf(false) }
    var camera by remember { mutableStateOf<Camera?>(null) }


    // Both flags start false and are filled in by the binding effect, so the flip button stays
    // disabled until the camera provider has answered.
    var hasFront by remember { mutableStateOf(false) }
    var hasBack by remember { mutableStateOf(false) }


    // Derived on each recomposition from the bound camera; while camera is null this is false and
    // the torch button is disabled.
    val hasFlash = camera?.cameraInfo?.hasFlashUnit() == true
    val flipEnabled = hasFront && hasBack


    // one stable preview
    val previewView = remember {
        // FILL_CENTER scales the preview to cover the view and crops the overflow; COMPATIBLE mode
        // renders through a TextureView.
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }
    val preview = remember { Preview.Builder().build() }
    // Built once and reused across lens switches, so every rebind hands the same capture instance
    // to the new camera.
    val imageCapture = remember {
        ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()
    }


    // bind/rebind whenever the lens changes
    LaunchedEffect(lensFacing) {
        // Suspends until the process-wide camera provider is ready; this effect is cancelled and
        // restarted whenever lensFacing changes.
        val provider = ProcessCameraProvider.awaitInstance(context)

        // availability flags
        hasBack = provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
        // Availability is refreshed on every run, before the early return below, so the flip
        // button reflects the device even when the chosen lens is missing.
        hasFront = provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)

        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // If the requested lens does not exist, nothing is unbound or rebound, and camera keeps
        // its previous value.
        if (!provider.hasCamera(selector)) return@LaunchedEffect

        awaitLayout(previewView) // wait until the preview view is laid out

        // The surface provider is attached only after layout, when the PreviewView can supply a
        // surface of its real size.
        preview.surfaceProvider = previewView.surfaceProvider
        // Grouping the two use cases with the PreviewView's viewport makes the captured image use
        // the same crop as what the user sees; if viewPort is still null the group is built
        // without one.
        val group = UseCaseGroup.Builder()
            .addUseCase(preview)
            .addUseCase(imageCapture)
            .apply { previewView.viewPort?.let { setViewPort(it) } }
            .build()

        // Everything is unbound first because the same preview and capture instances are about to
        // be bound to a different camera selector.
        provider.unbindAll()
        camera = provider.bindToLifecycle(lifecycleOwner, selector, group)

        // A freshly bound camera starts with the torch off, so the flag is cleared to keep the
        // button in step; the torch effect then reruns because camera changed.
        torchOn = false
    }

    // apply torch changes
    LaunchedEffect(camera, torchOn) {
        val cam = camera ?: return@LaunchedEffect
        // Reruns on every camera or toggle change; cameras without a flash unit ignore the toggle.
        if (cam.cameraInfo.hasFlashUnit()) cam.cameraControl.enableTorch(torchOn)
    }


    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Camera preview (screen)
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())

        // At most one guide overlay is drawn, chosen by imageFrameType; any other frame type shows
        // the bare preview.
        if (imageFrameType == ImageFrameType.UserImage) {
            FaceGuideOverlay(modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize())
        }
        if (imageFrameType == ImageFrameType.VehicleFrontView) {
            VehicleFrontFrameOverlay(modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize())
        }
        if (imageFrameType == ImageFrameType.Tire) {
            TireGuideOverlay(modifier = Modifier
                .align(Alignment.Center)
                .fillMaxSize())
        }

        // Top-right stack with the camera buttons, followed by the optional full-width instruction
        // text passed in as imageFrameTypeComment.
        Column(
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Top-right camera controls
            Row(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Toggling only flips local state; the torch effect above applies it to the
                // hardware.
                FilledIconButton(
                    onClick = { torchOn = !torchOn },
                    enabled = hasFlash,
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.Black.copy(alpha = 0.4f),
                        contentColor = if (torchOn) Color.Yellow else Color.White,
                        disabledContainerColor = Color.Black.copy(alpha = 0.2f),
                        disabledContentColor = Color.Gray
                    )
                ) {
                    Icon(
                        if (torchOn) androidx.compose.material.icons.Icons.Default.FlashOn else androidx.compose.material.icons.Icons.Default.FlashOff,
                        contentDescription = "Torch"
                    )
                }
                // Switching the lens changes the key of the binding effect, which rebinds both use
                // cases to the other camera.
                FilledIconButton(
                    onClick = {
                        lensFacing =
                            if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
                    },
                    enabled = flipEnabled,
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = Color.Black.copy(alpha = 0.4f),
                        contentColor = Color.White
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Cameraswitch,
                        contentDescription = "Switch camera"
                    )
                }
            }
            if (imageFrameTypeComment != null) {
                labelW400MelnoTia(
                    modifier = Modifier.fillMaxWidth(),
                    text = imageFrameTypeComment,
                    textColor = Color.White,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp
                )
            }
        }

        // Bottom controls
        AnimatedVisibility(
            visible = uploadImageFile is ApiResult.Loading,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // Shown only while the upload state is Loading, in the same bottom-centre spot the
            // shutter button uses otherwise.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoadingStateList(
                    paddingTop = 16.dp,
                    paddingBottom = 8.dp,
                    description = stringResource(R.string.uploading_data)
                )
                Spacer(
                    modifier = Modifier.height(12.dp)
                )
            }
        }
        // The shutter is removed during Loading, so a second capture cannot be started while an
        // upload is in progress.
        if (uploadImageFile !is ApiResult.Loading) {
            // The capture runs in the composition's coroutine scope, so leaving the screen cancels
            // a capture that has not finished.
            Button(
                onClick = {
                    scope.launch { captureAndUploadImage(imageCapture, context, viewModel) }

                },
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White
                ),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = 32.dp)
                    .size(72.dp)
            ) { }
        }


    }
}


@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
fun CameraWithFrameScreenVehicleFramePreview(modifier: Modifier = Modifier) {
    SimorghTheme {

    }
}

@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
fun CameraWithFrameScreenUserImagePreview(modifier: Modifier = Modifier) {
    SimorghTheme {

    }
}

@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
@Composable
fun CameraWithFrameScreenTirePreview(modifier: Modifier = Modifier) {
    SimorghTheme {

    }
}

/**
 * Bridges the callback-based takePicture into a suspend call that returns a Bitmap or throws the
 * ImageCaptureException from onError.
 */
suspend fun ImageCapture.takePictureBitmap(executor: Executor): Bitmap =
    suspendCancellableCoroutine { cont ->
        takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // The bitmap is copied out before the ImageProxy is closed, because the proxy's
                // buffers are released on close.
                val bmp = image.toBitmap()
                val rotation = image.imageInfo.rotationDegrees
                image.close()
                // When the sensor reports a rotation, a new bitmap is drawn through a rotation
                // matrix with filtering enabled, otherwise the bitmap is returned as is. For
                // example, a 4000x3000 frame with rotationDegrees 90 comes back as 3000x4000.
                cont.resume(
                    if (rotation != 0) Bitmap.createBitmap(
                        bmp,
                        0,
                        0,
                        bmp.width,
                        bmp.height,
                        Matrix().apply { postRotate(rotation.toFloat()) },
                        true
                    ) else bmp
                )
            }

            override fun onError(exception: ImageCaptureException) {
                cont.resumeWithException(exception)
            }
        })
    }

/**
 * Suspends until the view has been laid out and has no pending layout request.
 */
private suspend fun awaitLayout(view: View) {
    // Resumes at once when layout is already settled; otherwise a one-shot layout listener resumes
    // the coroutine after the next layout pass.
    suspendCancellableCoroutine { cont ->
        // Already laid out?
        if (view.isLaidOut && !view.isLayoutRequested) {
            cont.resume(Unit)
            return@suspendCancellableCoroutine
        }
        if (view.isLaidOut && !view.isLayoutRequested) {
            cont.resume(Unit)
            return@suspendCancellableCoroutine
        }

        // Not laid out yet -> wait for the next layout, then resume
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first so that later layouts do not try to resume the
                // same continuation again.
                v.removeOnLayoutChangeListener(this)
                cont.resume(Unit)
            }
        }
        view.addOnLayoutChangeListener(listener)
    }
}
