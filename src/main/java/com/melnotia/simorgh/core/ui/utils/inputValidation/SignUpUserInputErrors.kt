package com.melnotia.simorgh.core.ui.utils.inputValidation

import androidx.compose.runtime.Stable

/**
 * A class representing the input user error messages in the sign up step
 *
 * @property nationalCodeErrorId The error message for national code
 * @property smartCardNumberErrorId The error message for smartCardNumber
 */
@Stable
class SignUpUserInputErrors(
    val nationalCodeErrorId: Int?,
    val smartCardNumberErrorId: Int?
)
