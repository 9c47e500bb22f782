/*
 * Routes each event from the create screen to the soft keyboard or the focus system, and logs
 * every event first. UpdateKeyboard shows or hides the keyboard. MoveFocus and ClearFocus go to
 * the FocusManager.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent

import timber.log.Timber

suspend fun handleCreateDriverInspectionEvent(
    event: CreateVehicleScreenEvent,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    Timber.d("event $event")
    when (event) {
        is CreateVehicleScreenEvent.UpdateKeyboard -> {
            // The safe calls mean that both keyboard branches do nothing when keyboardController
            // is null.
            if (event.show) {
                keyboardController?.show()
            } else {
                keyboardController?.hide()
            }
        }
        is CreateVehicleScreenEvent.RequestFocus -> {

        }
        is CreateVehicleScreenEvent.MoveFocus -> {
            focusManager.moveFocus(event.direction)
        }
        is CreateVehicleScreenEvent.ClearFocus -> {
            focusManager.clearFocus()
        }
    }
}
