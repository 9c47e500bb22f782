/*
 * Forwards the login and sign-up steps to NetworkLoginHelper. These are phone verification, OTP
 * code check, username and password login, token refresh, user sign-up and the change from person
 * to driver. No state is kept, and each suspend method returns the helper's result unchanged. Any
 * order between these calls is left to the caller.
 */
package com.melnotia.simorgh.core.network.repository

import com.melnotia.simorgh.core.network.postModel.PostLoginByUserName
import com.melnotia.simorgh.core.network.postModel.PostOtpVerify
import com.melnotia.simorgh.core.network.postModel.PostSignUpUser
import com.melnotia.simorgh.core.network.postModel.PostVerifyOTPCode
import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelper
import javax.inject.Inject

class LoginNetworkRepository @Inject constructor(
    private val networkLoginHelper : NetworkLoginHelper
) {

    suspend fun postVerifyPhoneNumber(model: PostOtpVerify) = networkLoginHelper.postVerifyPhoneNumber(model)

    suspend fun postVerifyOTPCode(model: PostVerifyOTPCode) = networkLoginHelper.postVerifyOTPCode(model)

    /**
     * Uses the helper's general postLoginByUserNameAndPassword and passes the model through
     * unchanged.
     */
    suspend fun postDriverLoginByUserNameAndPassword(model: PostLoginByUserName) = networkLoginHelper.postLoginByUserNameAndPassword(model)

    suspend fun postRefreshUserToken(model: RefreshTokenRequest) = networkLoginHelper.postRefreshUserToken(model)

    suspend fun postSignUpUser(model: PostSignUpUser) = networkLoginHelper.postSignUpUser(model)

    suspend fun putChangePersonToDriver() = networkLoginHelper.putChangePersonToDriver()


}
