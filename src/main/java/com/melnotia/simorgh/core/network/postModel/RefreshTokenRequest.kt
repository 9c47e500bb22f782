package com.melnotia.simorgh.core.network.postModel

/**
 * Both tokens are nullable but have no defaults, so callers must pass each explicitly.
 */
data class RefreshTokenRequest(
    val accessToken: String?,
    val refreshToken: String?
)
