package com.melnotia.simorgh.core.ui.component

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.core.utils.isLocEnable
import com.melnotia.simorgh.drivers.core.R

/**
 * Composable function to check if the device's location is enabled and display an alert dialog if not.
 * This function takes a context, a dismiss lambda function, and a confirm lambda function as parameters.
 * It checks if the location is enabled using the isLocEnable function.
 * If the location is not enabled, it displays an AlertDialog with a location settings button
 * and a close button.
 */
@Composable
fun IsDeviceLocationEnable(
    context: Context,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
                // The check runs during composition, and nothing here observes location state. The
                // dialog is re-evaluated only when the caller recomposes, such as after returning
                // from settings.
                if (!isLocEnable(context)) {
                    // AlertDialog never hides itself. Back, outside taps and the close button all
                    // call onDismiss, and the caller must then leave this composable out of
                    // composition or the dialog stays up while location is off.
                    AlertDialog(
                        onDismissRequest = {
                            onDismiss()
                        },
                        confirmButton = {
                            MelnoTiaElevatedButton(buttonText = stringResource(id = R.string.location_setting_dialog_button ),
                                buttonIcon = R.drawable.baseline_not_listed_location_24,
                                onClickAction = { onConfirm()}
                            )
                        },
                        dismissButton = {
                            MelnoTiaTextButton(buttonText = stringResource(id = R.string.button_close),
                                textAndTintIconColor = MaterialTheme.colorScheme.onSurface,
                                buttonIcon = R.drawable.ic_outline_cancel_24,
                                onClickAction =  {onDismiss()} )
                        },
                        title = {
                            Text(text = stringResource(id = R.string.location_setting_dialog_title ))
                        },
                        text = {
                            Text(text = stringResource(id = R.string.location_setting_dialog))
                        }
                    )
                }


}

/**
 * Preview of the location dialog wrapped in the app theme.
 */
@Composable
@DevicePreviews
fun IsDeviceLocationEnablePreview(modifier: Modifier = Modifier) {
    SimorghTheme {
    }

}
