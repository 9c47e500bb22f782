/*
 * Turns a CreateVehicleScreenEvent into Compose focus and keyboard actions. ClearFocus and
 * MoveFocus go to the FocusManager, and UpdateKeyboard shows or hides the keyboard. RequestFocus
 * is only logged.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent

import timber.log.Timber

fun handleCreateVehicleEvent(
    event: CreateVehicleScreenEvent,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager
) {
    Timber.d("event $event")
    when (event) {
        is CreateVehicleScreenEvent.RequestFocus -> {}
        is CreateVehicleScreenEvent.ClearFocus -> focusManager.clearFocus()
        is CreateVehicleScreenEvent.MoveFocus -> focusManager.moveFocus(event.direction)
        is CreateVehicleScreenEvent.UpdateKeyboard -> if (event.show) keyboardController?.show() else keyboardController?.hide()
    }
}
