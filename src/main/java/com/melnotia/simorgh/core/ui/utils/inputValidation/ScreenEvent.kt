package com.melnotia.simorgh.core.ui.utils.inputValidation

import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusDirection

/**
 * One-off UI commands for a screen. Each focus request carries its own form's key enum, so a key
 * from one form cannot be sent as another form's request. ClearFocus carries no data, so it is a
 * single shared object.
 */
sealed class ScreenEvent {
    /**
     * Represents a request for focus event.
     *
     * @property textFieldKey The key of the text field to request focus for.
     */
    @Stable
    class ProfileEditRequestFocus(
        val textFieldKey: ProfileEditFocusedTextFieldKey
    ) : ScreenEvent()

    /**
     * Represents a request for focus event.
     *
     * @property textFieldKey The key of the text field to request focus for.
     */
    @Stable
    class RequestFocus(
        val textFieldKey: FocusedTextFieldKey
    ) : ScreenEvent()

    /**
     * Represents a request for focus event.
     *
     * @property textFieldKey The key of the text field to request focus for.
     */
    @Stable
    class SignUpRequestFocus(
        val textFieldKey: SignUpFocusedTextFieldKey
    ) : ScreenEvent()

    /**
     * Represents an event to move focus.
     *
     * @property direction The direction to move focus.
     */
    @Stable
    class MoveFocus(
        val direction: FocusDirection = FocusDirection.Down
    ) : ScreenEvent()

    /**
     * Represents an event to update the keyboard.
     *
     * @property show Whether to show or hide the keyboard.
     */
    @Stable
    class UpdateKeyboard(
        val show: Boolean
    ) : ScreenEvent()

    /**
     * Represents an event to clear focus.
     */
    @Stable
    data object ClearFocus : ScreenEvent()
}
