/*
 * Turns screen events into focus and keyboard actions for the user name and password screen. Focus
 * moves, focus clearing and keyboard show or hide are passed to the platform objects. A focus
 * request reaches one of the two field requesters according to its key. Profile-edit and sign-up
 * focus events have no effect here.
 */
package com.melnotia.simorgh.login.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.melnotia.simorgh.core.ui.utils.inputValidation.FocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

class UserNamePasswordScreenEventCollector(
    private val keyboardController: SoftwareKeyboardController?,
    private val userNameFocusRequester: FocusRequester,
    private val userPasswordFocusRequester: FocusRequester,
    private val focusManager: FocusManager
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(event: ScreenEvent) {
        when (event) {
            is ScreenEvent.MoveFocus -> {
                focusManager.moveFocus(event.direction)
            }
            is ScreenEvent.UpdateKeyboard -> {
                when (event.show) {
                    // If the keyboard controller is null, both show and hide are skipped.
                    true -> keyboardController?.show()
                    false -> keyboardController?.hide()
                }
            }
            is ScreenEvent.RequestFocus -> {
                // Only USER_NAME and PASSWORD map to a requester; every other key is ignored.
                when(event.textFieldKey) {
                    FocusedTextFieldKey.USER_NAME -> userNameFocusRequester.requestFocus()
                    FocusedTextFieldKey.PASSWORD -> userPasswordFocusRequester.requestFocus()
                    else -> {}
                }
            }
            ScreenEvent.ClearFocus -> focusManager.clearFocus()
            is ScreenEvent.ProfileEditRequestFocus -> {}
            is ScreenEvent.SignUpRequestFocus -> {}
        }
    }

}
