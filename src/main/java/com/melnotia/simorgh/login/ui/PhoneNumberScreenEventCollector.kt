/*
 * Turns screen events into focus and keyboard actions for the phone number screen. Focus moves,
 * focus clearing and keyboard show or hide go straight to the platform objects. Of the focus
 * requests, only the phone number key is honoured. Profile-edit and sign-up focus events are
 * ignored.
 */
package com.melnotia.simorgh.login.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.melnotia.simorgh.core.ui.utils.inputValidation.FocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberScreenEventCollector(
    private val keyboardController: SoftwareKeyboardController?,
    private val phoneNumberFocusRequester: FocusRequester,
    private val focusManager: FocusManager
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.MoveFocus -> {
                focusManager.moveFocus(event.direction)
            }
            is ScreenEvent.UpdateKeyboard -> {
                when (event.show) {
                    // If no keyboard controller was supplied, the request does nothing.
                    true -> keyboardController?.show()
                    false -> keyboardController?.hide()
                }
            }
            is ScreenEvent.RequestFocus -> {
                // Keys other than PHONE_NUMBER request no focus on this screen.
                when(event.textFieldKey) {
                    FocusedTextFieldKey.PHONE_NUMBER -> phoneNumberFocusRequester.requestFocus()
                    else -> {}
                }
            }
            ScreenEvent.ClearFocus -> focusManager.clearFocus()
            is ScreenEvent.ProfileEditRequestFocus -> {}
            is ScreenEvent.SignUpRequestFocus -> {}
        }
    }
}
