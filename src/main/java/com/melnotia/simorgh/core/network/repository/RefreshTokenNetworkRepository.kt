/*
 * Wraps the single token-refresh call, forwarding the request to NetworkRefreshTokenHelper and
 * returning its ApiResult untouched.
 */
package com.melnotia.simorgh.core.network.repository

import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.responseModel.ResponseRefreshToken
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelper
import javax.inject.Inject

class RefreshTokenNetworkRepository @Inject constructor(
    private val userRefreshTokenHelper: NetworkRefreshTokenHelper
) {
    /**
     * Suspends until the helper responds and adds no retry or handling of its own.
     */
    suspend fun postRefreshUserToken(model: RefreshTokenRequest): ApiResult<ResponseRefreshToken> =
        userRefreshTokenHelper.postRefreshUserToken(model)
}
