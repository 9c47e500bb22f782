package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

/**
 * One entry of a server enum: name is the enum member, display its label and numeralValue its
 * numeric code.
 */
data class ResponseEnumInfoItem(
    @Json(name = "name")
    val name: String,
    @Json(name = "display")
    val display: String,
    @Json(name = "numeralValue")
    val numeralValue: Int
)
