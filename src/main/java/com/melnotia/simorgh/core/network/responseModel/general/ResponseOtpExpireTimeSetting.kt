/*
 * Wraps the list of OTP expiry setting items, which may be null.
 */
package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

data class ResponseOtpExpireTimeSetting(

    @Json(name = "ResponseOtpExpireTimeSetting")
    val responseOtpExpireTimeSetting: List<ResponseOtpExpireTimeSettingItem?>? = null
)
