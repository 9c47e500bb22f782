/*
 * Has the same shape as LatestActiveVersion: both fields default to null when missing from the
 * JSON.
 */
package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

data class LatestIsRequiredandActiveVersion(
    @Json(name = "versionName")
    val versionName: String? = null,
    @Json(name = "versionNumber")
    val versionNumber: String? = null
)
