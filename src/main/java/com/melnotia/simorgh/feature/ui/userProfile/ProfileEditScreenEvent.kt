/*
 * Applies a ScreenEvent to Compose UI controllers: it shows or hides the keyboard, focuses the
 * phone or smart-card field through that field's FocusRequester, or moves or clears focus. Events
 * that belong to other screens are ignored.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.melnotia.simorgh.core.ui.utils.inputValidation.ProfileEditFocusedTextFieldKey
import com.melnotia.simorgh.core.ui.utils.inputValidation.ScreenEvent
import timber.log.Timber

fun handleProfileEditScreenEvent(
    event: ScreenEvent,
    keyboardController: SoftwareKeyboardController?,
    phoneNumberFocusRequester: FocusRequester,
    smartCardNumberFocusRequester: FocusRequester,
    focusManager: FocusManager,
) {
    Timber.d("event $event")
    when (event) {
        is ScreenEvent.UpdateKeyboard -> {
            // The keyboard controller may be null, and then the show or hide request is skipped.
            if (event.show) keyboardController?.show() else keyboardController?.hide()
        }

        is ScreenEvent.ProfileEditRequestFocus -> {
            when (event.textFieldKey) {
                ProfileEditFocusedTextFieldKey.PHONE_NUMBER -> phoneNumberFocusRequester.requestFocus()
                // Any other key, including NONE, leaves focus unchanged.
                ProfileEditFocusedTextFieldKey.SMART_CARD_NUMBER -> smartCardNumberFocusRequester.requestFocus()
                else -> {}
            }
        }

        is ScreenEvent.MoveFocus -> focusManager.moveFocus(focusDirection = event.direction)
        is ScreenEvent.ClearFocus -> focusManager.clearFocus()
        is ScreenEvent.RequestFocus -> {}
        is ScreenEvent.SignUpRequestFocus -> {}
    }
}
