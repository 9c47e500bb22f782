/*
 * Checks the field validators used by the form view models, each returning an error string
 * resource id, or null when the input passes. Cases are table-driven. Where several validator
 * objects cover the same field, every case runs through each of them, so they must agree on both
 * outcome and message.
 */
package com.melnotia.simorgh.core.ui.utils.inputValidation

import com.melnotia.simorgh.drivers.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The field rules the login, sign-up, profile-edit, vehicle and create-inspection view models check before posting. */
@RunWith(RobolectricTestRunner::class)
class InputValidatorsTest {

    @Test
    fun phoneNumberIsElevenDialableDigits() {
        val wrong = R.string.message_error_phone_not_correct
        // Eleven digits pass; ten, twelve, or a letter in place of a digit fail with the same
        // message.
        for ((input, expected) in listOf("09120000000" to null, "0912000000" to wrong, "091200000000" to wrong, "0912000000a" to wrong)) {
            // The input is the assertion message, so a failing case names itself.
            assertEquals(input, expected, InputValidator.getPhoneNumberErrorIdOrNull(input))
            assertEquals(input, expected, ProfileInputValidator.getPhoneNumberErrorIdOrNull(input))
        }
    }

    @Test
    fun nationalCodeIsTenCharactersAndEconomicCodeNeedsItsCheckDigit() {
        val length = R.string.message_error_national_id_length
        // Nine and eleven characters both get the length message; exactly ten digits pass.
        for ((input, expected) in listOf("001234567" to length, "0012345679" to null, "00123456790" to length)) {
            assertEquals(input, expected, SignUpInputValidator.getNationalCodeErrorIdOrNull(input))
            assertEquals(input, expected, InputValidator.getNationalIdErrorIdOrNull(input))
        }
        // The same two codes as NationalCodeUtil's check: the first passes, and the second,
        // differing only in its last digit, fails.
        assertEquals(null, InputValidator.getLawNationalIdErrorIdOrNull("12345678906"))
        // A wrong check digit is reported with message_error_law_national_id_length.
        assertEquals(R.string.message_error_law_national_id_length, InputValidator.getLawNationalIdErrorIdOrNull("12345678905"))
    }

    @Test
    fun smartCardEmptyAndWrongLengthGetTheirOwnMessages() {
        // An empty number has its own message; only seven characters pass, and six or eight give
        // the wrong-length message.
        val cases = listOf(
            "" to R.string.message_error_user_smart_card_number, "123456" to R.string.message_error_smart_card,
            "1234567" to null, "12345678" to R.string.message_error_smart_card,
        )
        for ((input, expected) in cases) {
            assertEquals(input, expected, SignUpInputValidator.getSmartCardNumberErrorIdOrNull(input))
            assertEquals(input, expected, ProfileInputValidator.getSmartCardNumberErrorIdOrNull(input))
            assertEquals(input, expected, InputValidator.getSmartCardNumberErrorIdOrNull(input))
        }
    }

    @Test
    fun dateOfBirthAndRequiredPicksOnlyNeedAValue() {
        assertEquals(R.string.message_error_user_date_of_birth, ProfileInputValidator.getDateOfBirthErrorIdOrNull(""))
        // Any non-empty date passes.
        assertEquals(null, ProfileInputValidator.getDateOfBirthErrorIdOrNull("1370/1/1"))
        assertEquals(R.string.message_error_field_is_empty, InputValidator.getIsEmptyErrorIdOrNull(""))
        // A single space counts as a value.
        assertEquals(null, InputValidator.getIsEmptyErrorIdOrNull(" "))
    }
}
