package com.melnotia.simorgh.core.ui.utils.inputValidation

import android.util.Patterns
import androidx.compose.runtime.Stable
import com.melnotia.simorgh.drivers.core.R

/**
 * Profile edit rules; each check returns a string resource ID, or null when valid.
 */
@Stable
object ProfileInputValidator {

    /**
     * Gets the error ID for the phone number field.
     *
     * @param input The input string.
     * @return The error ID for the phone number field, or null if the input is valid.
     */
    fun getPhoneNumberErrorIdOrNull(input: String): Int? =
        if (!Patterns.PHONE.matcher(input)
                .matches() || input.length != 11
        ) R.string.message_error_phone_not_correct else null

    /**
     * Empty input and wrong length get different messages; only exactly 7 characters passes.
     */
    fun getSmartCardNumberErrorIdOrNull(input: String): Int? =
        if (input.isEmpty()) {
            R.string.message_error_user_smart_card_number
        } else if (input.length != 7) {
            R.string.message_error_smart_card
        } else null

    /**
     * Only emptiness is checked; any non-empty text passes regardless of format.
     */
    fun getDateOfBirthErrorIdOrNull(input: String) =
        if (input.isEmpty()) {
            R.string.message_error_user_date_of_birth
        } else null
}
