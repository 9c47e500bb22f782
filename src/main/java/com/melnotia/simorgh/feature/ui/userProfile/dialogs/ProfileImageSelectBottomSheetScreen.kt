/*
 * Lets the user pick a profile picture from the camera or from a document picker, crops it to a
 * square, and hands the resulting bitmap to the view model's save call. The public dialog
 * composable owns the camera, document and permission launchers and the cropper, and passes
 * openCamera and openGallery callbacks plus the current save result down to the private sheet. The
 * camera path checks the CAMERA permission, creates a file, stores its FileProvider URI in
 * imageUri and then launches the camera. The cropper dialog is composed while a crop is in
 * progress. A successful save result triggers one of two navigation callbacks.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.attafitamim.krop.core.crop.AspectRatio
import com.attafitamim.krop.core.crop.CropError
import com.attafitamim.krop.core.crop.CropResult
import com.attafitamim.krop.core.crop.cropperStyle
import com.attafitamim.krop.core.crop.rectCropShape
import com.attafitamim.krop.core.crop.rememberImageCropper
import com.attafitamim.krop.core.crop.crop
import com.attafitamim.krop.core.images.toImageSrc
import com.attafitamim.krop.ui.ImageCropperDialog
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.LoadingIndicatorMelnoTia
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUpdateProfileImage
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.utils.extentionFunctions.createImageFile
import com.melnotia.simorgh.drivers.core.R
import com.melnotia.simorgh.drivers.feature.R as FeatureR
import java.util.Objects
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Entry dialog; isCallFromProfileEditScreen decides which navigation callback runs after a
 * successful save, and onDismissDialog is only forwarded to the sheet's dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileImageSelectBottomSheetScreenDialog(
    viewModel: ProfileImageSelectViewModel = hiltViewModel(),
    isCallFromProfileEditScreen: Boolean,
    onDismissDialog: () -> Unit,
    navigateToProfileRootScreen: () -> Unit,
    navigateToProfileEditScreen: () -> Unit,
) {
    val context = LocalContext.current
    val imageCropper = rememberImageCropper()
    val scope = rememberCoroutineScope()

    // The same flow is read twice: here as state to drive the sheet's loading and button
    // visibility, and below as a stream to react to success.
    val responseSaveProfileImageState by viewModel.responseSaveProfileImage.collectAsStateWithLifecycle()
    // Keyed on Unit, so the collector is started once and lives as long as this composable stays
    // in composition; each Success emission navigates, and other results are ignored here.
    LaunchedEffect(Unit) {
        viewModel.responseSaveProfileImage.collectLatest { responseSaveProfileImage ->
            if (responseSaveProfileImage is ApiResult.Success) {
                if (isCallFromProfileEditScreen) {
                    navigateToProfileEditScreen.invoke()
                } else {
                    navigateToProfileRootScreen.invoke()
                }
            }
        }
    }

    // TakePicture only reports a boolean, so the URI the photo was written to must be kept here;
    // rememberSaveable keeps it across activity recreation while the camera app is in front.
    var imageUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    // Result arrives as a success flag; on false, nothing is cropped or logged.
    val cameraLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.TakePicture()
        ) { isSuccess ->
            if (isSuccess) {
                // Reads the URI stored just before the launch; cropping runs in the composition's
                // coroutine scope because crop suspends until the user finishes in the cropper
                // dialog.
                imageUri?.let { uri ->
                    scope.launch {
                        val imageSrc = uri.toImageSrc(context)
                        // Passes 512 by 512 as the crop size; the style below limits the user to a
                        // 1:1 aspect ratio.
                        val result = imageCropper.crop(
                            imageSrc,
                            IntSize(512, 512)
                        )

                        when (result) {
                            // A cancelled crop is silently dropped, leaving the sheet open so the
                            // user can try again.
                            CropResult.Cancelled -> {

                            }

                            is CropError -> {
                                Timber.e("Image cropping failed: $result")
                            }

                            is CropResult.Success -> {
                                viewModel.postSaveProfileImage(result.bitmap)
                            }
                        }
                    }
                } ?: Timber.e("Image URI was null after taking picture.")
            }
        }

    // OpenDocument returns the picked URI directly, or null if the user backs out, in which case
    // nothing happens.
    val galleryLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenDocument()
        ) { uri: Uri? ->
            if (uri != null) {
                // Overwrites any earlier camera URI, so imageUri always holds the most recently
                // chosen source.
                imageUri = uri
                imageUri?.let { uri ->
                    scope.launch {
                        val imageSrc = uri.toImageSrc(context)
                        val result = imageCropper.crop(
                            imageSrc,
                            IntSize(512, 512)
                        )

                        when (result) {
                            CropResult.Cancelled -> {

                            }

                            is CropError -> {
                                Timber.e("Image cropping failed: $result")
                            }

                            is CropResult.Success -> {
                                viewModel.postSaveProfileImage(result.bitmap)
                            }
                        }
                    }
                } ?: Timber.e("Image URI was null after taking picture.")
            }
        }

    // Only used when the CAMERA permission was missing at tap time; on grant it repeats the same
    // file, URI and launch steps as the already-granted branch, and on denial it does nothing.
    val permissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                val file = context.createImageFile()
                // The authority packageName plus ".provider" must match a FileProvider declared in
                // the manifest, or getUriForFile throws.
                imageUri = FileProvider.getUriForFile(
                    Objects.requireNonNull(context),
                    context.packageName + ".provider",
                    file
                )

                imageUri?.let { uri ->
                    cameraLauncher.launch(uri)
                }
            }
        }

    // cropState is non-null only while a crop call is waiting for the user, so the cropper dialog
    // appears and disappears with each crop.
    imageCropper.cropState?.let { state ->
        val cropperStyle = cropperStyle(
            guidelines = null,
            aspects = listOf(AspectRatio(1, 1)),
            shapes = listOf(rectCropShape)
        )
        ImageCropperDialog(
            state = state,
            style = cropperStyle
        )
    }

    // Camera and document actions are passed down as plain callbacks, so the sheet itself needs no
    // context, permission or launcher access.
    ImageSelectBottomSheetScreen(
        onDismissDialog = { onDismissDialog.invoke() },
        openCamera = {
            val permissionCheckResult =
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            Timber.d("permissionCheckResult $permissionCheckResult")

            if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
                // A new file is created on every tap, so each photo gets its own target URI.
                val file = context.createImageFile()
                imageUri = FileProvider.getUriForFile(
                    Objects.requireNonNull(context),
                    context.packageName + ".provider",
                    file
                )

                imageUri?.let { uri ->
                    cameraLauncher.launch(uri)
                }
            } else {
                // Requests the permission instead of launching the camera; the camera is then
                // started from the permission result callback.
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        },
        openGallery = {
            galleryLauncher.launch(arrayOf("image/*"))
        },
        responseSaveProfileImage = responseSaveProfileImageState
    )
}

/**
 * Renders the sheet from the save result alone; state defaults to a fresh sheet state remembered
 * here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ImageSelectBottomSheetScreen(
    onDismissDialog: () -> Unit,
    openCamera: () -> Unit,
    openGallery: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    responseSaveProfileImage: ApiResult<ResponseUpdateProfileImage>
) {
    ModalBottomSheet(
        onDismissRequest = { onDismissDialog.invoke() },
        sheetState = state,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // The indicator is shown only while the save is Loading.
        AnimatedVisibility(responseSaveProfileImage is ApiResult.Loading) {
            LoadingIndicatorMelnoTia(
                modifier = Modifier.padding(vertical = SimorghTheme.spacing.medium)
            )
        }

        // Buttons exist only in the None state, so once a save starts, succeeds or ends in any
        // other result, the user can no longer pick another image from this sheet.
        if (responseSaveProfileImage is ApiResult.None) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        end = 24.dp
                    )
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The camera button has an icon but no text and is taller than the document
                // button.
                MelnoTiaElevatedButton(
                    buttonIcon = R.drawable.ic_camera,
                    textAndTintIconColor = MaterialTheme.colorScheme.onSurface,
                    shape = RoundedCornerShape(8.dp),
                    onClickAction = { openCamera.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(75.dp)
                )

                Spacer(modifier = Modifier.height(12.dp))

                MelnoTiaElevatedButton(
                    buttonText = stringResource(id = FeatureR.string.profile_edit_user_image_gallery),
                    buttonIcon = R.drawable.ic_gallery,
                    containerColor = MaterialTheme.colorScheme.primary,
                    textAndTintIconColor = MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(8.dp),
                    onClickAction = { openGallery.invoke() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                )

                Spacer(modifier = Modifier.height(34.dp))
            }
        }
    }
}

/**
 * Two previews render the same dialog on a light and on a dark night-mode background.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFF
)
@Preview(
    showBackground = true,
    backgroundColor = 0x242424,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun ProfileImageSelectBottomSheetScreenPreview() {
    SimorghTheme {
        // Relies on the default hiltViewModel argument, with all navigation and dismiss callbacks
        // left as no-ops.
        ProfileImageSelectBottomSheetScreenDialog(
            isCallFromProfileEditScreen = true,
            navigateToProfileEditScreen = { },
            navigateToProfileRootScreen = { },
            onDismissDialog = { }
        )
    }
}
