/*
 * Declares the single Retrofit call that posts a RefreshTokenRequest to
 * identity/api/OAuth/RefreshToken. HeaderTokenInterceptor sends this path without adding an
 * Authorization header.
 */
package com.melnotia.simorgh.core.network.retrofit.api.refreshToken

import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.responseModel.ResponseRefreshToken
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import retrofit2.http.Body
import retrofit2.http.POST

interface NetworkRefreshTokenAPI {
    @POST("identity/api/OAuth/RefreshToken")
    suspend fun postRefreshUserToken(@Body model: RefreshTokenRequest): ApiResult<ResponseRefreshToken>
}
