/*
 * Shows a modal bottom sheet for managing the images attached to one checklist item: it lists the
 * uploaded images, opens one full screen, deletes one, or starts the camera to add another.
 * InquiryImageListBottomSheetScreen connects the view model and the camera permission to the
 * caller's callbacks, and ImageListDialog only renders an ApiResult and passes clicks back up. The
 * item and location go into the view model, and the image list and delete result come back as
 * lifecycle-aware state. A successful delete triggers a reload of the list and an eligibility
 * update for the caller.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCheckListInquiryImageList
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCheckListInquiryImageListValueItem
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseDeleteImageCreate
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.core.R
import com.melnotia.simorgh.drivers.feature.R as FeatureR
import com.melnotia.simorgh.feature.ui.driverInspection.current.CheckListGeneratedOnLocal
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Stateful entry point: the caller supplies the item, location and visibility flag and receives
 * camera, dismiss, full-screen and eligibility events through the lambdas, while the view model
 * defaults to the Hilt-provided instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InquiryImageListBottomSheetScreen(
    viewModel: TechnicalManagerImageListViewModel = hiltViewModel(),
    showTechnicalManagerImagesManagementDialog: Boolean,
    currentCheckListItem: CheckListGeneratedOnLocal,
    longitude: Double?,
    latitude: Double?,
    onDismissDialog: () -> Unit,
    openCameraDialog: (imageFrameType: ImageFrameType, frameTypeComment: String?) -> Unit,
    changeIsEligibleToSend: (Boolean) -> Unit,
    openFullScreenImageDialog: (
        inquiryId: CheckListImageSource,
        imageId: String,
        imageList: List<String>,
        isFullScreen: Boolean
    ) -> Unit
) {
    val activity: Activity? = LocalActivity.current
    // Used only to check the CAMERA permission at the moment the camera button is clicked.
    val context = LocalContext.current
    // The same sheet state is handed to ImageListDialog, so the dismiss handler built here can
    // animate that exact sheet closed.
    val managerImageListState = rememberModalBottomSheetState()
    // Scope bound to this composition, needed because hide() is a suspending call and the dismiss
    // handler is a plain click callback.
    val coroutineManagerImageListState = rememberCoroutineScope()

    // Update viewModel state when the dialog visibility, the check list item or the location changes
    LaunchedEffect(
        showTechnicalManagerImagesManagementDialog,
        currentCheckListItem,
        longitude,
        latitude
    ) {
        // The view model keeps this item and location, and ImageListDialog reads the item back
        // from viewModel.checkListItem instead of from the parameter, so the sheet shows whatever
        // this call last stored.
        viewModel.updateCurrentCheckListItem(
            item = currentCheckListItem,
            longitude = longitude,
            latitude = latitude
        )
    }

    // Request for camera permission
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Permission granted
            openCameraDialog(
                currentCheckListItem.imageFrameType,
                currentCheckListItem.imageFrameTypeComment
            )
        }
    }


    // The image list result decides which part of the sheet renders below the summary card: a
    // loading placeholder, the image grid with the camera button, or nothing at all for other
    // states.
    val getCheckListTechnicalManagerImagesResultState by viewModel.managerImageListState.collectAsStateWithLifecycle()
    // Latest result of a delete request; only a Success value causes work in the effect below.
    val deleteImageState by viewModel.deleteCheckListImage.collectAsStateWithLifecycle()
    // Keyed on the delete result value, so the block reruns when the flow emits a new unequal
    // result, not on every recomposition.
    LaunchedEffect(deleteImageState) {
        if (deleteImageState is ApiResult.Success) {
            // Refetches the list so the grid drops the deleted image; the new result comes back
            // through managerImageListState above.
            viewModel.getCheckListTechnicalManagerImageList()
            // Forwards the eligibility flag carried by the delete response, so the caller can
            // update its send state without waiting for the reloaded list.
            changeIsEligibleToSend(
                (deleteImageState as ApiResult.Success<ResponseDeleteImageCreate>)
                    .data.isEligibleToSend
            )
        }
    }


    // The camera callback checks the permission at click time: if it is already granted the camera
    // dialog opens directly, otherwise the launcher asks for it and opens the same dialog only on
    // grant, doing nothing on denial.
    ImageListDialog(
        sheetState = managerImageListState,
        checkListItem = viewModel.checkListItem,
        result = getCheckListTechnicalManagerImagesResultState,
        onDismissDialog = {
            coroutineManagerImageListState.launch { managerImageListState.hide() }
                .invokeOnCompletion { onDismissDialog() }
            onDismissDialog()
        },
        onCameraClick = {
            if (ContextCompat.checkSelfPermission(
                    context, android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission already granted
                openCameraDialog(
                    currentCheckListItem.imageFrameType,
                    currentCheckListItem.imageFrameTypeComment
                )
            } else {
                // Request for permission
                cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        },
        openFullScreenImageDialog = openFullScreenImageDialog,
        deleteImageFromCheckList = { imageId ->
            viewModel.deleteCheckListImage(imageId)
        }
    )
}

/**
 * Stateless renderer of the sheet: a header, a summary card for the item, then content chosen by
 * the type of result, with every user action reported through the lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ImageListDialog(
    sheetState: SheetState,
    checkListItem: CheckListGeneratedOnLocal?,
    result: ApiResult<ResponseCheckListInquiryImageList>,
    onDismissDialog: () -> Unit,
    onCameraClick: () -> Unit,
    openFullScreenImageDialog: (
        inquiryId: CheckListImageSource,
        imageId: String,
        imageList: List<String>,
        isFullScreen: Boolean
    ) -> Unit,
    deleteImageFromCheckList: (imageId: String) -> Unit
) {
    // Swiping the sheet down or tapping outside it goes through the same dismiss handler as the
    // close icon.
    ModalBottomSheet(
        onDismissRequest = { onDismissDialog() },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            labelW700MelnoTia(
                text = stringResource(FeatureR.string.my_current_technical_inspection_image_management_title),
                fontSize = 16.sp,
                fontFamily = fontsIranSansFaNumFamily
            )
            // The close icon has no content description and dismisses through the same handler as
            // the sheet itself.
            Icon(
                painter = painterResource(R.drawable.outline_close_24),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        onDismissDialog()
                    },
                tint = MaterialTheme.colorScheme.error
            )
        }
        Spacer(Modifier.height(12.dp))
        HorizontalDivider(
            thickness = 0.5.dp,
            color = Color.Gray
        )
        Spacer(Modifier.height(12.dp))
        // Summary card showing the item's name and the allowed image range.
        Card(
            modifier = Modifier.padding(horizontal = 8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp,
            ),
            border = BorderStroke(1.dp, Color.Gray),
        ) {
            // The two chained paddings add up to 16dp of inner spacing around the texts.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
                    .padding(8.dp)
            ) {
                labelW700MelnoTia(
                    modifier = Modifier.padding(start = 8.dp),
                    text = checkListItem?.name.nullCheck(),
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(4.dp))
                // Both counts are turned into strings and passed as the two format arguments in
                // order, minimum first and maximum second.
                labelW400MelnoTia(
                    modifier = Modifier.padding(start = 8.dp),
                    text = stringResource(
                        FeatureR.string.my_current_technical_inspection_image_management_minimum,
                        checkListItem?.minimumImageCount.toString(),
                        checkListItem?.maximumImageCount.toString()
                    ),
                    fontSize = 12.sp,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.outlineVariant
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // While loading, only a centered list placeholder appears; the camera button is not shown
        // until a Success result arrives.
        if (result is ApiResult.Loading) {
            Box(
                Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                LoadingStateList(0.dp, 0.dp, false)
            }
            Spacer(Modifier.height(16.dp))
        }
        if (result is ApiResult.Success) {
            // The camera button is allowed only while the uploaded count is below the maximum:
            // with maximumImageCount 5, four images give 4 < 5 and show it, five give 5 < 5 and
            // hide it. The !! means checkListItem must already be set whenever a Success result is
            // rendered.
            val isGoodToAddNewImage =
                result.data.value.size < checkListItem?.maximumImageCount!!
            // The grid is skipped for an empty list, but the camera button below can still appear,
            // so the first image can be added.
            if (result.data.value.isNotEmpty()) {
                // Each badge takes 48% of the width, so with 8dp spacing only two fit on a row and
                // the row wraps before the three-item limit is reached.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 3
                ) {
                    // Iterates by index so each badge reads its own item from result.data.value by
                    // position.
                    repeat(times = result.data.value.size) { i ->
                        val imageBadge = Modifier
                            .fillMaxWidth(0.48f)
                            .border(
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.outline
                                ),
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(
                                start = 8.dp,
                                top = 8.dp,
                                end = 8.dp
                            )
                            .clip(RoundedCornerShape(12.dp))
                        // The badge modifier draws a rounded outline, pads the content on three
                        // sides and clips it to the same 12dp corners.
                        Column(
                            modifier = imageBadge
                        ) {
                            val context = LocalContext.current
                            // The download URL is the base URL plus the fixed DownloadById path
                            // and the image id; the disk cache policy lets the same image be
                            // reused when the sheet is opened again instead of downloading it once
                            // more.
                            val imageRequest = ImageRequest.Builder(context)
                                .data(
                                    "${NetworkModule.baseUrl}Inspection/api/" +
                                            "DriverInspectionChecklistImage/DownloadById/" +
                                            result.data.value[i].id
                                )
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .scale(Scale.FIT)
                                .crossfade(true)
                                .build()

                            // A fixed 68dp height with Crop scaling keeps every badge the same
                            // size whatever the image's aspect ratio.
                            SubcomposeAsyncImage(
                                model = imageRequest,
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(68.dp)
                                    .clickable(
                                        true
                                    ) {
                                        // Passes the tapped id together with every id in list
                                        // order, tagged as a driver-inquiry source and marked full
                                        // screen.
                                        openFullScreenImageDialog(
                                            CheckListImageSource.DRIVER_INQUIRY,
                                            result.data.value[i].id,
                                            result.data.value.map { it.id },
                                            true
                                        )
                                    }
                                    .clip(RoundedCornerShape(12.dp)),
                                contentScale = ContentScale.Crop
                            ) {
                                // Draws the loaded image in the subcompose slot; no separate
                                // loading or error content is provided.
                                SubcomposeAsyncImageContent()
                            }
                            // Deleting only asks the view model; the badge stays visible until the
                            // Success effect in InquiryImageListBottomSheetScreen reloads the
                            // list.
                            MelnoTiaTextButton(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                buttonText = stringResource(R.string.button_delete_image),
                                textAndTintIconColor = MaterialTheme.colorScheme.error,
                                fontSize = 12.sp,
                                buttonIcon = R.drawable.ic_trash_can,
                                buttonIconSize = 16.dp,
                                onClickAction = {
                                    Timber.d("deleteImageTechnicalManager ${result.data.value[i].id}")
                                    deleteImageFromCheckList(result.data.value[i].id)
                                }
                            )
                        }
                    }
                }
            }
            // Shown after the grid, so the camera button always sits below the current images.
            if (isGoodToAddNewImage) {
                MelnoTiaElevatedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    buttonHeight = 30.dp,
                    buttonText = stringResource(FeatureR.string.my_current_technical_inspection_image_management_camera_button),
                    buttonIcon = R.drawable.ic_camera,
                    buttonIconSize = 14.dp,
                    fontSize = 12.sp,
                    onClickAction = {
                        onCameraClick()
                    }
                )
            }
        }
    }
}

/**
 * Preview with one placeholder image and a maximum of 5, so it renders one badge with the camera
 * button still visible.
 */
@PreviewScreenSizes
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ImageListDialogPreview(modifier: Modifier = Modifier) {
    val sheetState = rememberModalBottomSheetState()
    // Calls the private renderer directly with fixed data, so no view model, permission or network
    // state is involved.
    ImageListDialog(
        sheetState = sheetState,
        checkListItem = CheckListGeneratedOnLocal(
            id = "test-1",
            name = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
            imageFrameType = ImageFrameType.VehicleFrontView,
            minimumImageCount = 5,
            maximumImageCount = 5,
            descriptionState = TextFieldState(
                initialText = "متن تستی"
            )
        ),
        result = ApiResult.Success(
            ResponseCheckListInquiryImageList(
                value = listOf(
                    ResponseCheckListInquiryImageListValueItem(
                        "", "", "", "", false, "", "", "", "", "", "", ""
                    )
                )
            )
        ),
        onDismissDialog = {},
        onCameraClick = {},
        openFullScreenImageDialog = { _, _, _, _ -> },
        deleteImageFromCheckList = { _ -> }
    )
}
