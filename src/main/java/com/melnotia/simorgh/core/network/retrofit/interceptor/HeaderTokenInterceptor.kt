/*
 * Adds a bearer token to outgoing OkHttp requests. Requests to the login, signup,
 * phone-verification and refresh paths go out untouched.
 */
package com.melnotia.simorgh.core.network.retrofit.interceptor

import com.melnotia.simorgh.core.network.repository.AccessTokenRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

// intercept request and add header
class HeaderTokenInterceptor @Inject constructor(val tokenManager: AccessTokenRepository) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
//   добавление токена JWT_Token
        val request = chain.request()
        // The check is a case-sensitive substring test on the encoded path, so a path skips the
        // token only if it contains one of these spellings exactly.
        if (request.url.encodedPath.contains("identity/api/OAuth/VerifyPhoneNumber")
            || request.url.encodedPath.contains("identity/api/oauth/LoginBySms")
            || request.url.encodedPath.contains("identity/api/OAuth/Login")
            || request.url.encodedPath.contains("aggregator/api/Driver/Signup")
            || request.url.encodedPath.contains("identity/api/OAuth/RefreshToken")
        )
            return chain.proceed(request = request)

        // intercept is synchronous, so runBlocking waits for the suspending repository call on the
        // OkHttp thread.
        val accessToken = runBlocking { tokenManager.getJwtAccessToken() }
        Timber.d("accessToken present: ${!accessToken.isNullOrEmpty()}")
        // If no token is stored, the request still goes out, only without Authorization.
        if (accessToken.isNullOrEmpty())
            return chain.proceed(request = request)

        // addHeader appends, so a header that is already on the request stays alongside the new
        // one.
        val newRequest = request.newBuilder()
            .addHeader("Authorization", "Bearer $accessToken")
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "*/*")
            .build()
        return chain.proceed(newRequest)
    }
}
