/*
 * Wraps a vehicle list reply: the value array, with optional @odata.count and @odata.context
 * metadata that default to null when absent.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseMyVehicles(
    @Json(name = "@odata.count") val odataCount: Int? = null,
    @Json(name = "@odata.context") val odataContext: String? = null,
    @Json(name = "value") val value: List<MyVehiclesValueItem>
)
