package com.melnotia.simorgh.core.ui.utils.inputValidation

import androidx.compose.runtime.Stable

/**
 * A class representing the input user error messages.
 *
 * @property userNameErrorId The error message for username.
 * @property userPasswordErrorId The error message for password.
 */
@Stable
class UserNameInputErrors(
    val userNameErrorId: Int?,
    val userPasswordErrorId: Int?
)
