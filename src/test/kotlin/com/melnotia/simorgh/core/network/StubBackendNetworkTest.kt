/*
 * Drives the app's Retrofit services against an in-process stub backend held by StubGraph. It
 * covers SMS login storing tokens, an authorised profile call, refresh after the stub expires
 * access tokens, a refused refresh, and an HTTP error's detail reaching a snack bar through
 * GlobalErrorHandler and RxBus. A new StubGraph is built before each test and shut down after it.
 * The getters read through whichever graph wire built last.
 */
package com.melnotia.simorgh.core.network

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.melnotia.simorgh.StubGraph
import com.melnotia.simorgh.core.network.postModel.PostVerifyOTPCode
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's network layer, wired as NetworkModule and ApiServiceModule build it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StubBackendNetworkTest {

    private lateinit var graph: StubGraph
    /**
     * A getter rather than a stored value, so each read follows the current graph.
     */
    private val stub get() = graph.stub
    private val tokens get() = graph.tokens
    private val login get() = graph.login
    private val profile get() = graph.profile

    @Before
    fun wire() {
        graph = StubGraph()
    }

    @After
    fun stop() = graph.shutdown()

    private fun smsLogin(phone: String) = graph.smsLogin(phone)

    @Test
    fun smsLoginThenAnAuthorisedCall() = runBlocking {
        // Login comes first: it stores the tokens that the profile call sends.
        smsLogin("09120000000")
        assertEquals("demo", tokens.getUserName())
        val me = profile.getUserProfileDetails() as ApiResult.Success
        assertEquals("09120000000", me.data.phoneNumber)
    }

    @Test
    fun expiredAccessTokenIsRefreshed() = runBlocking {
        smsLogin("09120000000")
        val before = tokens.getJwtAccessToken()
        // Expiring the tokens forces the next authorised call onto the refresh path. The call must
        // still succeed, and a different access token must then be stored.
        stub.expireAccessTokens()
        assertTrue(profile.getUserProfileDetails() is ApiResult.Success)
        assertTrue(before != tokens.getJwtAccessToken())
    }

    @Test
    fun refusedRefreshClearsTheAccessToken() = runBlocking {
        smsLogin("09120000000")
        // Revoking every session makes the refresh itself fail, so the call ends in 401 and the
        // stored access token is cleared to an empty string.
        stub.sessions.forEach { it.revoked = true }
        stub.expireAccessTokens()
        val result = profile.getUserProfileDetails() as ApiResult.Error
        assertEquals(401, result.code)
        assertEquals("", tokens.getJwtAccessToken())
    }

    /**
     * Collects messages posted on the RxBus_SHOW_ERROR tag. TRAMPOLINE delivers on the posting
     * thread, so messages is filled before handleError returns, which the assertion relies on.
     */
    class ErrorSnackBar {
        val messages = mutableListOf<String>()
        @Subscribe(thread = EventThread.TRAMPOLINE, tags = [Tag("RxBus_SHOW_ERROR")])
        fun show(message: String) { messages += message }
    }

    @Test
    fun httpErrorBodyReachesTheErrorHandler() = runBlocking {
        // An OTP with a made-up confirm token; the stub answers with an error carrying a detail
        // text.
        val wrongCode = login.postVerifyOTPCode(PostVerifyOTPCode(confirmToken = "x", phoneNumber = "09120000000", code = "00000")) as ApiResult.Error
        val snackBar = ErrorSnackBar()
        // Registered only around handleError and removed in finally, so a throwing handler does
        // not leave the subscriber on the global bus for later tests.
        RxBus.get().register(snackBar)
        try {
            GlobalErrorHandler(RuntimeEnvironment.getApplication()).handleError(wrongCode)
        } finally {
            RxBus.get().unregister(snackBar)
        }
        // Exactly one message must arrive, and it must be the server's detail.
        assertEquals(listOf(wrongCode.errorResponse!!.detail), snackBar.messages)
        assertTrue(snackBar.messages.single().isNotEmpty())
    }
}
