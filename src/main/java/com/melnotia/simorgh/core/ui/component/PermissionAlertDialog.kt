/*
 * Shows a blocking alert dialog with a caller-supplied permission description and a single request
 * button, which writes a debug log entry before calling onConfirm. Back presses and taps outside
 * the dialog are turned off, and no dismiss button is given, so the request button is the only
 * control in the dialog for leaving it.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.drivers.core.R
import timber.log.Timber

/**
 * The description is shown as passed in, while the button label and icon come from resources.
 */
@Composable
fun PermissionAlertDialog(
    permissionDescription: String, onDismiss: () -> Unit,
    onConfirm: () -> Unit

) {

    // The title slot is left empty, and the description gets 12dp of start padding only.
    AlertDialog(onDismissRequest = {
            onDismiss()
    },
        confirmButton = {
            MelnoTiaElevatedButton(buttonText = stringResource(R.string.permissions_alert_dialog_request_button),
                buttonIcon = R.drawable.baseline_not_listed_location_24,
                onClickAction = {
                    Timber.d("OnClickAction")
                    onConfirm()
                })
        },
        title = {
        },
        text = {
            labelW700MelnoTia(text = permissionDescription, modifier = Modifier.padding(12.dp,0.dp,0.dp,0.dp))

        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false))
}
/**
 * Preview of the permission dialog wrapped in the app theme.
 */
@Composable
@DevicePreviews
fun PermissionAlertDialogPreview(modifier: Modifier = Modifier) {
    SimorghTheme {

    }

}
