package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

/**
 * One login of the user: the device it came from and when.
 */
data class UserLoginInfo(
    @Json(name = "machineId")
    val machineId: String,
    @Json(name = "dateTime")
    val dateTime: String
)
