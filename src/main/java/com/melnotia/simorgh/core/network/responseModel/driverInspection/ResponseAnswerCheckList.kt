/*
 * Maps a JSON response holding a required eligibility flag and an optional id.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter rejects JSON lacking "isEligibleToSend"; a missing "id" leaves it
 * null.
 */
@JsonClass(generateAdapter = true)
data class ResponseAnswerCheckList(
    @Json(name = "isEligibleToSend")
    val isEligibleToSend: Boolean,
    @Json(name = "id")
    val id : String?=null
)
