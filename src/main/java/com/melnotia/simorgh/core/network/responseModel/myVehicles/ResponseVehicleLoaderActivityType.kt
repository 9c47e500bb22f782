/*
 * Models a JSON object whose single optional key holds a list that may contain null entries.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseVehicleLoaderActivityType(
    @Json(name = "ResponseVehicleLoaderActivityType")
    val responseVehicleLoaderActivityType: List<ResponseVehicleLoaderActivityTypeItem?>? = null
)
