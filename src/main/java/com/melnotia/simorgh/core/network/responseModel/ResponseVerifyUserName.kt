/*
 * Holds the tokens from a username verification response; only tokenType may be absent, and it
 * then defaults to null.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseVerifyUserName(
  @Json(name = "accessToken")
  val accessToken: String,
  @Json(name = "refreshToken")
  val refreshToken: String,
  @Json(name = "tokenType")
  val tokenType: String? = null,
  @Json(name = "expiresIn")
  val expiresIn: Int,
)
