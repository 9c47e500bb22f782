package com.melnotia.simorgh.core.ui.utils.inputValidation

import android.util.Patterns
import androidx.compose.runtime.Stable
import com.melnotia.simorgh.core.utils.NationalCodeUtil
import com.melnotia.simorgh.drivers.core.R

/**
 * An object for validating input fields.
 */
@Stable
object InputValidator {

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
     * Gets the error ID for the national ID field.
     *
     * @param input The input string.
     * @return The error ID for the national ID field, or null if the input is valid.
     */
    fun getNationalIdErrorIdOrNull(input: String): Int? =
        if (input.length != 10) R.string.message_error_national_id_length else null

    /**
     * Gets the error ID for the legal entity national ID field.
     *
     * @param input The input string.
     * @return The error ID for the legal entity national ID field, or null if the input is valid.
     */
    fun getLawNationalIdErrorIdOrNull(input: String): Int? =
        if (!NationalCodeUtil.checkNationalEconomicalCode(input)) {
            // Any input the economic-code check rejects gets this one message, whatever the reason
            // it failed.
            R.string.message_error_law_national_id_length
        } else null

    /**
     * Gets the error ID for the smart card number field.
     *
     * @param input The input string.
     * @return The error ID for the smart card number field, or null if the input is valid.
     */
    fun getSmartCardNumberErrorIdOrNull(input: String): Int? =
        if (input.isEmpty()) {
            // Emptiness is tested first so a blank field gets its own message instead of the
            // length error.
            R.string.message_error_user_smart_card_number
        } else if (input.length != 7) {
            // Only length is checked here: exactly 7 characters passes, so "12ab56x" is accepted
            // while 6 or 8 characters get this error.
            R.string.message_error_smart_card
        } else null

    /**
     * Gets the error ID for an empty field.
     *
     * @param input The input string.
     * @return The error ID for an empty field, or null if the input is not empty.
     */
    fun getIsEmptyErrorIdOrNull(input: String): Int? =
        if (input.isEmpty()) R.string.message_error_field_is_empty else null
}
