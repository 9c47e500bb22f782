/*
 * Serializable route carrying a phone number, confirm token and remaining seconds; each field
 * defaults to empty or zero.
 */
package com.melnotia.simorgh.login.navigation

import kotlinx.serialization.Serializable

@Serializable
data class OtpVerifyRoute(
    val phoneNumber: String = "",
    val confirmToken: String = "",
    val remainingTimeInSeconds: Int = 0,
)
