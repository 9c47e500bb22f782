/*
 * Turns screen events from a collected flow into keyboard and focus actions in Compose. Each
 * emitted ScreenEvent is matched by type and sent to the software keyboard controller, to one of
 * two focus requesters, or to the focus manager. The class keeps no state of its own. Each
 * requester must already be attached to its text field before a focus event for it arrives.
 */
package com.melnotia.simorgh.login.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import com.melnotia.simorgh.core.ui.utils.inputValidation.SignUpFocusedTextFieldKey

import kotlinx.coroutines.flow.FlowCollector

class ScreenEventCollector(
    private val keyboardController: SoftwareKeyboardController?,
    private val nationalIdFocusRequester: FocusRequester,
    private val smartCardNumberFocusRequester: FocusRequester,
    private val focusManager: FocusManager
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(value: ScreenEvent) {
        when (value) {
            is ScreenEvent.RequestFocus -> {}
            is ScreenEvent.ProfileEditRequestFocus -> {}
            is ScreenEvent.UpdateKeyboard -> {
                if (value.show)
                    // The controller is nullable, so a show or hide request is dropped without
                    // error when no controller is available.
                    keyboardController?.show()
                else
                    keyboardController?.hide()
            }

            is ScreenEvent.SignUpRequestFocus -> {
                // Only the national code and smart card number keys map to a requester here.
                when (value.textFieldKey) {
                    SignUpFocusedTextFieldKey.NATIONAL_CODE -> {
                        nationalIdFocusRequester.requestFocus()
                    }

                    SignUpFocusedTextFieldKey.SMART_CARD_NUMBER -> {
                        smartCardNumberFocusRequester.requestFocus()
                    }

                    else -> {}
                }
            }

            is ScreenEvent.MoveFocus -> {
                // The event's direction is passed through unchanged, so Next moves focus to the
                // following focusable field.
                focusManager.moveFocus(value.direction)
            }

            is ScreenEvent.ClearFocus -> {
                // Removes focus from whichever field holds it, with no field named.
                focusManager.clearFocus()
            }
        }
    }
}
