/*
 * Models one JSON object with a required integer "numeralValue" and required strings "display" and
 * "name".
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseVehicleLoaderActivityTypeItem(
    @Json(name = "numeralValue")
    val numeralValue: Int,
    @Json(name = "display")
    val display: String,
    @Json(name = "name")
    val name: String
)
