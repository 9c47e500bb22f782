/*
 * Implements NetworkLoginHelper by forwarding each call, with its model untouched, to the injected
 * NetworkLoginAPI and returning that ApiResult as it is. No mapping, retry or error handling
 * happens here.
 */
package com.melnotia.simorgh.core.network.retrofit.api.login

import com.melnotia.simorgh.core.network.postModel.PostLoginByUserName
import com.melnotia.simorgh.core.network.postModel.PostOtpVerify
import com.melnotia.simorgh.core.network.postModel.PostSignUpUser
import com.melnotia.simorgh.core.network.postModel.PostVerifyOTPCode
import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest

import javax.inject.Inject

class NetworkLoginHelperImpl @Inject constructor(private val networkApi: NetworkLoginAPI) :
    NetworkLoginHelper {

    /**
     * The return type is inferred from the API method, so if that method diverges from the
     * interface, this override stops compiling.
     */
    override suspend fun postVerifyPhoneNumber(model: PostOtpVerify) =
        networkApi.postVerifyPhoneNumber(model)

    override suspend fun postVerifyOTPCode(model: PostVerifyOTPCode) =
        networkApi.postVerifyOTPCode(model)

    override suspend fun postLoginByUserNameAndPassword(model: PostLoginByUserName) =
        networkApi.postLoginByUserNameAndPassword(model)

    override suspend fun postRefreshUserToken(model: RefreshTokenRequest) =
        networkApi.postRefreshUserToken(model)


    override suspend fun postSignUpUser(model: PostSignUpUser) =
        networkApi.postSignUpUser(model)


    override suspend fun putChangePersonToDriver() = networkApi.putChangePersonToDriver()


}
