/*
 * Holds the verify-code reply, with an adapter from Moshi code generation; only tokenType may be
 * absent, and it defaults to null.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseVerifyCode(
    @Json(name = "accessToken")
    val accessToken: String,
    @Json(name = "refreshToken")
    val refreshToken: String,
    @Json(name = "tokenType")
    val tokenType: String? = null,
    @Json(name = "expiresIn")
    val expiresIn: Int
)
