/*
 * Shows a bottom sheet that asks the user to confirm revoking one refresh token, identified by its
 * id. The sheet's content switches on the request state: Error shows a retry screen, Loading shows
 * a loader, and None shows a description with revoke and cancel buttons. The internal entry point
 * binds the token id into the confirm callback and remembers the sheet state, then hands
 * everything to the private screen. Both buttons first animate the sheet closed, and only then
 * call confirm or dismiss. The caller owns showBottomSheet and uiState, and this code never
 * changes either one.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingRequestScreen
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.drivers.feature.R
import kotlinx.coroutines.launch
import com.melnotia.simorgh.drivers.core.R as DriversCore

/**
 * Light-theme preview with state None, so the description and both buttons render, and every
 * callback does nothing.
 */
@Preview(name = "Light", showBackground = true)
@Composable
fun RevokeRefreshTokenBottomSheetScreenPreviewLight() {
    SimorghTheme(darkTheme = false) {
        RevokeRefreshTokenBottomSheetScreenDialog(
            showBottomSheet = true,
            tokenId = "test",
            uiState = ApiResult.None,
            revokeToken = {},
            onDismiss = {},
            navigateToLogOutDialogScreen = {},
        )
    }
}

/**
 * Dark-theme counterpart of the light preview, with the same inputs.
 */
@Preview(name = "Dark", showBackground = true)
@Composable
fun RevokeRefreshTokenBottomSheetScreenPreviewDark() {
    SimorghTheme(darkTheme = true) {
        RevokeRefreshTokenBottomSheetScreenDialog(
            showBottomSheet = true,
            tokenId = "test",
            uiState = ApiResult.None,
            revokeToken = {},
            onDismiss = {},
            navigateToLogOutDialogScreen = {},
        )
    }
}

/**
 * Turns the tokenId into a no-argument confirm action. With tokenId "test", pressing revoke ends
 * in revokeToken("test"). The sheet state is remembered here, so it survives recomposition of the
 * screen below.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun RevokeRefreshTokenBottomSheetScreenDialog(
    showBottomSheet: Boolean,
    tokenId: String,
    uiState: ApiResult<Unit>,
    revokeToken: (String) -> Unit,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
) {
    RevokeRefreshTokenBottomSheetScreen(
        sheetState = rememberModalBottomSheetState(),
        onConfirm = { revokeToken(tokenId) },
        onDismiss = onDismiss,
        showBottomSheet = showBottomSheet,
        uiState = uiState,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        retrySendToSabaf = { },
    )
}

/**
 * Renders nothing unless showBottomSheet is true, so the parent has to set it to false to remove
 * the sheet. onConfirm and onDismiss only report the user's choice.
 */
@Composable
@Suppress("LongMethod")
@OptIn(ExperimentalMaterial3Api::class)
private fun RevokeRefreshTokenBottomSheetScreen(
    sheetState: SheetState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    retrySendToSabaf: () -> Unit,
    showBottomSheet: Boolean,
    uiState: ApiResult<Unit>,
) {
    // This scope is tied to the composition, so the hide coroutines launched by the buttons are
    // cancelled if the sheet leaves composition mid-animation.
    val scope = rememberCoroutineScope()
    if (showBottomSheet) {
        // onDismissRequest fires when the user dismisses the sheet by swiping it down or tapping
        // outside it. It calls onDismiss directly, with no extra hide step.
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
            },
            containerColor = MaterialTheme.colorScheme.background,
            modifier = Modifier,
            sheetState = sheetState,
        ) {
            // Error and Loading are wrapped in AnimatedVisibility, so they animate in and out as
            // uiState changes. During a switch from Loading to Error, one block can be exiting
            // while the other is entering.
            AnimatedVisibility(visible = uiState is ApiResult.Error) {
                RetryRequestScreen(
                    onConfirmLogOut = { navigateToLogOutDialogScreen() },
                    onRetryClick = { retrySendToSabaf() },
                )
            }
            AnimatedVisibility(visible = uiState is ApiResult.Loading) {
                LoadingRequestScreen()
            }
            // The confirmation content uses a plain if, so it appears and disappears without
            // animation. For any state other than None, Loading or Error, none of the three blocks
            // shows and the sheet is empty.
            if (uiState is ApiResult.None) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    labelW400MelnoTia(
                        text = stringResource(id = R.string.dialog_refresh_tokens_revoke_description),
                        fontSize = 16.sp,
                        fontFamily = fontsIranSansFaNumFamily,
                    )
                    Spacer(modifier = Modifier.height(36.dp))
                    // Both buttons use weight(1f), so they split the row width equally after their
                    // 4dp outer padding.
                    Row(
                        modifier = Modifier
                            .padding(bottom = 32.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceAround,
                    ) {
                        // The revoke action uses the theme's error color to set it apart from the
                        // cancel button.
                        MelnoTiaElevatedButton(
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .weight(1f),
                            buttonText = stringResource(id = R.string.dialog_refresh_tokens_revoke_button_accept),
                            fontSize = 14.sp,
                            buttonIcon = DriversCore.drawable.ic_reject,
                            containerColor = MaterialTheme.colorScheme.error,
                            onClickAction = {
                                scope.launch {
                                    // The sheet is hidden first, and onConfirm runs in
                                    // invokeOnCompletion. That handler runs once the hide
                                    // coroutine finishes, whether it completes normally or is
                                    // cancelled, so the revoke is still requested if the sheet
                                    // leaves composition mid-hide.
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    sheetState.isVisible
                                    onConfirm()
                                }
                            },
                        )
                        // Cancel uses the same hide-then-callback sequence as revoke, but ends in
                        // onDismiss, so the sheet finishes its exit animation before the parent is
                        // told.
                        MelnoTiaOutLinedButton(
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .weight(1f),
                            buttonText = stringResource(id = R.string.dialog_refresh_tokens_revoke_button_cancel),
                            fontSize = 14.sp,
                            buttonIcon = DriversCore.drawable.ic_outline_cancel_24,
                            containerColor = MaterialTheme.colorScheme.onPrimary,
                            textAndTintIconColor = MaterialTheme.colorScheme.onSurface,
                            border = BorderStroke(2.dp, MaterialTheme.colorScheme.onSurface),
                            onClickAction = {
                                scope.launch {
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    sheetState.isVisible
                                    // Because the handler runs on completion or cancellation, the
                                    // dismissal is always reported once the hide coroutine ends.
                                    onDismiss()
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
