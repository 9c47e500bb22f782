/*
 * Upload-creation response with an id and an eligibility flag, both required and with no defaults.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json

data class ResponseUploadImageCreate(
    @Json(name = "isEligibleToSend")
    val isEligibleToSend: Boolean,
    @Json(name = "id")
    val id: String
)
