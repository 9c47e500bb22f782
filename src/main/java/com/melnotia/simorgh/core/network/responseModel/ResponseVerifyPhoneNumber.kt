/*
 * Holds the phone-verification reply for Moshi code generation; all four fields are nullable and
 * default to null when their key is absent.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseVerifyPhoneNumber(
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "isNewUser")
    val isNewUser: Boolean? = null,
    @Json(name = "token")
    val token: String? = null,
    @Json(name = "remainingTimeInSeconds")
    val remainingTimeInSeconds: Int? =null
)
