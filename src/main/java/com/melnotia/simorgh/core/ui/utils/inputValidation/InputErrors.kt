package com.melnotia.simorgh.core.ui.utils.inputValidation

import androidx.compose.runtime.Stable

/**
 * A class representing the input errors.
 *
 * @property phoneNumberErrorId The error ID for the phone number field.
 * @property isEmptyErrorId The error ID for the empty field.
 */
@Stable
class InputErrors(
    val phoneNumberErrorId: Int? = null,
    val isEmptyErrorId: Int? = null
)
