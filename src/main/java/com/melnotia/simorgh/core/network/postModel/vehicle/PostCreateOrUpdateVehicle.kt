/*
 * Request body for creating or updating a vehicle; Moshi serializes the properties as activityType
 * and smartCardNumber.
 */
package com.melnotia.simorgh.core.network.postModel.vehicle

import com.squareup.moshi.Json

data class PostCreateOrUpdateVehicle(
    @Json(name = "activityType")
    val vehicleLoaderActivityType: Int,
    @Json(name = "smartCardNumber")
    val vehicleNumber: String
)
