/*
 * Shows a logout confirmation bottom sheet and connects it to LogOutUserViewModel. The public
 * entry point gets the view model from Hilt and watches its clearUserData flag. It passes the view
 * model's clearUserDataAndLogoutUser as the confirm action to a private, stateless sheet. The flow
 * runs in this order: the user confirms, the sheet hides, the view model is asked to clear data,
 * and onConfirmClicked runs only once the flag turns true. The two previews render the private
 * sheet with no-op callbacks in light and dark themes.
 */
package com.melnotia.simorgh.feature.ui.userProfile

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.drivers.core.R
import kotlinx.coroutines.launch

/**
 * Calls the private sheet directly with empty callbacks, so the preview needs no Hilt view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
fun LogOutUserBottomSheetPreviewLight() {
    SimorghTheme {
        LogoutUserDialog(
            onDismissDialog = {},
            clearUserDataAndLogoutUser = {},
            state = rememberModalBottomSheetState()
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
fun LogOutUserBottomSheetPreviewDark() {
    // Same preview with the dark theme forced on.
    SimorghTheme(darkTheme = true) {
        LogoutUserDialog(
            onDismissDialog = {},
            clearUserDataAndLogoutUser = {},
            state = rememberModalBottomSheetState()
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LogOutUserBottomSheetDialog(
    logOutUserViewModel: LogOutUserViewModel = hiltViewModel(),
    onConfirmClicked: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, so the
    // flag is read only while the screen is visible.
    val clearUserData by logOutUserViewModel.clearUserData.collectAsStateWithLifecycle()
    val sheetState = rememberModalBottomSheetState()
    // Keyed on the flag, the effect restarts only when the value changes. onConfirmClicked
    // therefore fires once per false-to-true change, and also on first composition if the flag is
    // already true.
    LaunchedEffect(key1 = clearUserData) {
        if (clearUserData) onConfirmClicked()
    }
    LogoutUserDialog(
        onDismissDialog,
        state = sheetState,
        clearUserDataAndLogoutUser = { logOutUserViewModel.clearUserDataAndLogoutUser() }
    )

}

/**
 * Takes its sheet state from the caller, so the previews and the Hilt wrapper can each supply one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LogoutUserDialog(
    onDismissDialog: () -> Unit,
    clearUserDataAndLogoutUser: () -> Unit,
    state: SheetState
) {
    // This scope is tied to the composition, so a pending hide() is cancelled if the sheet leaves
    // it.
    val scope = rememberCoroutineScope()

    ModalBottomSheet(
        modifier = Modifier,
        sheetState = state,
        containerColor = MaterialTheme.colorScheme.background,
        onDismissRequest = { onDismissDialog() },
    ) {
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            labelW400MelnoTia(
                text = stringResource(R.string.dialog_logout_description),
                fontSize = 16.sp,
            )
            Spacer(Modifier.height(36.dp))
            Row(
                modifier = Modifier,

                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                MelnoTiaElevatedButton(
                    buttonText = stringResource(R.string.dialog_logout_accept_button),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .weight(1f),
                    buttonIcon = R.drawable.ic_baseline_logout_24,
                    containerColor = MaterialTheme.colorScheme.error
                ) {
                    // invokeOnCompletion runs after hide() finishes or is cancelled. The logout
                    // request is sent only once the sheet has slid away, but it is still sent on
                    // cancellation.
                    scope.launch { state.hide() }.invokeOnCompletion {
                        state.isVisible
                        clearUserDataAndLogoutUser()
                    }
                }
                MelnoTiaOutLinedButton(
                    buttonText = stringResource(R.string.dialog_logout_close_button),
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    buttonIcon = R.drawable.ic_outline_cancel_24,
                    containerColor = MaterialTheme.colorScheme.onPrimary,
                    textAndTintIconColor = MaterialTheme.colorScheme.onSurface,
                    border = BorderStroke(2.dp, MaterialTheme.colorScheme.onSurface)
                ) {
                    // The same hide-then-callback order applies to closing without logging out.
                    scope.launch { state.hide() }.invokeOnCompletion {
                        state.isVisible
                        onDismissDialog()
                    }
                }
            }
            Spacer(Modifier.height(9.dp))
        }
    }
}
