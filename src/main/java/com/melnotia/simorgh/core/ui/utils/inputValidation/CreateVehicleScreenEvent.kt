package com.melnotia.simorgh.core.ui.utils.inputValidation

import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusDirection

/**
 * One-off UI commands for the create vehicle form, whose fields are keyed by
 * [CreateVehicleFocusedTextFieldKey].
 */
sealed class CreateVehicleScreenEvent {
    /**
     * Represents a request for focus event.
     *
     * @property textFieldKey The key of the text field to request focus for.
     */
    @Stable
    class RequestFocus(
        val textFieldKey: CreateVehicleFocusedTextFieldKey
    ) : CreateVehicleScreenEvent()

    /**
     * Represents an event to move focus. A data class, because the view models match it by value
     * (`CreateVehicleScreenEvent.MoveFocus() ->`).
     *
     * @property direction The direction to move focus.
     */
    @Stable
    data class MoveFocus(
        val direction: FocusDirection = FocusDirection.Down
    ) : CreateVehicleScreenEvent()

    /**
     * Represents an event to update the keyboard.
     *
     * @property show Whether to show or hide the keyboard.
     */
    @Stable
    class UpdateKeyboard(
        val show: Boolean
    ) : CreateVehicleScreenEvent()

    /**
     * Represents an event to clear focus.
     */
    @Stable
    data object ClearFocus : CreateVehicleScreenEvent()
}
