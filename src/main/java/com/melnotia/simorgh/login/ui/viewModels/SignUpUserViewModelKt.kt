/*
 * Holds the saved-state keys for the sign-up form's two input fields.
 */
@file:JvmName("SignUpUserViewModelKt")

package com.melnotia.simorgh.login.ui.viewModels

internal const val NationalCode = "NationalCode"

internal const val SmartCardNumber = "SmartCardNumber"
