package com.melnotia.simorgh.core.network

import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.melnotia.simorgh.core.datastore.PreferencesDataSource
import com.melnotia.simorgh.core.datastore.UserPreferencesSerializer
import com.melnotia.simorgh.core.datastore.di.DataStoreModule
import com.melnotia.simorgh.core.network.postModel.PostOtpVerify
import com.melnotia.simorgh.core.network.postModel.PostVerifyOTPCode
import com.melnotia.simorgh.core.network.repository.AccessTokenRepository
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.repository.RefreshTokenNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.util.ConvertJWTBody
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelperImpl
import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor
import com.melnotia.simorgh.core.network.retrofit.interceptor.TokenAuthenticator
import com.melnotia.simorgh.stub.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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

    private val stub = StubServer().start()
    private lateinit var tokens: AccessTokenRepository
    private lateinit var login: LoginNetworkRepository
    private lateinit var profile: ProfileNetworkRepository

    @Before
    fun wire() {
        System.setProperty("simorgh.api.url", stub.url())
        val moshi = NetworkModule.provideMoshi()
        val converter = NetworkModule.provideMoshiConverter(moshi)
        val dataStore = DataStoreModule.providesUserPreferencesDataStore(
            RuntimeEnvironment.getApplication(), Dispatchers.IO, CoroutineScope(SupervisorJob() + Dispatchers.IO), UserPreferencesSerializer()
        )
        tokens = AccessTokenRepository(PreferencesDataSource(dataStore), ConvertJWTBody(moshi))
        val authRetrofit = NetworkModule.provideAuthRetrofit(NetworkModule.provideBaseOkHttpClient(), converter)
        val refresh = RefreshTokenNetworkRepository(
            ApiServiceModule.provideRefreshTokenHelper(NetworkRefreshTokenHelperImpl(ApiServiceModule.provideNetworkRefreshTokenApi(authRetrofit)))
        )
        val client = NetworkModule.provideOkHttpClient(HeaderTokenInterceptor(tokens), TokenAuthenticator(tokens, refresh), NetworkModule.provideDispatcher())
        val retrofit = NetworkModule.provideRetrofit(client, converter)
        login = LoginNetworkRepository(ApiServiceModule.provideLoginHelper(NetworkLoginHelperImpl(ApiServiceModule.provideNetworkLoginApi(retrofit))))
        profile = ProfileNetworkRepository(ApiServiceModule.provideProfileHelper(NetworkProfileHelperImpl(ApiServiceModule.provideNetworkProfileApi(retrofit))))
    }

    @After
    fun stop() {
        stub.shutdown()
        System.clearProperty("simorgh.api.url")
    }

    /** The SMS login as the phone-number and code screens' view models run it. */
    private fun smsLogin(phone: String) = runBlocking {
        val sent = login.postVerifyPhoneNumber(PostOtpVerify(phone)) as ApiResult.Success
        val verified = login.postVerifyOTPCode(PostVerifyOTPCode(confirmToken = sent.data.token!!, phoneNumber = phone, code = stub.lastSmsCode(phone)!!)) as ApiResult.Success
        tokens.setAccessToken(accessToken = verified.data.accessToken, refreshToken = verified.data.refreshToken, expiresIn = verified.data.expiresIn, phoneNumber = phone)
    }

    @Test
    fun smsLoginThenAnAuthorisedCall() = runBlocking {
        smsLogin("09120000000")
        assertEquals("demo", tokens.getUserName())
        val me = profile.getUserProfileDetails() as ApiResult.Success
        assertEquals("09120000000", me.data.phoneNumber)
    }

    @Test
    fun expiredAccessTokenIsRefreshed() = runBlocking {
        smsLogin("09120000000")
        val before = tokens.getJwtAccessToken()
        stub.expireAccessTokens()
        assertTrue(profile.getUserProfileDetails() is ApiResult.Success)
        assertTrue(before != tokens.getJwtAccessToken())
    }

    @Test
    fun refusedRefreshClearsTheAccessToken() = runBlocking {
        smsLogin("09120000000")
        stub.sessions.forEach { it.revoked = true }
        stub.expireAccessTokens()
        val result = profile.getUserProfileDetails() as ApiResult.Error
        assertEquals(401, result.code)
        assertEquals("", tokens.getJwtAccessToken())
    }

    class ErrorSnackBar {
        val messages = mutableListOf<String>()
        @Subscribe(thread = EventThread.TRAMPOLINE, tags = [Tag("RxBus_SHOW_ERROR")])
        fun show(message: String) { messages += message }
    }

    @Test
    fun httpErrorBodyReachesTheErrorHandler() = runBlocking {
        val wrongCode = login.postVerifyOTPCode(PostVerifyOTPCode(confirmToken = "x", phoneNumber = "09120000000", code = "00000")) as ApiResult.Error
        val snackBar = ErrorSnackBar()
        RxBus.get().register(snackBar)
        try {
            GlobalErrorHandler(RuntimeEnvironment.getApplication()).handleError(wrongCode)
        } finally {
            RxBus.get().unregister(snackBar)
        }
        assertEquals(listOf(wrongCode.errorResponse!!.detail), snackBar.messages)
        assertTrue(snackBar.messages.single().isNotEmpty())
    }
}
