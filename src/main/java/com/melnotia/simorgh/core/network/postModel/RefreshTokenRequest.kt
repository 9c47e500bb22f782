/*
 * Token pair body; Moshi maps access and refresh to accessToken and refreshToken, and both are
 * nullable.
 */
package com.melnotia.simorgh.core.network.postModel

import com.squareup.moshi.Json

data class RefreshTokenRequest(
    @Json(name = "accessToken")
    val access: String?,
    @Json(name = "refreshToken")
    val refresh: String?
)
