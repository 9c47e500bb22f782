/*
 * Implements NetworkRefreshTokenHelper by passing the request model to the injected
 * NetworkRefreshTokenAPI and returning its ApiResult unchanged. No token is stored or cached here.
 */
package com.melnotia.simorgh.core.network.retrofit.api.refreshToken

import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.responseModel.ResponseRefreshToken
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import javax.inject.Inject

class NetworkRefreshTokenHelperImpl @Inject constructor(
    private val networkApi: NetworkRefreshTokenAPI
) : NetworkRefreshTokenHelper {

    override suspend fun postRefreshUserToken(model: RefreshTokenRequest): ApiResult<ResponseRefreshToken> {
        return networkApi.postRefreshUserToken(model)
    }
}
