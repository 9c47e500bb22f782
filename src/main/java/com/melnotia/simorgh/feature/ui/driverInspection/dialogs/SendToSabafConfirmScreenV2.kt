/*
 * Shows a confirmation bottom sheet for finalizing an inspection and sending it, and runs the
 * location permission and device-location steps that must succeed before the send. The outer
 * composable owns the view model, the permission launcher and the system dialogs. It collects the
 * view model's flows and passes plain values and callbacks to the internal composable, which only
 * draws them. Control runs in a fixed chain: the accept button requests location permissions, a
 * grant with GPS on calls fetchLocation, a Success location state calls putFinalizeAndSendToSabaf,
 * and a Success send state calls sendToSabafIsDone. The origin argument decides whether the
 * checklist counts are fetched or handed in by the caller.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.QuestionMark
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.enums.LocationUiState
import com.melnotia.simorgh.core.data.enums.SendToSabafOrigin
import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.IsDeviceLocationEnable
import com.melnotia.simorgh.core.ui.component.PermissionAlertDialog
import com.melnotia.simorgh.core.utils.location.isGpsEnabled
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.core.R as CoreR
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Stateful entry point: it reads and writes the view model, handles permission results and
 * settings screens, and reacts to location and send states with effects. The caller controls
 * visibility through showBottomSheet and navigation through the three callbacks. On success this
 * function does not hide the sheet; it only reports the success through sendToSabafIsDone.
 * sendToSabafOrigin is also a LaunchedEffect key, so passing a different origin runs the setup
 * again for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SendToSabafConfirmScreenBottomSheetDialogV2(
    viewModel: SendToSabafViewModelV2 = hiltViewModel(),
    sendToSabafOrigin: SendToSabafOrigin,
    sendToSabafIsDone: () -> Unit,
    onDismissDialog: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    showBottomSheet: Boolean,
) {

    // Keyed on Unit, so setUiSateAsFresh is called once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.setUiSateAsFresh()
    }



    val activity = LocalActivity.current
    val context = LocalContext.current



    // The sheet state is remembered here rather than in the internal composable, so the dismiss
    // callback below can animate the sheet closed before telling the caller.
    val sheetState = rememberModalBottomSheetState()
    // Scope tied to this composable. It is used only to run the suspending sheetState.hide() from
    // the non-suspending dismiss callback.
    val scope = rememberCoroutineScope()

    // Copies what the origin carries into the view model. One origin only identifies the
    // inspection and triggers a checklist request. The other already holds the counts and triggers
    // no request, which is why the internal composable also shows the summary for CheckListScreen
    // without a checklist Success.
    LaunchedEffect(sendToSabafOrigin) {
        when (sendToSabafOrigin) {
            is SendToSabafOrigin.InspectionScreen -> {
                // Only the id comes from this origin, and the four count fields are left as the
                // view model holds them. The sheet then follows technicalInspectionChecklistState
                // to pick the spinner, the retry screen or the summary.
                viewModel.driverInspectionId = sendToSabafOrigin.driverInspectionId
                viewModel.getMyTechnicalInspectionChecklist()
            }

            is SendToSabafOrigin.CheckListScreen -> {
                // The counts are taken as given and are not checked against each other. The total
                // shown is allCheckListSize even if it differs from the sum of the three parts:
                // for example, a total of 10 with 4 healthy, 3 not healthy and 2 unanswered
                // displays 10, not 9.
                viewModel.driverInspectionId = sendToSabafOrigin.driverInspectionId
                viewModel.allCheckListSize = sendToSabafOrigin.allCheckListSize
                viewModel.isHealthyCheckListSize = sendToSabafOrigin.isHealthyCount
                viewModel.notHealthyCheckListSize = sendToSabafOrigin.notHealthyCount
                viewModel.nullHealthyCheckListSize = sendToSabafOrigin.nullHealthyCount
                Timber.d("allCheckListSize  ${viewModel.allCheckListSize}")
                Timber.d("notHealthyCheckListSize  ${viewModel.notHealthyCheckListSize}")
            }
        }
    }
    //region Location Permission
    val isLocationPermissionDialogVisible =
        viewModel.showLocationPermissionDialog.collectAsState().value
    val showLocationDialog =
        viewModel.showLocationDialog.collectAsState().value
    // When true, confirming the permission dialog opens the app's system settings page instead of
    // asking for the permissions again. In this file it is set to true only after a denial judged
    // permanent.
    val launchAppSettingForLocationPermissions =
        viewModel.launchAppSettingForLocationPermissions.collectAsState().value

    // Location permission
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    // Handles the result of one request for both fine and coarse location. The map passed in holds
    // one granted flag per requested permission. The branch taken decides the next step of the
    // send chain: fetch the location, ask for GPS, or show the permission dialog.
    val launcherLocationPermission = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permission ->
        if (permission.values.all { it }) {
            // Both permissions must be granted. If the user allows only approximate location, the
            // fine entry is false and the denial branch runs instead, so the chain stops there.
            viewModel.updateShowLocationPermissionDialog(false)
            if (context.isGpsEnabled()) {
                // The result of the fetch arrives through locationUiState, which the when block at
                // the end of this composable watches to start the send.
                viewModel.fetchLocation(context)
            } else {
                // With permission granted but GPS off, no fetch happens here, and nothing in this
                // file fetches after the enable-location dialog closes. The user has to tap accept
                // again after turning location on, which repeats the permission check and then
                // fetches.
                viewModel.updateShowEnableDeviceLocationDialog(true)
            }
        } else {
            // A denied permission without rationale means it was permanently declined
            val permanentlyDeclined = locationPermissions.any { permissionName ->
                !permission.getValue(permissionName) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity!!, permissionName
                )
            }
            // Once set here, the settings flag stays true until the permission dialog's confirm
            // opens settings and clears it.
            if (permanentlyDeclined) {
                viewModel.updateLaunchAppSettingForLocationPermissions(true)
            }
            // The dialog is shown on every denial, permanent or not; only its confirm action
            // differs, chosen by the flag. For example, after a single denial that still allows a
            // rationale, confirm relaunches the request. After a denial with "don't ask again",
            // confirm opens the app details settings.
            viewModel.updateShowLocationPermissionDialog(true)
        }
    }

    // Shown after permission was granted while GPS was off. Both dismiss and confirm clear the
    // flag, so the dialog closes after either choice.
    if (showLocationDialog) {
        IsDeviceLocationEnable(context = context, onDismiss = {
            viewModel.updateShowEnableDeviceLocationDialog(false)
        }, onConfirm = {
            val intent =
                Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                    Uri.fromParts("package", activity?.packageName, null)
                )
            try {
                // The location settings action is sent with the package data attached. If no
                // activity accepts that combination, the catch retries with the bare action and no
                // data.
                activity?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val backupIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity?.startActivity(backupIntent)
            }
            viewModel.updateShowEnableDeviceLocationDialog(false)
        })
    }

    if (isLocationPermissionDialogVisible) {

        // Confirm first hides the dialog. It then either opens settings, after a permanent denial,
        // or asks for the permissions again, which lands back in the result handler above.
        PermissionAlertDialog(
            stringResource(id = CoreR.string.permissions_alert_dialog_location_denied_description),
            onDismiss = { viewModel.updateShowLocationPermissionDialog(false) },
            onConfirm = {
                viewModel.updateShowLocationPermissionDialog(false)
                if (launchAppSettingForLocationPermissions) {
                    val intent =
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity?.packageName, null)
                        )
                    context.startActivity(intent, null)
                    // Cleared right after opening settings, so the next confirm of this dialog
                    // tries the normal permission request first. If the user enabled the
                    // permission in settings, that request returns granted without a prompt and
                    // the chain continues.
                    viewModel.updateLaunchAppSettingForLocationPermissions(false)
                } else launcherLocationPermission.launch(locationPermissions)
            },
        )
    }
    //endregion

    val technicalInspectionChecklistState by
    viewModel.technicalInspectionChecklistState.collectAsState()

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. A change
    // made during that time is seen as the latest value on resume.
    val sendToSabafState by viewModel.responseSendToSabaf.collectAsStateWithLifecycle()

    // The location state both drives the spinner and buttons inside the sheet and, on Success,
    // starts the send below.
    val locationUiState by viewModel.locationUiState.collectAsStateWithLifecycle()

    // This is called from an effect keyed on the send state, so it runs once per change to
    // Success rather than on every recomposition.
    LaunchedEffect(sendToSabafState) {
        if (sendToSabafState is ApiResult.Success) {
            // This only reports completion; closing the sheet or navigating is left to the caller.
            sendToSabafIsDone()
        }
    }

    // Accept and retry after a failed send are wired to the same action, a new permission request.
    // A retry therefore repeats the permission check, GPS check and location fetch before sending
    // again, rather than calling the send directly. Retrying the checklist only repeats the
    // checklist request. Dismiss hides the sheet with animation and calls the caller's
    // onDismissDialog from invokeOnCompletion, which runs whether the hide finishes or is
    // cancelled.
    SendToSabafConfirmScreenDialogV2(
        showBottomSheet = showBottomSheet,
        sheetState = sheetState,
        sendToSabafOrigin = sendToSabafOrigin,
        technicalInspectionChecklistState = technicalInspectionChecklistState,
        allCheckListSize = viewModel.allCheckListSize,
        nullHealthyCheckListSize = viewModel.nullHealthyCheckListSize,
        isHealthyCheckListSize = viewModel.isHealthyCheckListSize,
        notHealthyCheckListSize = viewModel.notHealthyCheckListSize,
        sendToSabafState = sendToSabafState,
        onConfirm = {
            launcherLocationPermission.launch(locationPermissions)
        },
        onDismissDialog = {
            scope
                .launch { sheetState.hide() }
                .invokeOnCompletion { onDismissDialog() }
        },
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        retryCheckList = {
            viewModel.getMyTechnicalInspectionChecklist()
        },
        retrySendToSabaf = {
            launcherLocationPermission.launch(locationPermissions)
        },
        locationUiState = locationUiState
    )

    // Only Success has work to do here. Loading and Error are shown by the internal composable
    // through the locationUiState it receives.
    when (locationUiState) {
        is LocationUiState.Loading -> {
        }

        is LocationUiState.Success -> {
            // A successful location fetch is what starts the send. The call is made from an
            // effect keyed on the location state, so recompositions do not repeat it.
            LaunchedEffect(locationUiState) {
                // The effect is keyed on the Success value itself. A later Success that does not
                // compare equal to this one calls putFinalizeAndSendToSabaf again, while an equal
                // one leaves the running effect alone.
                viewModel.putFinalizeAndSendToSabaf()
            }
        }

        is LocationUiState.Error -> {
        }

        LocationUiState.Idle -> {
        }
    }



}

/**
 * Stateless renderer: it takes every state and count as a value and every action as a callback, so
 * it can be composed with plain values and no view model. The sheet body has three bands in order:
 * the header; the checklist area, chosen by the checklist state and the origin; then the send
 * status and action buttons, chosen by the send state, location state and origin.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SendToSabafConfirmScreenDialogV2(
    showBottomSheet: Boolean,
    sheetState: SheetState,
    sendToSabafOrigin: SendToSabafOrigin,
    technicalInspectionChecklistState: ApiResult<Unit>,
    allCheckListSize: Int,
    nullHealthyCheckListSize: Int,
    isHealthyCheckListSize: Int,
    notHealthyCheckListSize: Int,
    sendToSabafState: ApiResult<Unit>,
    onConfirm: () -> Unit,
    onDismissDialog: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    retryCheckList: () -> Unit,
    retrySendToSabaf: () -> Unit,
    locationUiState: LocationUiState
) {

    // When false, the whole ModalBottomSheet is left out of composition rather than hidden.
    if (showBottomSheet) {
        // Swiping down or tapping outside reaches onDismissRequest, which uses the same dismiss
        // callback as the close icon and the back button.
        ModalBottomSheet(
            onDismissRequest = { onDismissDialog() },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {


            Column(
                modifier = Modifier.fillMaxWidth()
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    labelW700MelnoTia(
                        text = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_title),
                        fontSize = 16.sp,
                        fontFamily = FontsIranSansFaNumFamily,
                    )

                    // When composed from the wrapper above, tapping this icon animates the sheet
                    // closed before the caller's dismiss runs, like every other dismiss path.
                    Icon(
                        painter = painterResource(id = CoreR.drawable.outline_close_24),
                        contentDescription = null,
                        modifier = Modifier.clickable { onDismissDialog() },
                        tint = MaterialTheme.colorScheme.error
                    )

                }

                Spacer(modifier = Modifier.height(12.dp))

                HorizontalDivider(thickness = 0.5.dp, color = Color.Gray)

                Spacer(modifier = Modifier.height(12.dp))

                // The checklist area has three views keyed on the state type: Error shows the
                // retry screen, Loading shows a spinner, and Success shows the summary. Each is
                // wrapped in AnimatedVisibility, so switching between them animates instead of
                // jumping. The retry screen also offers a way to the log-out dialog.
                AnimatedVisibility(visible = technicalInspectionChecklistState is ApiResult.Error) {
                    RetryRequestScreen(
                        onRetryClick = { retryCheckList() },
                        onConfirmLogOut = { navigateToLogOutDialogScreen() }
                    )
                }
                AnimatedVisibility(visible = technicalInspectionChecklistState is ApiResult.Loading) {
                    CircularProgressIndicator()
                }
                // The summary also shows for CheckListScreen, whatever the checklist state is,
                // because that origin supplies the counts and never starts a checklist request in
                // this file.
                AnimatedVisibility(
                    visible = (technicalInspectionChecklistState is ApiResult.Success)
                            || (sendToSabafOrigin is SendToSabafOrigin.CheckListScreen)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                    ) {
                        labelW700MelnoTia(
                            modifier = Modifier
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_description),
                            fontSize = 12.sp,
                            textColor = MaterialTheme.colorScheme.outlineVariant,
                            textAlign = TextAlign.Center,
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        HorizontalDivider(thickness = 0.5.dp, color = Color.Gray)

                        Spacer(modifier = Modifier.height(12.dp))


                        val cardShape = RoundedCornerShape(12.dp)

                        // Each of the three cards takes weight 1f, so they split the row width
                        // evenly, a third each, however wide their numbers are.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {

                            //region NullHealthy
                            Card(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(4.dp),
                                shape = cardShape,
                                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.outlineVariant),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.outline
                                ),
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Icon(
                                        modifier = Modifier.size(12.dp),
                                        painter = rememberVectorPainter(Icons.Default.QuestionMark),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.inverseSurface,
                                    )
                                    // Counts are shown with toString. Any value, including zero or
                                    // a negative number, is printed as is, with no clamping or
                                    // formatting here.
                                    labelW700MelnoTia(
                                        text = nullHealthyCheckListSize.toString(),
                                        fontSize = 20.sp,
                                        fontFamily = FontsIranSansFaNumFamily,
                                        textColor = MaterialTheme.colorScheme.inverseSurface,
                                        textAlign = TextAlign.Center,
                                    )
                                    labelW700MelnoTia(
                                        text = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_state_null),
                                        fontSize = 14.sp,
                                        fontFamily = FontsIranSansFaNumFamily,
                                        textColor = MaterialTheme.colorScheme.inverseSurface,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }

                            //endregion

                            //region NotHealthy
                            Card(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(4.dp),
                                shape = cardShape,
                                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.secondary
                                ),
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Icon(
                                        modifier = Modifier.size(12.dp),
                                        painter = rememberVectorPainter(Icons.Default.Warning),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.secondary,
                                    )
                                    labelW700MelnoTia(
                                        text = notHealthyCheckListSize.toString(),
                                        fontSize = 20.sp,
                                        fontFamily = FontsIranSansFaNumFamily,
                                        textColor = MaterialTheme.colorScheme.secondary,
                                        textAlign = TextAlign.Center,
                                    )
                                    labelW700MelnoTia(
                                        text = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_state_not_healthy),
                                        fontSize = 14.sp,
                                        fontFamily = FontsIranSansFaNumFamily,
                                        textColor = MaterialTheme.colorScheme.secondary,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                            //endregion

                            //region Healthy
                            Card(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(4.dp),
                                shape = cardShape,
                                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.primary
                                ),
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Icon(
                                        modifier = Modifier.size(12.dp),
                                        painter = rememberVectorPainter(Icons.Default.Done),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                    labelW700MelnoTia(
                                        text = isHealthyCheckListSize.toString(),
                                        fontSize = 20.sp,
                                        fontFamily = FontsIranSansFaNumFamily,
                                        textColor = MaterialTheme.colorScheme.primary,
                                        textAlign = TextAlign.Center,
                                    )
                                    labelW700MelnoTia(
                                        text = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_state_is_healthy),
                                        fontSize = 14.sp,
                                        fontFamily = FontsIranSansFaNumFamily,
                                        textColor = MaterialTheme.colorScheme.primary,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                            //endregion

                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        //region اطلاعاتی
                        Card(
                            modifier = Modifier,
                            shape = cardShape,
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.outlineVariant),
                            border = BorderStroke(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.inverseSurface
                            ),
                        ) {
                            // Total row: the label on one side and allCheckListSize on the other,
                            // pushed apart by SpaceBetween.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp, vertical = 12.dp),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {

                                labelW700MelnoTia(
                                    text = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_all),
                                    fontSize = 14.sp,
                                    fontFamily = FontsIranSansFaNumFamily,
                                    textAlign = TextAlign.Center,
                                    textColor = MaterialTheme.colorScheme.inverseSurface
                                )

                                // This is the passed-in total, not the sum of the three cards
                                // above.
                                labelW700MelnoTia(
                                    text = allCheckListSize.toString(),
                                    fontSize = 14.sp,
                                    fontFamily = FontsIranSansFaNumFamily,
                                    textAlign = TextAlign.Center,
                                    textColor = MaterialTheme.colorScheme.inverseSurface
                                )
                            }
                        }
                        //endregion

                        //region هشدار

                        if (notHealthyCheckListSize > 0) {
                            // The warning band and its spacer appear only when at least one item
                            // is not healthy. A count of 3 shows them; a count of 0 drops both.
                            Spacer(modifier = Modifier.height(12.dp))
                            Card(
                                modifier = Modifier,
                                shape = cardShape,
                                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.secondary
                                ),
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 8.dp, vertical = 12.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {


                                    Icon(
                                        modifier = Modifier.size(12.dp),
                                        painter = rememberVectorPainter(Icons.Default.Warning),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.secondary,
                                    )

                                    // The count is passed to the string resource as a String
                                    // argument, so the placeholder in the resource's format must
                                    // accept a string.
                                    labelW700MelnoTia(
                                        text = stringResource(
                                            id = R.string.dialog_approve_finalize_and_send_to_sabaf_warning,
                                            notHealthyCheckListSize.toString()
                                        ),
                                        fontSize = 12.sp,
                                        fontFamily = FontsIranSansFaNumFamily,
                                        textAlign = TextAlign.Center,
                                        textColor = MaterialTheme.colorScheme.secondary
                                    )

                                }
                            }
                        }



                        //endregion

                    }


                }
                Spacer(modifier = Modifier.height(12.dp))

                // A failed send shows the retry screen. Its retry goes through retrySendToSabaf,
                // which in the wrapper restarts from the permission request.
                AnimatedVisibility(visible = sendToSabafState is ApiResult.Error) {
                    RetryRequestScreen(
                        onRetryClick = { retrySendToSabaf() },
                        onConfirmLogOut = { navigateToLogOutDialogScreen() }
                    )
                }
                // One spinner covers both waits in the chain. The send is only started after the
                // location succeeds, so the location Loading state shows first and the send
                // Loading state shows next.
                AnimatedVisibility(visible = sendToSabafState is ApiResult.Loading || locationUiState is LocationUiState.Loading) {
                    CircularProgressIndicator()
                }
                // For InspectionScreen the buttons show only before anything has started (send
                // None, location Idle or failed) and after the checklist loaded. Once location is Loading,
                // or a send has started, they hide. For CheckListScreen they are always shown,
                // including while sending.
                if ((sendToSabafState is ApiResult.None
                            && (locationUiState is LocationUiState.Idle
                            || locationUiState is LocationUiState.Error)

                            && (technicalInspectionChecklistState is ApiResult.Success))

                    || sendToSabafOrigin is SendToSabafOrigin.CheckListScreen
                ) {

                    // Worked case for InspectionScreen: if the checklist is still Loading, the
                    // buttons stay hidden even with send None and location Idle. If the send
                    // failed, its state is no longer None, so the buttons stay hidden and the
                    // retry screen above is the only way forward.
                    Column(
                        modifier = Modifier.padding(horizontal = 8.dp)
                    ) {

                        Row(
                            modifier = Modifier.padding(bottom = 32.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceAround
                        ) {
                            val cardShape = RoundedCornerShape(12.dp)
                            // Back uses onDismissDialog, the same path as the close icon and the
                            // swipe.
                            MelnoTiaOutLinedButton(
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .weight(1f),
                                buttonText = stringResource(id = CoreR.string.button_back),
                                textAndTintIconColor = MaterialTheme.colorScheme.onSurface,
                                containerColor = MaterialTheme.colorScheme.onPrimary,
                                border = BorderStroke(
                                    width = 2.dp,
                                    color = MaterialTheme.colorScheme.onSurface
                                ),
                                shape = cardShape,
                                fontSize = 14.sp,
                                buttonIcon = CoreR.drawable.ic_outline_cancel_24,
                                onClickAction = {
                                    onDismissDialog()
                                }
                            )

                            // Accept does not send by itself. It calls onConfirm, which in the
                            // wrapper launches the location permission request that starts the
                            // chain.
                            MelnoTiaElevatedButton(
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .weight(1f),
                                buttonText = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_accept),
                                textAndTintIconColor = MaterialTheme.colorScheme.onPrimary,
                                containerColor = MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(12.dp),
                                fontSize = 14.sp,
                                buttonIcon = CoreR.drawable.ic_outline_check_circle_24,
                                onClickAction = {
                                    onConfirm()
                                }
                            )

                        }

                    }

                }


            }


        }
    }


}

@Preview
@Composable
fun SendToSabafConfirmScreenBottomSheetPreview() {
    SimorghTheme {
    }
}
