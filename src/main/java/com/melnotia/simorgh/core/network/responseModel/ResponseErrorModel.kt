/*
 * Models an error response body whose fields are all nullable and default to null, so any subset
 * of keys parses. Most keys match the property names, and three capitalized keys are mapped
 * through @Json.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseErrorModel(
    val traceId: String? = null,
    val type: String? = null,
    val title: String? = null,
    val message: String? = null,
    val status: String? = null,
    val detail: String? = null,
    val instance: String? = null,
    @Json(name = "RequiresCaptchaOnNextTry") val requiresCaptchaOnNextTry: Boolean? = null,
    val errorBody : ErrorBody? = null,
    @Json(name = "FailureCategory") val failureCategory : String? = null,
    @Json(name = "Description") val description : String? = null,
)
