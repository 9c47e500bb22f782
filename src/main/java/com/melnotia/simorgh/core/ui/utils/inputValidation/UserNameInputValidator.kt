package com.melnotia.simorgh.core.ui.utils.inputValidation

import androidx.compose.runtime.Stable
import com.melnotia.simorgh.drivers.core.R

/**
 * An object for validating input fields.
 */
@Stable
object UserNameInputValidator {

    /**
     * Gets the error ID for the user name field.
     *
     * @param input The input string.
     * @return The error ID for the user name field, or null if the input is valid.
     */
    fun getUserNameErrorIdOrNull(input: String): Int? =
        if (input.isEmpty()) R.string.message_error_user_name else null

    /**
     * Only emptiness is checked, so a one-character or whitespace-only password passes.
     */
    fun getUserPasswordErrorIdOrNull(input: String): Int? =
        if (input.isEmpty()) R.string.message_error_password else null
}
