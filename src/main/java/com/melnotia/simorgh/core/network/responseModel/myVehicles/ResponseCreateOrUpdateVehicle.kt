/*
 * Carries the create-or-update vehicle reply: an optional error message and success flag, plus a
 * required vehicle that the matching adapter decodes.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseCreateOrUpdateVehicle(
    @Json(name = "errorMessage") val errorMessage: String? = null,
    @Json(name = "succeeded") val succeeded: Boolean? = null,
    @Json(name = "vehicle") val vehicle: VehicleValueItem
)
