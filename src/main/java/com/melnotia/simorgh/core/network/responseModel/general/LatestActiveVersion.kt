/*
 * Holds a version name and number; each stays null when the JSON leaves it out.
 */
package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

data class LatestActiveVersion(
    @Json(name = "versionName")
    val versionName: String? = null,
    @Json(name = "versionNumber")
    val versionNumber: String? = null
)
