/*
 * Abstraction over the login Retrofit service, with the same six suspend signatures as
 * NetworkLoginAPI but without HTTP annotations. Callers depend on this interface instead of the
 * generated Retrofit proxy. NetworkLoginHelperImpl fulfils it by handing each call on unchanged.
 */
package com.melnotia.simorgh.core.network.retrofit.api.login

import com.melnotia.simorgh.core.network.postModel.PostLoginByUserName
import com.melnotia.simorgh.core.network.postModel.PostOtpVerify
import com.melnotia.simorgh.core.network.postModel.PostSignUpUser
import com.melnotia.simorgh.core.network.postModel.PostVerifyOTPCode
import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.responseModel.ResponseRefreshToken
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyCode
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyPhoneNumber
import com.melnotia.simorgh.core.network.responseModel.ResponseVerifyUserName
import com.melnotia.simorgh.core.network.retrofit.ApiResult

interface NetworkLoginHelper {

    /**
     * A signature change here must be mirrored in NetworkLoginAPI and NetworkLoginHelperImpl,
     * whose expression bodies infer their return types from the API methods.
     */
    suspend fun postVerifyPhoneNumber(model: PostOtpVerify): ApiResult<ResponseVerifyPhoneNumber>

    suspend fun postRefreshUserToken(model: RefreshTokenRequest): ApiResult<ResponseRefreshToken>

    suspend fun postVerifyOTPCode(model: PostVerifyOTPCode): ApiResult<ResponseVerifyCode>

    suspend fun postLoginByUserNameAndPassword(model: PostLoginByUserName): ApiResult<ResponseVerifyUserName>

    suspend fun putChangePersonToDriver(): ApiResult<Unit>

    suspend fun postSignUpUser(model: PostSignUpUser): ApiResult<ResponseVerifyPhoneNumber>

}
