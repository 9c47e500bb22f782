package com.melnotia.simorgh.core.ui.utils.inputValidation

import androidx.compose.runtime.Stable
import com.melnotia.simorgh.drivers.core.R

/**
 * An object for validating input fields.
 */
@Stable
object SignUpInputValidator {

    /**
     * Gets the error ID for the national code field.
     *
     * @param input The input string.
     * @return The error ID for the national code field, or null if the input is valid.
     */
    fun getNationalCodeErrorIdOrNull(input: String): Int? =
        if (input.length != 10) R.string.message_error_national_id_length else null

    /**
     * Gets the error ID for the smart card number field.
     *
     * @param input The input string.
     * @return The error ID for the smart card number field, or null if the input is valid.
     */
    fun getSmartCardNumberErrorIdOrNull(input: String): Int? =
        if (input.isEmpty()) {
            // Checked before length so a blank field gets its own message.
            R.string.message_error_user_smart_card_number
        } else if (input.length != 7) {
            // Any length other than exactly 7, such as 6 or 8, lands here.
            R.string.message_error_smart_card
        } else null
}
