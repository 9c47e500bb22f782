/*
 * Serializable route carrying a phone number and confirm token, both defaulting to empty strings.
 */
package com.melnotia.simorgh.login.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SignUpRoute(
    val phoneNumber: String = "",
    val confirmToken: String = "",
)
