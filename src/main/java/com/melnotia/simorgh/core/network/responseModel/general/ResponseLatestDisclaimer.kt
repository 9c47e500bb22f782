package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The latest disclaimer text. Only id is required; ResponseLatestDisclaimerJsonAdapter reads it.
 */
@JsonClass(generateAdapter = true)
data class ResponseLatestDisclaimer(
    @Json(name = "disapprovePreviousVersions")
    val disapprovePreviousVersions: Boolean? = null,
    @Json(name = "enableDateTime")
    val enableDateTime: String? = null,
    @Json(name = "id")
    val id: String,
    @Json(name = "version")
    val version: Int? = null,
    @Json(name = "isUsed")
    val isUsed: Boolean? = null,
    @Json(name = "content")
    val content: String? = null
)
