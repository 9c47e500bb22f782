package com.melnotia.simorgh.core.ui.utils.inputValidation

import androidx.compose.runtime.Stable

/**
 * A class representing the input errors.
 *
 * @property phoneNumberErrorId The error ID for the phone number field.
 * @property smartCardNumber The error ID for the smart card number field.
 * @property dateOfBirthErrorId The error ID for the date of birth field.
 */
@Stable
class ProfileEditInputErrors(
    val phoneNumberErrorId: Int?,
    val smartCardNumber: Int?,
    val dateOfBirthErrorId: Int?
)
