/*
 * Declares the Retrofit service for phone verification, SMS code login, username and password
 * login, token refresh, switching to a driver and driver sign-up. Retrofit generates the
 * implementation. Each suspend method serialises its @Body model, sends it to the matching
 * LoginApiEndPoints path resolved against the base URL, and is declared to return its response
 * wrapped in ApiResult.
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

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface NetworkLoginAPI {

    @POST(LoginApiEndPoints.API_VERIFY_PHONE_NUMBER)
    suspend fun postVerifyPhoneNumber(@Body model: PostOtpVerify): ApiResult<ResponseVerifyPhoneNumber>

    @POST(LoginApiEndPoints.API_REFRESH_TOKEN)
    suspend fun postRefreshUserToken(@Body model: RefreshTokenRequest): ApiResult<ResponseRefreshToken>

    @POST(LoginApiEndPoints.API_VERIFY_OTP_CODE)
    suspend fun postVerifyOTPCode(@Body model: PostVerifyOTPCode): ApiResult<ResponseVerifyCode>

    @POST(LoginApiEndPoints.API_LOGIN_BY_USER_NAME)
    suspend fun postLoginByUserNameAndPassword(@Body model: PostLoginByUserName): ApiResult<ResponseVerifyUserName>

    @PUT(LoginApiEndPoints.API_CHANGE_PERSON_TO_DRIVER)
    suspend fun putChangePersonToDriver(): ApiResult<Unit>

    /**
     * Sign-up reuses ResponseVerifyPhoneNumber as its response type, so a change to that model
     * affects both this call and postVerifyPhoneNumber.
     */
    @POST(LoginApiEndPoints.API_SIGN_UP_USER)
    suspend fun postSignUpUser(@Body model: PostSignUpUser): ApiResult<ResponseVerifyPhoneNumber>
}
