/*
 * Carries token fields for both kotlinx.serialization and a generated Moshi adapter; none of its
 * four fields has a default.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ResponseRefreshToken (

    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Int

)
