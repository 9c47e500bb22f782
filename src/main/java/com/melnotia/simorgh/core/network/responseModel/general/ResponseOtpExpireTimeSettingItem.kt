/*
 * One OTP expiry setting entry. Only value is required; the other fields default to null.
 */
package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

data class ResponseOtpExpireTimeSettingItem(

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "value")
    val value: String,

    @Json(name = "fieldType")
    val fieldType: Int? = null
)
