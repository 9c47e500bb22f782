/*
 * Turns each CreateVehicleScreenEvent collected from a flow into a direct effect on the soft
 * keyboard or the focus system. The caller injects the keyboard controller, the smart-card
 * FocusRequester and the FocusManager. Each emitted value is routed by its subtype to show or hide
 * the keyboard, request focus, move focus or clear focus. The FocusRequester must already be
 * attached to a field before a RequestFocus event arrives, because Compose fails the request
 * otherwise.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.CreateVehicleScreenEvent

import kotlinx.coroutines.flow.FlowCollector

// Applies screen events to the keyboard and the focus state.
internal class CreateNewVehicleEventCollector(
    private val keyboardController: SoftwareKeyboardController?,
    private val smartCardFocusRequester: FocusRequester,
    private val focusManager: FocusManager
) : FlowCollector<CreateVehicleScreenEvent> {
    /**
     * Runs once per collected value, in order, without suspending itself.
     */
    override suspend fun emit(value: CreateVehicleScreenEvent) {
        when (value) {
            is CreateVehicleScreenEvent.UpdateKeyboard -> {
                // The controller may be null, and then both show and hide are skipped without
                // error.
                if (value.show)
                    keyboardController?.show()
                else
                    keyboardController?.hide()
            }

            is CreateVehicleScreenEvent.RequestFocus -> {
                // Only the SMART_CARD key has an effect; every other key is ignored.
                when(value.textFieldKey) {
                    CreateVehicleFocusedTextFieldKey.SMART_CARD -> smartCardFocusRequester.requestFocus()
                    else -> {

                    }
                }
            }

            is CreateVehicleScreenEvent.MoveFocus -> {
                // The Boolean returned by moveFocus, which tells whether focus actually moved, is
                // discarded.
                focusManager.moveFocus(value.direction)
            }
            is CreateVehicleScreenEvent.ClearFocus -> focusManager.clearFocus()
        }
    }
}
