/*
 * Serializable navigation route that carries a nullable phone number, which callers may omit to
 * get the default.
 */
package com.melnotia.simorgh.login.navigation

import kotlinx.serialization.Serializable

@Serializable
data class LoginByPhoneNumberRoute(val phoneNumber: String? = "")
