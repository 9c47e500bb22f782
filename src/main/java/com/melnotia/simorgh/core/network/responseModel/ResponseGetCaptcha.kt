/*
 * Holds a captcha reply read from the "Captcha" and "Id" keys; both fields default to null.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseGetCaptcha (
    @Json(name = "Captcha")
    val captcha: String? = null,

    @Json(name = "Id")
    val id: String? = null,
)
