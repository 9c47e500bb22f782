package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

/**
 * One general setting; value is kept as text and may be null.
 */
data class ResponseGeneralSettingItem(
    @Json(name = "value")
    val value: String? = null
)
