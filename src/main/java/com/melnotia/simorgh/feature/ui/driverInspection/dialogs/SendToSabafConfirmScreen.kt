/*
 * Shows a bottom sheet that asks the user to confirm finalizing and sending a driver inspection,
 * and on confirmation runs a location flow before calling the API. The location flow asks for fine
 * and coarse location permission, checks that GPS is on and then asks the view model to fetch the
 * location. Once the location state turns Success, putFinalizeAndSendToSabaf is called with the
 * inspection id. SendToSabafViewModel holds the dialog flags, the location state and the API
 * response as state flows that the outer composable collects. The outer composable passes the
 * location state and API response to the stateless SendToSabafConfirmScreenDialog, which picks
 * what to draw from them. When the response becomes Success, sendToSabafIsDone is invoked.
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnotia.simorgh.core.data.enums.LocationUiState
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.IsDeviceLocationEnable
import com.melnotia.simorgh.core.ui.component.PermissionAlertDialog
import com.melnotia.simorgh.core.utils.location.isGpsEnabled
import com.melnotia.simorgh.drivers.feature.R

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Runs the permission, GPS, location and API sequence and turns view model state into dialogs and
 * callbacks; showBottomSheet only controls whether the sheet is drawn, not whether the effects
 * run.
 */
@Composable
fun SendToSabafConfirmScreenBottomSheetDialog(
    viewModel: SendToSabafViewModel = hiltViewModel(),
    driverInspectionId: String,
    sendToSabafIsDone: () -> Unit,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    showBottomSheet: Boolean
) {
    // Keyed on Unit, so this runs once each time the composable enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.setUiSateAsFresh()
    }

    val context = LocalContext.current
    // Can be null outside an activity host, yet the rationale check below dereferences it with !!,
    // so this screen must be hosted in an Activity.
    val activity = LocalActivity.current

    // With skipPartiallyExpanded false the sheet may rest half expanded before being fully shown.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )

    val scope = rememberCoroutineScope()


    val showLocationPermissionDialog
            by viewModel.showLocationPermissionDialog.collectAsState()
    val showLocationDialog
            by viewModel.showLocationDialog.collectAsState()

    val launchAppSettingForLocationPermissions
            by viewModel.launchAppSettingForLocationPermissions.collectAsState()


    // Requesting multiple permissions
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // The callback receives a map from each requested permission to whether it was granted.
    val multiplePermissionResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        if (permissions.map { it.value }.all { it }) {
            // Every permission was granted, so the permission dialog is hidden and the flow moves
            // on to the GPS check.
            viewModel.updateShowLocationPermissionDialog(false)
            // Location is only fetched with GPS on; otherwise the enable-location dialog takes
            // over, and the user must press confirm again after turning GPS on.
            if (isGpsEnabled(context)) {
                viewModel.fetchLocation(context)
            } else {
                viewModel.updateShowEnableDeviceLocationDialog(true)
            }
        } else {
            // For a denied permission, a false rationale result after a request means the system
            // will not show the prompt again. For example, if fine location was denied with "don't
            // ask again", the settings flag is set and the loop stops at that first match.
            for (permission in locationPermissions) {
                if (!permissions.getValue(permission)) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            activity!!,
                            permission
                        )
                    ) {
                        viewModel.updateLaunchAppSettingForLocationPermissions(true)
                        break
                    }
                }
            }
            // The explanation dialog is shown whether or not the settings flag was set; its
            // confirm button decides between settings and a new request.
            viewModel.updateShowLocationPermissionDialog(true)
        }
    }


    /**
     * Show The Dialogs based on the status
     */
    if (showLocationDialog) {
        // Shown when permissions are granted but GPS is off.
        IsDeviceLocationEnable(
            context = context,
            onDismissRequest = {
                viewModel.updateShowEnableDeviceLocationDialog(false)
            }, // dismiss listener
            onConfirmation = {
                val intent = Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS, Uri.fromParts(
                        "package",
                        activity?.packageName, null
                    )
                )
                try {
                    // The first intent carries a package URI; if no activity accepts it, the catch
                    // falls back to the plain location settings screen.
                    activity?.startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    val intentAlternative =
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    activity?.startActivity(intentAlternative)
                }
                viewModel.updateShowEnableDeviceLocationDialog(false)
            } // confirm
        )
    }

    // Explains why location is needed after any denial.
    if (showLocationPermissionDialog) {
        val desc = stringResource(com.melnotia.simorgh.drivers.core.R.string.permissions_alert_dialog_location_denied_description)
        PermissionAlertDialog(
            desc,
            onDismissRequest =
                {
                    viewModel.updateShowLocationPermissionDialog(false)
                }, // dismiss listener
            onConfirmation = {
                viewModel.updateShowLocationPermissionDialog(false)
                if (launchAppSettingForLocationPermissions) {
                    // The system will not prompt again, so only the app details settings screen
                    // can grant the permission.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                            "package",
                            activity?.packageName, null
                        )
                    )
                    context.startActivity(intent, null)
                    // Reset so that a later confirm goes back to a normal permission request.
                    viewModel.updateLaunchAppSettingForLocationPermissions(false)
                } else {
                    // The permission was denied but can still be requested, so the system prompt
                    // is shown again.
                    multiplePermissionResultLauncher.launch(locationPermissions)
                }
            } // confirm
        )
    }
    val responseSendToSabaf = viewModel.responseSendToSabaf.collectAsStateWithLifecycle()
    val locationUiState = viewModel.locationUiState.collectAsStateWithLifecycle()

    val locationState = locationUiState.value

    // Keyed on the response value, so sendToSabafIsDone fires when the state changes to Success,
    // not on every recomposition.
    LaunchedEffect(responseSendToSabaf.value) {
        if (responseSendToSabaf.value is ApiResult.Success) {
            sendToSabafIsDone()
        }
    }

    // Both confirm and retry restart from the permission request, so a retry fetches the location
    // again before calling the API.
    SendToSabafConfirmScreenDialog(
        sheetState = sheetState,
        onConfirm = {
            multiplePermissionResultLauncher.launch(locationPermissions)
        },
        onDismiss = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        }, // dismiss listener
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        retrySendToSabaf = {
            multiplePermissionResultLauncher.launch(locationPermissions)
        },
        showBottomSheet = showBottomSheet,
        uiState = responseSendToSabaf.value,
        locationUiState = locationState
    )
    /**
     * Call the API once the location is available
     */
    when (locationUiState.value) {
        // Only Success triggers the API call; the other states are drawn by the dialog itself.
        LocationUiState.Idle -> {}
        is LocationUiState.Loading -> {
        }

        is LocationUiState.Error -> {
        }

        is LocationUiState.Success -> {
            // Keyed on the Success value, so recompositions with the same location do not repeat
            // the request, but a new Success value starts it again.
            LaunchedEffect(locationState) {
                Timber.d("putFinalizeAndSendToSabaf Must Call")
                viewModel.putFinalizeAndSendToSabaf(driverInspectionId)
            }

        }
    }
}


/**
 * Stateless sheet body that chooses its content from the API result and the location state, with
 * every action sent back through callbacks.
 */
@Composable
internal fun SendToSabafConfirmScreenDialog(
    sheetState: SheetState,
    onConfirm: () -> Unit,       // confirm button listener
    onDismiss: () -> Unit,    // dismiss button listener
    navigateToLogOutDialogScreen: () -> Unit,
    retrySendToSabaf: () -> Unit,

    showBottomSheet: Boolean,
    uiState: ApiResult<Unit>,
    locationUiState: LocationUiState
) {

    // When hidden, nothing is composed, including the ModalBottomSheet and its sheet state
    // handling.
    if (!showBottomSheet) return

    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        // Any API error replaces the normal content with a retry screen; its retry callback reruns
        // the whole location flow.
        AnimatedVisibility(visible = uiState is ApiResult.Error) {
            RetryRequestScreen(
                navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
                onClickRetry = retrySendToSabaf,
            )
        }

        // The spinner covers both the location fetch and the request in flight, so it stays
        // visible from confirm until a result arrives.
        AnimatedVisibility(visible = uiState is ApiResult.Loading || locationUiState is LocationUiState.Loading) {
            Row(
                modifier = Modifier.padding(24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator()
            }
        }

        // The confirmation content appears only before anything has started. For example, when the
        // location is Success but uiState is still None, neither this block nor the spinner is
        // shown.
        if (uiState is ApiResult.None &&
            locationUiState is LocationUiState.Idle
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                labelW400MelnoTia(
                    text = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_message),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(36.dp))
                Row(
                    modifier = Modifier.padding(bottom = 32.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Close uses the same onDismiss as a swipe or outside tap, so every dismissal
                    // path goes through the hide animation.
                    MelnoTiaOutLinedButton(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .weight(1f),
                        text = stringResource(com.melnotia.simorgh.drivers.core.R.string.dialog_logout_close_button),
                        res = com.melnotia.simorgh.drivers.core.R.drawable.ic_outline_cancel_24,
                        borderColor = BorderStroke(2.dp, MaterialTheme.colorScheme.onSurface),
                        labelColor = MaterialTheme.colorScheme.onSurface,
                        btnColor = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        onClick = {
                            onDismiss()
                        }
                    )

                    // Accept starts the permission request through onConfirm.
                    MelnoTiaElevatedButton(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f),
                        text = stringResource(id = R.string.dialog_approve_finalize_and_send_to_sabaf_accept),
                        res = com.melnotia.simorgh.drivers.core.R.drawable.ic_outline_check_circle_24,
                        labelColor = MaterialTheme.colorScheme.onPrimary,
                        btnColor = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp,
                        onClick = { onConfirm() }
                    )
                }
            }
        }
    }
}

/**
 * Previews the initial state (None and Idle), the only combination that shows the confirmation
 * text and buttons.
 */
@PreviewLightDark
@Composable
fun SendToSabafConfirmScreenBottomSheetPreviewLight() {
    SimorghTheme {
        SendToSabafConfirmScreenDialog(
            showBottomSheet = true,
            sheetState = rememberModalBottomSheetState(),
            onConfirm = { },
            onDismiss = { },
            navigateToLogOutDialogScreen = { },
            retrySendToSabaf = {},

            uiState = ApiResult.None,
            locationUiState = LocationUiState.Idle


        )
    }
}
