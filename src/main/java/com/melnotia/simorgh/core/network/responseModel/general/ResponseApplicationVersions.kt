/*
 * Pairs the latest required-and-active version with the latest active version; either one is null
 * when its JSON key is missing.
 */
package com.melnotia.simorgh.core.network.responseModel.general

import com.squareup.moshi.Json

data class ResponseApplicationVersions(
    @Json(name = "latestIsRequiredandActiveVersion")
    val latestIsRequiredandActiveVersion: LatestIsRequiredandActiveVersion? = null,
    @Json(name = "latestActiveVersion")
    val latestActiveVersion: LatestActiveVersion? = null
)
