package com.melnotia.simorgh.core.network.retrofit.interceptor

import com.melnotia.simorgh.core.network.postModel.RefreshTokenRequest
import com.melnotia.simorgh.core.network.repository.AccessTokenRepository
import com.melnotia.simorgh.core.network.repository.RefreshTokenNetworkRepository
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * An authenticator that handles concurrent token refresh requests safely.
 *
 * This class ensures that only one token refresh happens at a time. If multiple concurrent
 * requests fail with a 401 error, only the first one will perform the refresh, and the
 * others will wait for the result and then retry their requests with the new token.
 */
@Singleton
class TokenAuthenticator @Inject constructor(
    private val accessTokenRepository: AccessTokenRepository,
    private val refreshTokenNetworkRepository: RefreshTokenNetworkRepository,
) : Authenticator {

    // A mutex to ensure only one coroutine can execute the refresh logic at a time.
    private val refreshTokenMutex = Mutex()

    /**
     * OkHttp calls this after a 401. Returning null gives up and hands the 401 to the caller,
     * while returning a request retries it through the chain.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // If we've already tried to refresh, and it failed, give up to prevent a loop.
        if (response.request.header("Token-Refreshed") == "true") {
            Timber.w("Authentication failed even after token refresh. Clearing tokens.")
            // This path does not take the mutex, so clearing can run while another thread holds
            // the lock for a refresh.
            runBlocking { handleFailedRefresh() }
            return null
        }

        // This is null when the request had no Authorization header, and a value without the
        // "Bearer " prefix is kept whole.
        val oldAccessToken = response.request.header("Authorization")?.substringAfter("Bearer ")

        // runBlocking is necessary because the Authenticator is synchronous, but it needs to
        // interact with our coroutine-based repositories and the mutex.
        return runBlocking {
            // Threads that get a 401 together queue here, and each one blocks its own OkHttp
            // thread until the lock is released.
            refreshTokenMutex.withLock {
                // After acquiring the lock, check if another coroutine has already refreshed the token
                // while we were waiting. If so, we can just retry with the new token.
                val currentAccessToken = accessTokenRepository.getJwtAccessToken()
                // A null old token never takes this shortcut, so such a request always goes on to
                // the refresh call.
                if (oldAccessToken != null && oldAccessToken != currentAccessToken) {
                    if (currentAccessToken.isNullOrEmpty()) return@withLock null
                    Timber.d("Token already refreshed by another request. Retrying with new token from manager.")
                    return@withLock response.request.newBuilder()
                        .header("Authorization", "Bearer $currentAccessToken")
                        .header("Token-Refreshed", "true")
                        .build()
                }

                // If we are here, we are the first to need a refresh. Proceed with the API call.
                Timber.d("Attempting to refresh token.")
                val refreshToken = accessTokenRepository.getRefreshToken()
                // An empty string means no refresh token is stored, and the access token is still
                // cleared before giving up.
                if (refreshToken.isEmpty()) {
                    Timber.w("No refresh token available. Cannot refresh.")
                    handleFailedRefresh()
                    return@withLock null
                }

                // Any thrown failure, including a network error, is treated like a rejected
                // refresh and clears the access token.
                try {
                    // The actual API call to refresh the token.
                    val result = refreshTokenNetworkRepository.postRefreshUserToken(
                        RefreshTokenRequest(currentAccessToken, refreshToken) // Send the current (expired) token
                    )

                    // Every result that is not Success ends the attempt, whatever its kind.
                    if (result is ApiResult.Success) {
                        Timber.i("Token refreshed successfully.")
                        // Save the new tokens.
                        accessTokenRepository.setRefreshedAccessToken(
                            result.data.accessToken,
                            result.data.refreshToken,
                            result.data.expiresIn
                        )

                        // Return a new request with the NEW token.
                        response.request.newBuilder()
                            .header("Authorization", "Bearer ${result.data.accessToken}")
                            .header("Token-Refreshed", "true") // Add the flag to prevent retries
                            .build()
                    } else {
                        // The refresh token is also invalid or expired. User must re-authenticate.
                        Timber.w("Failed to refresh token. API result was not Success: $result")
                        handleFailedRefresh()
                        null
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Exception during token refresh.")
                    handleFailedRefresh()
                    null
                }
            }
        }
    }

    /**
     * Only the access token is cleared here, and the refresh token stays as stored.
     */
    private suspend fun handleFailedRefresh() {
        // Clear the stored access token.
        accessTokenRepository.clearAccessToken()
        Timber.d("Access token cleared after failed refresh or repeated 401.")
    }
}
