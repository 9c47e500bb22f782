/*
 * Models an error body from the server as plain nullable fields, an extensions object, a captcha
 * flag and a map from key to message lists, each defaulting to null when absent.
 */
package com.melnotia.simorgh.core.network.retrofit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerErrorResponse(
    val type: String? = null,
    val title: String? = null,
    val status: Int? = null,
    val detail: String? = null,
    val instance: String? = null,

    @Json(name = "extensions")
    val extensions: ErrorExtensions? = null,

    @Json(name = "RequiresCaptchaOnNextTry")
    val requiresCaptchaOnNextTry: Boolean? = null,

    @Json(name = "errors")
    val errors: Map<String, List<String>>? = null
)
