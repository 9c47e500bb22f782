/*
 * Relative paths for the login, token refresh, SMS code, driver switch and sign-up calls.
 * NetworkLoginAPI uses them inside Retrofit annotations, which accept only compile-time constants.
 */
package com.melnotia.simorgh.core.network.retrofit.api.login

object LoginApiEndPoints {

    const val API_VERIFY_PHONE_NUMBER = "identity/api/OAuth/VerifyPhoneNumber"
    const val API_LOGIN_BY_USER_NAME = "identity/api/OAuth/Login"
    const val API_REFRESH_TOKEN = "identity/api/OAuth/RefreshToken"
    const val API_VERIFY_OTP_CODE = "identity/api/oauth/LoginBySms"
    const val API_CHANGE_PERSON_TO_DRIVER = "aggregator/api/person/changeMyPersonToDriver"
    const val API_SIGN_UP_USER = "aggregator/api/Driver/Signup"
}
