/*
 * Renders the checklist of one current driver inspection, together with every sheet and dialog it
 * opens, all driven by the state flows and lists of CurrentCheckListViewModel. On entry the screen
 * starts the inspection load and a location permission request. The collected request states then
 * choose between the retry panel, the loading list and the checklist itself. Local remembered
 * flags open the photo management sheet, the framed camera, the full-screen image viewer and the
 * quick answer, send and decline sheets. Rows change nothing themselves: answers and photo-sheet
 * requests go through lambdas to the view model, and the rows redraw from its lists. The photo
 * sheet and the camera both read the latitude and longitude kept on the view model, which this
 * file writes once permission is granted and GPS gives a fix.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.data.enums.FilterCheckList
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.data.enums.InspectionStatus
import com.melnotia.simorgh.core.data.enums.SendToSabafOrigin
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.component.InputFieldStateMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.model.RadioButtonState
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.ui.component.IsDeviceLocationEnable
import com.melnotia.simorgh.core.ui.component.PermissionAlertDialog
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.core.utils.location.getFreshLocation
import com.melnotia.simorgh.core.utils.location.isGpsEnabled
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.feature.ui.component.IndexCircleShapeComponent
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.InquiryImageListBottomSheetScreen
import com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs.QuickAnswerBottomSheetDialog
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.DeclineInspectionBottomSheetScreenBottomSheetDialog
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.FullScreenCheckListImageDialog
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafConfirmScreenBottomSheetDialogV2
import kotlinx.coroutines.launch

/**
 * The checklist of one current driver inspection. Each item takes its health answer, the
 * driver's description and its photos (taken with the framed camera); the list can be filtered by
 * answer or by missing photos. From here the inspection is answered all healthy at once (when
 * allowed), sent to Sabaf once the server finds it eligible, or declined; both of the last two
 * return to the current inspections.
 */
@Composable
fun CurrentCheckListScreen(
    viewModel: CurrentCheckListViewModel = hiltViewModel(),
    driverInspectionId: String,
    navigateBack: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToCurrentDriverInspectionScreen: () -> Unit,
) {
    // The context serves the GPS check, the location request and the settings intents.
    // LocalActivity can be null when the screen is not hosted in an activity, so most uses below
    // go through a safe call.
    val context = LocalContext.current
    val activity = LocalActivity.current
    // This scope belongs to this composition. If the screen leaves, the location request launched
    // from the permission callback is cancelled, and getFreshLocation then cancels the GPS request
    // through its CancellationSignal.
    val scope = rememberCoroutineScope()

    // The inspection loads first; the view model requests its checklist once it arrives.
    LaunchedEffect(driverInspectionId) {
        // The effect is keyed on the id, so only a new id starts a new load; recomposition alone
        // never does. The retry button below calls this same method.
        viewModel.getMyTechnicalInspection(driverInspectionId)
    }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // of these states drives its own part of the layout below.
    val technicalInspectionState by viewModel.technicalInspectionState.collectAsStateWithLifecycle()
    val checkListState by viewModel.technicalInspectionChecklistState.collectAsStateWithLifecycle()
    val answerCheckListState by viewModel.answerCheckListState.collectAsStateWithLifecycle()
    val isEligibleToSend by viewModel.isEligibleToSend.collectAsStateWithLifecycle()
    val nextActiveItemIndex by viewModel.nextActiveItemIndex.collectAsStateWithLifecycle()
    // This is the item picked for photo management. The row callback sets it through
    // updateCurrentCheckListItem, and it is looked up again in allCheckList before the photo
    // dialogs use it.
    val currentCheckListItem by viewModel.currentCheckListItem.collectAsStateWithLifecycle()

    // The subsets behind the filter are worked out again whenever the list or the filter changes.
    LaunchedEffect(viewModel.allCheckList, viewModel.filterState) {
        // These calls run one after another in the same coroutine, so filterList always runs after
        // the four subset calls. The effect restarts only when one of its two keys compares
        // unequal to the value it had before.
        viewModel.getImageRequireList()
        viewModel.getIsHealthyList()
        viewModel.getNotHealthyList()
        viewModel.getNullHealthyList()
        viewModel.filterList()
    }

    // After an answer the view model moves the active index on, and the list follows it.
    val listState = rememberLazyListState()
    LaunchedEffect(nextActiveItemIndex) {
        // The index comes from the view model but scrolls the filtered list, so it is checked
        // against filteredCheckList first. For example, an index of 5 while the filter shows three
        // items is skipped. Because the effect is keyed on the index, setting the same index twice
        // in a row does not scroll again.
        if (nextActiveItemIndex in viewModel.filteredCheckList.indices) {
            listState.animateScrollToItem(nextActiveItemIndex)
        }
    }

    //region Location Permission
    // Photos are registered with the driver's location, so it is asked for when the screen opens.
    val isLocationPermissionDialogVisible by viewModel.showLocationPermissionDialog.collectAsStateWithLifecycle()
    // This flag makes the enable-device-location dialog show. The permission callback sets it when
    // permission is granted but GPS is off.
    val showLocationDialog by viewModel.showLocationDialog.collectAsStateWithLifecycle()
    // This flag is set when a denial is found to be permanent. It makes the next confirm of the
    // permission dialog open the app settings instead of asking again.
    val launchAppSettingForLocationPermissions by viewModel.launchAppSettingForLocationPermissions.collectAsStateWithLifecycle()
    // Fine and coarse location are asked for together. The callback below treats the request as
    // granted only when every value in the result map is true.
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    // The launcher has to be registered during composition, before the effect further down
    // launches it. A full grant hides the explanation dialog and then either fetches a location or
    // asks for GPS to be turned on.
    val launcherLocationPermission = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permission ->
        if (permission.values.all { it }) {
            viewModel.updateShowLocationPermissionDialog(false)
            // The fix is asked only from the GPS provider. With GPS off, the enable-location
            // dialog is shown instead and no location is stored.
            if (context.isGpsEnabled()) {
                scope.launch {
                    // A null fix leaves latitude and longitude as they were, so the photo sheet
                    // and the camera get whatever values the view model already held.
                    getFreshLocation(context)?.let { location ->
                        viewModel.latitude = location.latitude
                        viewModel.longitude = location.longitude
                    }
                }
            } else {
                viewModel.updateShowEnableDeviceLocationDialog(true)
            }
        } else {
            // A denied permission without rationale was declined for good: only app settings can
            // grant it now.
            val permanentlyDeclined = locationPermissions.any { permissionName ->
                !permission.getValue(permissionName) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!, permissionName
                )
            }
            // Example: fine location denied with no rationale shown, and coarse location granted,
            // makes permanentlyDeclined true. The next confirm then opens the app settings instead
            // of running the launcher.
            if (permanentlyDeclined) {
                viewModel.updateLaunchAppSettingForLocationPermissions(true)
            }
            // The explanation dialog shows on every denial, whether or not the app settings will
            // be needed to grant the permission.
            viewModel.updateShowLocationPermissionDialog(true)
        }
    }
    // Keyed on Unit, so the request is made once when this screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        launcherLocationPermission.launch(locationPermissions)
    }

    // This dialog appears only on the path where permission was granted but GPS was off.
    if (showLocationDialog) {
        IsDeviceLocationEnable(context = context, onDismiss = {
            viewModel.updateShowEnableDeviceLocationDialog(false)
        }, onConfirm = {
            try {
                // The first intent carries a package Uri. If no activity can handle it, the plain
                // location settings intent is started instead, and either way the dialog flag is
                // cleared afterwards.
                activity?.startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            viewModel.updateShowEnableDeviceLocationDialog(false)
        })
    }

    // On confirm, a recorded permanent denial opens the app details settings and clears that flag,
    // so a later confirm asks through the launcher again. Without that flag, the permission
    // request simply runs again.
    if (isLocationPermissionDialogVisible) {
        PermissionAlertDialog(
            stringResource(id = CoreR.string.permissions_alert_dialog_location_denied_description),
            onDismiss = { viewModel.updateShowLocationPermissionDialog(false) },
            onConfirm = {
                viewModel.updateShowLocationPermissionDialog(false)
                if (launchAppSettingForLocationPermissions) {
                    // The package Uri points the app details settings at this app, so the user
                    // lands on its permission page.
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity?.packageName, null)
                        ), null
                    )
                    viewModel.updateLaunchAppSettingForLocationPermissions(false)
                } else launcherLocationPermission.launch(locationPermissions)
            },
        )
    }
    //endregion

    var showImageManagementDialog by remember { mutableStateOf(false) }
    // This value both opens the camera dialog and carries its frame type and comment; null means
    // the dialog is closed. Setting it from the photo sheet opens the camera on top of that sheet.
    var cameraFrame by remember { mutableStateOf<Pair<ImageFrameType, String?>?>(null) }
    var showFullScreenImage by remember { mutableStateOf(false) }
    var fullScreenImageSource by remember { mutableStateOf(CheckListImageSource.DRIVER_INQUIRY) }
    var fullScreenSelectedImage by remember { mutableStateOf<String?>(null) }
    var fullScreenImages by remember { mutableStateOf<List<String>>(emptyList()) }
    var showQuickAnswerDialog by remember { mutableStateOf(false) }
    var showSendToSabafDialog by remember { mutableStateOf(false) }
    var showDeclineDialog by remember { mutableStateOf(false) }

    // The item the photo dialogs work on, as it now stands in the list, so new photo ids reach
    // them.
    val selectedCheckListItem = currentCheckListItem?.let { item ->
        viewModel.allCheckList.firstOrNull { it.id == item.id } ?: item
    }
    // The four viewer states are set together here. The Boolean only sets visibility: the viewer
    // below is always composed, so the selected image and the image list stay in place while it is
    // hidden.
    val openFullScreenImageDialog: (CheckListImageSource, String, List<String>, Boolean) -> Unit =
        { imageSource, imageId, imageList, isFullScreen ->
            fullScreenImageSource = imageSource
            fullScreenSelectedImage = imageId
            fullScreenImages = imageList
            showFullScreenImage = isFullScreen
        }

    // The sheet needs an item as well as the flag, so it stays hidden while the flag is true but
    // no item has been picked yet.
    if (showImageManagementDialog && selectedCheckListItem != null) {
        // After a change in the sheet, the new eligibility is stored and the item's photo ids are
        // fetched again by id. This lets the row and selectedCheckListItem pick up the new list.
        InquiryImageListBottomSheetScreen(
            showTechnicalManagerImagesManagementDialog = showImageManagementDialog,
            currentCheckListItem = selectedCheckListItem,
            longitude = viewModel.longitude,
            latitude = viewModel.latitude,
            onDismissDialog = { showImageManagementDialog = false },
            openCameraDialog = { imageFrameType, frameTypeComment ->
                cameraFrame = imageFrameType to frameTypeComment
            },
            changeIsEligibleToSend = { isEligible ->
                viewModel.updateIsEligibleToSend(isEligible)
                viewModel.getCheckListInquiryImageList(selectedCheckListItem.id)
            },
            openFullScreenImageDialog = openFullScreenImageDialog
        )
    }

    // The pair is destructured into frame type and comment. Dismissing the dialog and taking a
    // photo both set cameraFrame to null, which removes the dialog. usePlatformDefaultWidth is
    // false so the camera is not held to the platform's dialog width.
    cameraFrame?.let { (imageFrameType, imageFrameTypeComment) ->
        Dialog(
            onDismissRequest = { cameraFrame = null },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // A taken photo is uploaded by the camera screen; its result brings the new
            // eligibility (null on failure) and the item's photo list is read again.
            CameraWithFrameScreen(
                onPhotoTaken = { isEligible ->
                    cameraFrame = null
                    isEligible?.let { viewModel.updateIsEligibleToSend(it) }
                    selectedCheckListItem?.let { viewModel.getCheckListInquiryImageList(it.id) }
                },
                currentCheckListItem = selectedCheckListItem,
                imageFrameType = imageFrameType,
                imageFrameTypeComment = imageFrameTypeComment,
                latitude = viewModel.latitude,
                longitude = viewModel.longitude
            )
        }
    }

    // This call is not wrapped in an if: it is always composed, and only showFullScreenImage
    // decides whether the viewer shows.
    FullScreenCheckListImageDialog(
        showFullScreenDialog = showFullScreenImage,
        imageSource = fullScreenImageSource,
        selectedImageServerId = fullScreenSelectedImage,
        fullScreenThumbImageServerIds = fullScreenImages,
        changeFullScreenSelectedImage = { fullScreenSelectedImage = it },
        onDismiss = { showFullScreenImage = false }
    )

    // The quick answer sheet gets the ids of every checklist item from the view model, and closing
    // it by either route clears the flag.
    if (showQuickAnswerDialog) {
        // The server marks every item healthy; the list then shows the same without a reload.
        QuickAnswerBottomSheetDialog(
            navigateToTechnicalInspectionScreen = {
                showQuickAnswerDialog = false
                viewModel.updateAllCheckListTrue()
            },
            onDismissDialog = { showQuickAnswerDialog = false },
            checkListIds = viewModel.checkListItemsId
        )
    }

    // The counts are read from the view model's subset lists at the moment the sheet is composed,
    // so they reflect the latest run of the filter effect above. A finished send goes straight to
    // navigateToCurrentDriverInspectionScreen.
    if (showSendToSabafDialog) {
        SendToSabafConfirmScreenBottomSheetDialogV2(
            sendToSabafOrigin = SendToSabafOrigin.CheckListScreen(
                driverInspectionId = driverInspectionId,
                allCheckListSize = viewModel.allCheckList.size,
                isHealthyCount = viewModel.isHealthyCheckList.size,
                notHealthyCount = viewModel.notHealthyCheckList.size,
                nullHealthyCount = viewModel.nullHealthyCheckList.size,
            ),
            sendToSabafIsDone = navigateToCurrentDriverInspectionScreen,
            onDismissDialog = { showSendToSabafDialog = false },
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            showBottomSheet = showSendToSabafDialog
        )
    }

    if (showDeclineDialog) {
        // The inspection number is taken only from a successful inspection result; in any other
        // state null is passed to nullCheck.
        DeclineInspectionBottomSheetScreenBottomSheetDialog(
            inspectionNumber = (technicalInspectionState as? ApiResult.Success)?.data?.inspectionNumber.nullCheck(),
            technicalInspectionId = driverInspectionId,
            declineTechnicalInspectionIsDone = navigateToCurrentDriverInspectionScreen,
            onDismiss = { showDeclineDialog = false },
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            showBottomSheet = showDeclineDialog
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the navigate-up and support actions are handled; every other action is ignored by
        // the else branch.
        ApplicationTopAppBar(
            modifier = Modifier.height(56.dp),
            title = stringResource(R.string.my_current_inspection_check_list_title),
            titleTextColor = MaterialTheme.colorScheme.onSurface,
            isShowNavigateUp = true,
            isShowSupport = true,
            appBarButtonAction = { action ->
                when (action) {
                    TopAppBarActions.NavigateUp -> navigateBack()
                    TopAppBarActions.GoToSupport -> navigateToSupportScreen()
                    else -> {}
                }
            }
        )

        // An error in either request shows this panel, and its retry always starts again from the
        // inspection load.
        AnimatedVisibility(technicalInspectionState is ApiResult.Error || checkListState is ApiResult.Error) {
            RetryRequestScreen(
                onConfirmLogOut = navigateToLogOutDialogScreen,
                onRetryClick = { viewModel.getMyTechnicalInspection(driverInspectionId) }
            )
        }
        AnimatedVisibility(technicalInspectionState is ApiResult.Loading || checkListState is ApiResult.Loading) {
            LoadingStateList()
        }

        // The filter row, the list and the action buttons appear only once the checklist has
        // loaded. The rows come from filteredCheckList, not from the checklist result itself.
        if (checkListState is ApiResult.Success) {
            CheckListFilterRow(
                filterState = viewModel.filterState,
                allCheckListSize = viewModel.allCheckList.size,
                changeFilter = { viewModel.updateFilterState(it) }
            )
            // Shows while an answer is on its way to the server.
            AnimatedVisibility(answerCheckListState is ApiResult.Loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // weight(1f) gives the list the height left over in the column, which keeps the button
            // row below it on screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                state = listState
            ) {
                // Rows are keyed by item id, so state kept inside a row follows its item when the
                // filter changes. The index passed in is the position within the filtered list.
                itemsIndexed(viewModel.filteredCheckList, key = { _, item -> item.id }) { index, item ->
                    CurrentCheckListItem(
                        index = index,
                        checkListItem = item,
                        isHealthyUpdate = { checkListItem, radioButtonState ->
                            viewModel.isHealthyUpdate(checkListItem.id, radioButtonState)
                        },
                        showTechnicalManagerImagesManagementDialog = { checkListItem ->
                            viewModel.updateCurrentCheckListItem(checkListItem)
                            showImageManagementDialog = true
                        },
                        openFullScreenImageDialog = openFullScreenImageDialog
                    )
                }
            }
            // Each button takes weight(1f), so the two or three buttons share the width equally
            // depending on whether quick answer is allowed.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MelnoTiaOutLinedButton(
                    modifier = Modifier.weight(1f),
                    buttonText = stringResource(CoreR.string.button_decline),
                    buttonIcon = CoreR.drawable.ic_reject,
                    textAndTintIconColor = MaterialTheme.colorScheme.error,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.error),
                    fontSize = 12.sp,
                    onClickAction = { showDeclineDialog = true }
                )
                // Quick answer is offered only where the inspection allows it.
                if ((technicalInspectionState as? ApiResult.Success)?.data?.isAllowedQuickAnswer == true) {
                    MelnoTiaOutLinedButton(
                        modifier = Modifier.weight(1f),
                        buttonText = stringResource(R.string.quick_answer_button),
                        buttonIcon = CoreR.drawable.outline_check_24,
                        fontSize = 12.sp,
                        onClickAction = { showQuickAnswerDialog = true }
                    )
                }
                // The button is enabled only when isEligibleToSend is exactly true. Both false and
                // null keep it disabled, so the send sheet cannot open.
                MelnoTiaElevatedButton(
                    modifier = Modifier.weight(1f),
                    enable = isEligibleToSend == true,
                    buttonText = stringResource(R.string.my_current_technical_inspection_check_list_finalize_button),
                    buttonIcon = CoreR.drawable.ic_outline_check_circle_24,
                    fontSize = 12.sp,
                    onClickAction = { showSendToSabafDialog = true }
                )
            }
        }
    }
}

/**
 * The item count and one chip for each filter of the checklist.
 */
@Composable
private fun CheckListFilterRow(
    filterState: FilterCheckList,
    allCheckListSize: Int,
    changeFilter: (FilterCheckList) -> Unit
) {
    // The header shows a label on one side and the total item count on the other, not the filtered
    // count.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        labelW700MelnoTia(
            text = stringResource(R.string.my_current_inspection_check_list_filter_checklist),
            fontSize = 14.sp
        )
        labelW400MelnoTia(
            text = "${stringResource(R.string.my_current_inspection_check_list_count)} $allCheckListSize",
            fontFamily = fontsIranSansFaNumFamily,
            textColor = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One chip is made per FilterCheckList entry, in declaration order. The when used as the
        // label is exhaustive over the enum, so a new entry will not compile until it has a
        // string.
        items(FilterCheckList.entries) { filter ->
            FilterChip(
                selected = filter == filterState,
                onClick = { changeFilter(filter) },
                label = {
                    labelW400MelnoTia(
                        text = stringResource(
                            when (filter) {
                                FilterCheckList.ALL -> R.string.my_current_inspection_check_list_filter_all
                                FilterCheckList.IMAGE_REQUIRE -> R.string.my_current_inspection_check_list_filter_image
                                FilterCheckList.IS_HEALTHY -> R.string.my_current_technical_inspection_check_list_details_is_healthy
                                FilterCheckList.NOT_HEALTHY -> R.string.my_current_inspection_check_list_filter_not_healthy
                                FilterCheckList.NULL_HEALTHY -> R.string.my_current_technical_inspection_check_list_details_is_nullable
                            }
                        )
                    )
                }
            )
        }
    }
}

/**
 * One checklist item: its number and name, the health answer (with the not-applicable choice
 * where the item allows it), the driver's description, which the view model saves as it is
 * typed, and, where photos are allowed, the item's photos and the way to manage them.
 */
@Composable
internal fun CurrentCheckListItem(
    index: Int,
    checkListItem: CheckListGeneratedOnLocal,
    isHealthyUpdate: (CheckListGeneratedOnLocal, RadioButtonState) -> Unit,
    showTechnicalManagerImagesManagementDialog: (CheckListGeneratedOnLocal) -> Unit,
    openFullScreenImageDialog: (CheckListImageSource, String, List<String>, Boolean) -> Unit
) {
    // The item's nullable Boolean answer maps onto three states: true, false, and null for not yet
    // answered.
    val status = when (checkListItem.driverIsHealthy) {
        true -> InspectionStatus.IsHealthy
        false -> InspectionStatus.IsNotHealthy
        null -> InspectionStatus.IsNull
    }
    // The index circle is filled by answer: the tertiary colour for healthy, the error colour for
    // not healthy, and a plain surface colour when unanswered.
    val circleColor = when (status) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.onTertiaryContainer
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.onErrorContainer
        InspectionStatus.IsNull -> MaterialTheme.colorScheme.surfaceContainerLow
    }
    // The border colour follows the same three states and is shared by the card border and the
    // circle border.
    val borderColor = when (status) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
        InspectionStatus.IsNull -> MaterialTheme.colorScheme.outline
    }
    // The state is keyed by item id, so a row reused for another item does not carry the open
    // state over, and being saveable it survives recreation. It starts open only for a non-empty
    // description; null or "" starts closed.
    var isDescriptionOpen by rememberSaveable(checkListItem.id) {
        mutableStateOf(!checkListItem.driverDescription.isNullOrEmpty())
    }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLow),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Worked case: the third row in the filtered list with a null indexOfItem shows 3, and
            // a null listCount passes 0 as the list size.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Items carry their number in the whole checklist; the list position stands in
                // only where it is missing.
                IndexCircleShapeComponent(
                    listSize = checkListItem.listCount ?: 0,
                    index = checkListItem.indexOfItem ?: (index + 1),
                    circleShapeColor = circleColor,
                    circleShapeBorderColor = borderColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    labelW700MelnoTia(text = checkListItem.name.nullCheck(), maxLine = 3)
                    labelW400MelnoTia(
                        text = "کد ${checkListItem.code ?: "--"}",
                        fontFamily = fontsIranSansFaNumFamily,
                        textColor = MaterialTheme.colorScheme.primary
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .selectableGroup(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items whose isNullable is not true offer two answers; nullable items offer every
                // RadioButtonState entry, IsNullable included.
                val answers = if (checkListItem.isNullable == true) RadioButtonState.entries
                else listOf(RadioButtonState.IsHealthy, RadioButtonState.IsNotHealthy)
                // An answer is selected when its state equals driverIsHealthy, so with
                // driverIsHealthy null only an answer whose state is null can be selected.
                answers.forEach { answer ->
                    val selected = checkListItem.driverIsHealthy == answer.state
                    // The whole row is the selectable target with Role.RadioButton, and the
                    // RadioButton itself has a null onClick. Touch and accessibility therefore
                    // treat the button and its label as one control.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .selectable(
                                selected = selected,
                                role = Role.RadioButton,
                                onClick = { isHealthyUpdate(checkListItem, answer) }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = selected, onClick = null)
                        labelW400MelnoTia(
                            text = stringResource(
                                when (answer) {
                                    RadioButtonState.IsHealthy -> R.string.my_current_technical_inspection_check_list_details_is_healthy
                                    RadioButtonState.IsNotHealthy -> R.string.my_current_technical_inspection_check_list_details_is_not_healthy
                                    RadioButtonState.IsNullable -> R.string.my_current_technical_inspection_check_list_details_is_nullable
                                }
                            )
                        )
                    }
                }
            }

            // The label shows close while the field is open and edit while it is closed, and
            // clicking toggles only this row's saved flag.
            MelnoTiaTextButton(
                buttonText = stringResource(
                    if (isDescriptionOpen) R.string.my_current_inspection_check_list_description_close
                    else R.string.my_current_inspection_check_list_description_edit
                ),
                buttonIcon = CoreR.drawable.ic_edit_pen,
                onClickAction = { isDescriptionOpen = !isDescriptionOpen }
            )
            AnimatedVisibility(isDescriptionOpen) {
                // The field is bound directly to the item's descriptionState, so typed text goes
                // into that state object rather than through a callback.
                InputFieldStateMelnoTia(
                    modifier = Modifier.fillMaxWidth(),
                    labelResId = R.string.my_current_technical_inspection_check_list_description,
                    state = checkListItem.descriptionState,
                    lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 4)
                )
            }

            // The photo section shows only when isImageAllowed is true; both null and false hide
            // it.
            if (checkListItem.isImageAllowed == true) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The heading and its error colour change when isImageRequired is true,
                    // marking a required photo apart from an optional one.
                    labelW700MelnoTia(
                        text = stringResource(
                            if (checkListItem.isImageRequired == true) R.string.my_current_inspection_check_list_image_management_is_required
                            else R.string.my_current_inspection_check_list_image_management_is_allowed
                        ),
                        textColor = if (checkListItem.isImageRequired == true) MaterialTheme.colorScheme.error
                        else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The count line reads as a label, the number of photo ids, a second label,
                    // then maximumImageCount, giving for example 2 and 5 for two ids and a maximum
                    // of 5.
                    labelW400MelnoTia(
                        text = "${stringResource(R.string.my_current_inspection_check_list_image_available)} " +
                                "${checkListItem.driverInquiryImageIdsList.size} " +
                                "${stringResource(R.string.my_current_inspection_check_list_image_az)} " +
                                "${checkListItem.maximumImageCount}",
                        fontFamily = fontsIranSansFaNumFamily
                    )
                }
                if (checkListItem.driverInquiryImageIdsList.isNotEmpty()) {
                    LazyRow(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Thumbnails are keyed by image id. Each URL is NetworkModule.baseUrl plus
                        // a fixed download path and the id, and with the disk cache enabled a
                        // thumbnail seen before can load from disk.
                        items(checkListItem.driverInquiryImageIdsList, key = { it }) { imageId ->
                            SubcomposeAsyncImage(
                                model = ImageRequest.Builder(LocalContext.current)
                                    .data("${NetworkModule.baseUrl}Inspection/api/DriverInspectionChecklistImage/DownloadById/$imageId")
                                    .diskCachePolicy(CachePolicy.ENABLED)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(56.dp)
                                    .border(
                                        BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                                        RoundedCornerShape(12.dp)
                                    )
                                    .clip(RoundedCornerShape(12.dp))
                                    .clickable {
                                        // The viewer opens on the tapped image, with this item's
                                        // whole id list as its thumbnails and the driver inquiry
                                        // as its source.
                                        openFullScreenImageDialog(
                                            CheckListImageSource.DRIVER_INQUIRY,
                                            imageId,
                                            checkListItem.driverInquiryImageIdsList,
                                            true
                                        )
                                    },
                                contentScale = ContentScale.Crop
                            ) {
                                // Only the loaded image is drawn; no loading or error content is
                                // given, so nothing shows in its place until the image is ready.
                                SubcomposeAsyncImageContent()
                            }
                        }
                    }
                }
                // The callback first stores this item in the view model and then raises the sheet
                // flag, which lets the sheet find the item.
                MelnoTiaOutLinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    buttonHeight = 36.dp,
                    buttonText = stringResource(R.string.my_current_inspection_check_list_image_management),
                    buttonIcon = CoreR.drawable.ic_camera,
                    buttonIconSize = 16.dp,
                    fontSize = 12.sp,
                    onClickAction = { showTechnicalManagerImagesManagementDialog(checkListItem) }
                )
            }
        }
    }
}
