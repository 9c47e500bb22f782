/*
 * Holds the access token, the refresh token and an Int expiry together as one immutable value.
 */
package com.melnotia.simorgh.core.model.prefrences

data class JwtToken(

    val accessToken: String,
    val refreshToken: String,
    val expireToken:Int,
)
