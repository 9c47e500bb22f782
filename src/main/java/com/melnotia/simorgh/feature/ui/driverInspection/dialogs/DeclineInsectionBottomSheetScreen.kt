/*
 * Shows a modal bottom sheet that asks the user to confirm declining a technical inspection, and
 * changes its content according to the state of the reject request. The public dialog collects the
 * view model's ApiResult state and passes it down to a private stateless sheet. It turns a Success
 * into the declineTechnicalInspectionIsDone callback. Confirm and retry both call
 * rejectTechnicalInspection with the same id, so a failed request can be resent from the retry
 * screen. The host decides whether the sheet is composed at all through showBottomSheet, and it
 * learns of cancel or logout through the other callbacks.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.drivers.feature.R
import kotlinx.coroutines.launch

/**
 * Light-theme preview with no-op callbacks and showBottomSheet set to true, so the sheet is
 * composed straight away.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun DeclineInspectionBottomSheetScreenBottomSheetPreviewLight() {
    SimorghTheme(darkTheme = false) {
        DeclineInspectionBottomSheetScreenBottomSheetDialog(
            declineTechnicalInspectionIsDone = {},
            navigateToLogOutDialogScreen = {},
            onDismiss = {},
            showBottomSheet = true,
            technicalInspectionId = "",
            inspectionNumber = "-",
    )
    }
}


/**
 * Same as the light preview, but under the night UI mode and the dark theme, so the sheet's colors
 * can be checked in both schemes.
 */
@Preview(showBackground = true, showSystemUi = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DeclineInspectionBottomSheetScreenBottomSheetPreviewDark() {
    SimorghTheme(darkTheme = true) {
        DeclineInspectionBottomSheetScreenBottomSheetDialog(
            declineTechnicalInspectionIsDone = {},
            navigateToLogOutDialogScreen = {},
            onDismiss = {},
            showBottomSheet = true,
            technicalInspectionId = "",
            inspectionNumber = "-",
    )
    }
}

/**
 * Stateful entry point: it owns the sheet state and the view model, while the host owns visibility
 * and reacts through the three callbacks. The view model defaults to the one Hilt provides for the
 * current owner, and a caller can pass its own instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeclineInspectionBottomSheetScreenBottomSheetDialog(
    viewModel: DeclineInspectionViewModel = hiltViewModel(),
    inspectionNumber: String,
    technicalInspectionId: String,
    declineTechnicalInspectionIsDone: () -> Unit,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    showBottomSheet: Boolean
) {

    // Created here, outside the showBottomSheet check in the child, so the same state object is
    // kept while the host hides and shows the sheet again.
    val sheetState = rememberModalBottomSheetState()

    // when response is success, callback method is invoked
    val responseRejectTechnicalInspection by viewModel.responseRejectTechnicalInspection.collectAsStateWithLifecycle()

    // This check runs in an effect keyed on the state, so the callback fires once each time the
    // state becomes Success.
    LaunchedEffect(responseRejectTechnicalInspection) {
        // Only Success reaches the host; Error and Loading are drawn by the sheet itself, and None
        // triggers nothing.
        if (responseRejectTechnicalInspection is ApiResult.Success) {
            declineTechnicalInspectionIsDone()
        }
    }

    // Both onConfirm and retrySendToSabaf are remembered with the view model and the id as keys,
    // so a new technicalInspectionId yields fresh lambdas instead of resending the old id.
    DeclineInspectionBottomSheetScreenBottomSheet(
        uiState = responseRejectTechnicalInspection,
        sheetState = sheetState,
        showBottomSheet = showBottomSheet,
        onConfirm = remember(viewModel, technicalInspectionId) {
            // Define the lambda once and remember it
            {
                // Call the ViewModel method with the technicalInspectionId
                viewModel.rejectTechnicalInspection(technicalInspectionId)
            }
        },
        onDismiss = onDismiss,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        inspectionNumber = inspectionNumber,
        retrySendToSabaf = remember(viewModel, technicalInspectionId) {
            // Define the lambda once and remember it
            {
                // Call the ViewModel method with the technicalInspectionId
                viewModel.rejectTechnicalInspection(technicalInspectionId)
            }
        }
    )

}


/**
 * Stateless body that reads only its parameters, so each uiState branch can be driven directly.
 * Error and Loading animate in and out. The None prompt appears and disappears without animation.
 * A Success state shows none of the three.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DeclineInspectionBottomSheetScreenBottomSheet(
    sheetState: SheetState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    retrySendToSabaf: () -> Unit,
    showBottomSheet: Boolean,
    uiState: ApiResult<Unit>,
    inspectionNumber: String
) {

    // Scope tied to this composition, used to run the suspending hide() animation from a click
    // handler.
    val  scope = rememberCoroutineScope()


    // Sheet content
    if (showBottomSheet) {
        // Swipe-down and scrim taps go straight to onDismiss, without the hide animation that the
        // cancel button runs first.
        ModalBottomSheet(
            onDismissRequest = remember(onDismiss) { { onDismiss() } },
            modifier = Modifier,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {

            // Error and Loading each sit in their own AnimatedVisibility. A retry that moves the
            // state from Error to Loading therefore animates one out and the other in, instead of
            // swapping them abruptly.
            AnimatedVisibility(visible = uiState is ApiResult.Error) {
                RetryRequestScreen(
                    onConfirmLogOut = remember(navigateToLogOutDialogScreen) { { navigateToLogOutDialogScreen() } },
                    onRetryClick = remember(retrySendToSabaf) { { retrySendToSabaf() } }
                )
            }
            // The width modifier sizes the spinner at 64 dp wide. It takes the default
            // indeterminate colors, so it follows the active theme.
            AnimatedVisibility(visible = uiState is ApiResult.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier.width(64.dp),
                    color = ProgressIndicatorDefaults.circularColor,
                    trackColor = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
                )
            }
            // The prompt is composed only while the state is None. Once the state changes, the
            // title and both buttons leave the sheet.
            if (uiState is ApiResult.None) {
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp)
                )
                {

                    Spacer(Modifier.height(16.dp))

                    // its title
                    labelW400MelnoTia(
                        text = stringResource(R.string.dialog_decline_message, inspectionNumber),
                        fontSize = 16.sp,
                        fontFamily = fontsIranSansFaNumFamily,
                        maxLine = 2
                    )

                    Spacer(Modifier.height(36.dp))

                    // its action buttons
                    Row(
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .padding(bottom = 32.dp)
                    ) {
                        // Cancel button: it slides the sheet out first and only then reports the
                        // dismissal to the host.
                        MelnoTiaOutLinedButton(
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .weight(1f),
                            buttonText = stringResource(R.string.dialog_decline_reject),
                            fontSize = 14.sp,
                            buttonIcon = com.melnotia.simorgh.drivers.core.R.drawable.ic_outline_cancel_24,
                            containerColor = MaterialTheme.colorScheme.onPrimary,
                            textAndTintIconColor = MaterialTheme.colorScheme.onSurface,
                            border = BorderStroke(2.dp, MaterialTheme.colorScheme.onSurface),
                            onClickAction = remember(scope, sheetState, onDismiss) {
                                {
                                    // hide() suspends until the slide-out finishes.
                                    // invokeOnCompletion then runs its block once the job ends,
                                    // whether it finished or was cancelled.
                                    scope.launch { sheetState.hide() }
                                        .invokeOnCompletion {
                                            if (!sheetState.isVisible) {
                                            }
                                            // Runs whatever the outcome of hide, so the host is
                                            // told of the dismissal even when the animation was
                                            // interrupted.
                                            onDismiss()
                                        }
                                }
                            }
                        )

                        // Accept button, painted with the scheme's error color. Its click only
                        // forwards to onConfirm, which the caller binds to the reject request for
                        // this inspection id.
                        MelnoTiaElevatedButton(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .weight(1f),
                            fontSize = 14.sp,
                            buttonText = stringResource(R.string.dialog_decline_accept),
                            buttonIcon = com.melnotia.simorgh.drivers.core.R.drawable.ic_reject,
                            containerColor = MaterialTheme.colorScheme.error,
                            onClickAction = remember(scope, sheetState, onConfirm) {
                                {
                                    // The reject request starts while the sheet stays open, so
                                    // the loading and retry content remain visible.
                                    onConfirm()
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
