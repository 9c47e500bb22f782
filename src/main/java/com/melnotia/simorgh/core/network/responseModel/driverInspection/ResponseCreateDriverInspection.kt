/*
 * Holds the result of creating a driver inspection, where driverInspectionId is required but
 * errorMessage and succeeded may be absent.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json

data class ResponseCreateDriverInspection(
    @Json(name = "errorMessage") val errorMessage: String? = null,
    @Json(name = "driverInspectionId") val driverInspectionId: String,
    @Json(name = "succeeded") val succeeded: Boolean? = null
)
