/*
 * Shows a modal bottom sheet that asks the user to confirm deleting a checklist image already
 * stored on the server, with a preview of that image and delete and cancel buttons. The screen
 * composable collects the view model's delete result as state and passes it to a stateless dialog.
 * The delete button calls the view model with the selected server id. When the result becomes
 * Success, an effect asks the caller to reload the checklist and then resets the view model state.
 * While the result is Loading, a loading list is shown above the content.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.core.R as CoreR
import androidx.compose.runtime.LaunchedEffect

/**
 * Connects the view model to the dialog. The nullable server id is passed unchanged both to the
 * delete call and to the preview URL. Closing the sheet is left to the caller through onDismiss.
 */
@Composable
fun DeleteUploadedCheckListImageBottomSheetScreen(
    viewModel: DeleteUploadedCheckListImageViewModel = hiltViewModel(),
    selectedImageServerId: String?,
    imageSource: CheckListImageSource,
    reloadCheckListAfterDeleteImage: () -> Unit,
    onDismiss: () -> Unit
) {
    // Collection stops while the lifecycle is below STARTED and resumes from the latest value, so
    // a result emitted in the background is still seen on return.
    val responseDeleteCheckListImage by viewModel.responseDeleteCheckListImage.collectAsStateWithLifecycle()

    // The effect is keyed on the result, so it restarts only when the collected value changes.
    // Only Success acts; Loading and Error pass through without effect.
    LaunchedEffect(responseDeleteCheckListImage) {
        if (responseDeleteCheckListImage is ApiResult.Success) {
            reloadCheckListAfterDeleteImage()

            // Runs after the reload callback, so the caller is told about the deletion before the
            // view model is asked to clear its result. Since the effect is keyed on the result, a
            // later result must differ from the current one for it to run again.
            viewModel.resetState()
        }
    }

    DeleteUploadedCheckListImageDialog(
        onDismiss = { onDismiss() },
        deleteCheckListImage = { viewModel.deleteCheckListImage(selectedImageServerId) },
        responseDeleteCheckListImage = responseDeleteCheckListImage,
        imageSource = imageSource,
        selectedImageServerId = selectedImageServerId
    )
}

/**
 * Holds no state of its own. Everything it shows comes from its parameters, which lets the preview
 * below drive it with a fixed result.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteUploadedCheckListImageDialog(
    onDismiss: () -> Unit,
    deleteCheckListImage: () -> Unit,
    responseDeleteCheckListImage: ApiResult<Unit>,
    imageSource: CheckListImageSource,
    selectedImageServerId: String?
) {
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // Appears and disappears with an animation, only while the result is Loading. The form
        // below stays on screen and clickable throughout.
        AnimatedVisibility(responseDeleteCheckListImage is ApiResult.Loading) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, content = {
                LoadingStateList(16.dp, 8.dp, false)
            })
        }

        Column(
            Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(32.dp))

            labelW400MelnoTia(
                text = stringResource(R.string.dialog_delete_image_message),
                textAlign = TextAlign.Right,
            )

            Spacer(modifier = Modifier.height(21.5.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A fixed 113 dp tall frame with a 12 dp rounded outline. The image inside fills
                // it minus 6 dp of padding.
                Box(
                    Modifier
                        .height(113.dp)
                        .border(
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                            shape = RoundedCornerShape(12.dp)
                        )
                ) {

                    // The image source picks the endpoint. DRIVER_INQUIRY uses the driver
                    // inspection image download path, and every other source uses the technical
                    // inspection inquiry path. For example, id X with the driver source gives
                    // baseUrl + "Inspection/api/DriverInspectionChecklistImage/DownloadById/X".
                    // Disk caching lets the image load again without a download.
                    val context = LocalContext.current
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(
                                if (imageSource == CheckListImageSource.DRIVER_INQUIRY)
                                    "${NetworkModule.baseUrl}Inspection/api/DriverInspectionChecklistImage/DownloadById/" + selectedImageServerId
                                else
                                    "${NetworkModule.baseUrl}Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/" + selectedImageServerId
                            )
                            .crossfade(true)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .scale(Scale.FILL).build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(6.dp),
                        contentScale = ContentScale.Inside
                    ) {
                        // Draws the painter for Coil's current state. The request sets no
                        // placeholder or error image, so the frame stays empty while loading or
                        // after a failure.
                        SubcomposeAsyncImageContent()
                    }
                }

                Spacer(modifier = Modifier.height(21.5.dp))

                // Each button has weight 1, so they split the row width equally, and the 4 dp
                // paddings leave an 8 dp gap between them.
                Row(
                    Modifier.padding(bottom = 32.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // delete Btn
                    MelnoTiaElevatedButton(buttonText = stringResource(id = CoreR.string.button_delete),
                        buttonIcon = CoreR.drawable.ic_trash_can,

                        containerColor = MaterialTheme.colorScheme.error,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .weight(1f),
                        fontSize = 14.sp,
                        onClickAction = { deleteCheckListImage() })

                    // cancel Btn
                    MelnoTiaOutLinedButton(
                        buttonText = stringResource(id = R.string.dialog_decline_reject),
                        buttonIcon = CoreR.drawable.ic_outline_cancel_24,

                        containerColor = MaterialTheme.colorScheme.onSurface,
                        textAndTintIconColor = MaterialTheme.colorScheme.onPrimary,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f),
                        border = BorderStroke(2.dp, MaterialTheme.colorScheme.onSurface),
                        fontSize = 14.sp,
                        onClickAction = { onDismiss() })
                }

            }

        }

    }

}

/**
 * Passes an Error result so the loading list stays hidden. The sample id only fills the preview
 * URL.
 */
@Preview(showBackground = true, apiLevel = Build.VERSION_CODES.TIRAMISU)
@Composable
fun DeleteUploadedCheckListImageBottomSheetScreenPreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        // The arguments are positional and follow the parameter order: dismiss, delete, result,
        // image source and server id.
        DeleteUploadedCheckListImageDialog(
            {}, {}, ApiResult.Error(exception = Exception()),
            CheckListImageSource.DRIVER_INQUIRY,
            "a343a980-c21f-4c26-b09b-08de73fd94f6"
        )
    }
}
