/*
 * Defines the contract for token refresh, matching NetworkRefreshTokenAPI so callers can request
 * new tokens without depending on Retrofit.
 */
package com.melnotia.simorgh.core.network.retrofit.api.refreshToken

import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.responseModel.ResponseRefreshToken
import com.melnotia.simorgh.core.network.retrofit.ApiResult

interface NetworkRefreshTokenHelper {
    suspend fun postRefreshUserToken(model: RefreshTokenRequest) : ApiResult<ResponseRefreshToken>
}
