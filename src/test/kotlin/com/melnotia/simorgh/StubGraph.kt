/*
 * Builds the app's network stack and its repositories against an in-process stub server, from the
 * same provider functions the app uses. The constructor starts the stub, publishes its URL as a
 * system property and creates a DataStore-backed token repository. It then builds a refresh-only
 * client and the main client, which carries the token interceptor and authenticator; all five
 * repositories share the main client. smsLogin and createInspection run whole flows by blocking on
 * those repositories, and shutdown undoes the constructor's side effects. awaitMain polls the main
 * looper until a value appears.
 */
package com.melnotia.simorgh

import android.os.Looper
import com.melnotia.simorgh.core.datastore.PreferencesDataSource
import com.melnotia.simorgh.core.datastore.UserPreferencesSerializer
import com.melnotia.simorgh.core.datastore.di.DataStoreModule
import com.melnotia.simorgh.core.network.postModel.PostOtpVerify
import com.melnotia.simorgh.core.network.postModel.PostVerifyOTPCode
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCreateDriverInspection
import com.melnotia.simorgh.core.network.postModel.vehicle.PostCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.repository.AccessTokenRepository
import com.melnotia.simorgh.core.network.repository.DriverInspectionRepository
import com.melnotia.simorgh.core.network.repository.GlobalNetworkRepository
import com.melnotia.simorgh.core.network.repository.LoginNetworkRepository
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.repository.ProfileNetworkRepository
import com.melnotia.simorgh.core.network.repository.RefreshTokenNetworkRepository
import com.melnotia.simorgh.core.network.responseModel.util.ConvertJWTBody
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.login.NetworkLoginHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.profile.NetworkProfileHelperImpl
import com.melnotia.simorgh.core.network.retrofit.api.refreshToken.NetworkRefreshTokenHelperImpl
import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor
import com.melnotia.simorgh.core.network.retrofit.interceptor.TokenAuthenticator
import com.melnotia.simorgh.stub.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's network layer and repositories, wired as NetworkModule, ApiServiceModule and the committed
 * Hilt component build them, against the in-process stub backend. Build it inside a Robolectric test.
 */
class StubGraph {
    val stub = StubServer().start()
    /**
     * The SupervisorJob keeps one failed DataStore job from cancelling the others; shutdown
     * cancels the whole scope.
     */
    private val dataStoreScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val tokens: AccessTokenRepository
    val login: LoginNetworkRepository
    val profile: ProfileNetworkRepository
    val global: GlobalNetworkRepository
    val driverInspection: DriverInspectionRepository
    val myVehicles: MyVehiclesRepository
    /**
     * A getter, so each access builds a new handler.
     */
    val errorHandler get() = GlobalErrorHandler(RuntimeEnvironment.getApplication())

    init {
        // This is set before any provider below runs, and shutdown clears it.
        System.setProperty("simorgh.api.url", stub.url())
        val moshi = NetworkModule.provideMoshi()
        val converter = NetworkModule.provideMoshiConverter(moshi)
        val dataStore = DataStoreModule.providesUserPreferencesDataStore(
            RuntimeEnvironment.getApplication(), Dispatchers.IO, dataStoreScope, UserPreferencesSerializer()
        )
        // The header interceptor and the authenticator are both given this same repository, so
        // tokens stored through it are the ones the client uses.
        tokens = AccessTokenRepository(PreferencesDataSource(dataStore), ConvertJWTBody(moshi))
        // The base client takes no arguments, so the refresh calls built on it carry neither the
        // header interceptor nor the authenticator.
        val authRetrofit = NetworkModule.provideAuthRetrofit(NetworkModule.provideBaseOkHttpClient(), converter)
        val refresh = RefreshTokenNetworkRepository(
            ApiServiceModule.provideRefreshTokenHelper(NetworkRefreshTokenHelperImpl(ApiServiceModule.provideNetworkRefreshTokenApi(authRetrofit)))
        )
        // The authenticator gets the refresh repository built just above, and every repository
        // below shares the Retrofit built on this client.
        val client = NetworkModule.provideOkHttpClient(HeaderTokenInterceptor(tokens), TokenAuthenticator(tokens, refresh), NetworkModule.provideDispatcher())
        val retrofit = NetworkModule.provideRetrofit(client, converter)
        login = LoginNetworkRepository(ApiServiceModule.provideLoginHelper(NetworkLoginHelperImpl(ApiServiceModule.provideNetworkLoginApi(retrofit))))
        profile = ProfileNetworkRepository(ApiServiceModule.provideProfileHelper(NetworkProfileHelperImpl(ApiServiceModule.provideNetworkProfileApi(retrofit))))
        global = GlobalNetworkRepository(ApiServiceModule.provideNetworkGeneralHelper(NetworkGlobalHelperImpl(ApiServiceModule.provideNetworkGeneralAPI(retrofit))))
        driverInspection = DriverInspectionRepository(
            ApiServiceModule.provideNetworkTechnicalInspectionHelper(NetworkDriverInspectionHelperImpl(ApiServiceModule.provideNetworkTechnicalInspectionAPI(retrofit)))
        )
        myVehicles = MyVehiclesRepository(ApiServiceModule.provideNetworkMyVehiclesHelper(NetworkMyVehiclesHelperImpl(ApiServiceModule.provideNetworkMyVehiclesAPI(retrofit))))
    }

    fun shutdown() {
        // The stub is stopped first, then the DataStore scope is cancelled, then the URL property
        // is cleared.
        stub.shutdown()
        dataStoreScope.cancel()
        System.clearProperty("simorgh.api.url")
    }

    /** The SMS login as the phone-number and code screens' view models run it. */
    fun smsLogin(phone: String = "09120000000") = runBlocking {
        // The cast turns any result other than Success into a ClassCastException that fails the
        // test.
        val sent = login.postVerifyPhoneNumber(PostOtpVerify(phone)) as ApiResult.Success
        // The code is taken from what the stub last sent to this phone; the !! throws if nothing
        // was sent.
        val verified = login.postVerifyOTPCode(PostVerifyOTPCode(confirmToken = sent.data.token!!, phoneNumber = phone, code = stub.lastSmsCode(phone)!!)) as ApiResult.Success
        // The stored tokens are read by later requests through the shared client.
        tokens.setAccessToken(accessToken = verified.data.accessToken, refreshToken = verified.data.refreshToken, expiresIn = verified.data.expiresIn, phoneNumber = phone)
    }

    /**
     * Adds the vehicle holding [smartCard] (activity type 1 freight, 2 passenger) through the vehicle form's call, then
     * creates an inspection of it with the first loader of that type, as the create-inspection screen posts it.
     */
    fun createInspection(smartCard: String, activityType: Int, companyIndex: Int = 0): String = runBlocking {
        // The vehicle is created first because the inspection needs its vehicleId.
        val vehicle = myVehicles.postCreateOrUpdateVehicle(PostCreateOrUpdateVehicle(activityType, smartCard)) as ApiResult.Success
        // activityType selects by index activityType − 1, so 1 gives "Freight" and 2 gives
        // "Passenger". Any other value throws IndexOutOfBoundsException, and first throws if no
        // loader has that type.
        val loader = stub.loaders.first { it.activityType == listOf("Freight", "Passenger")[activityType - 1] }
        val created = driverInspection.postCreateDriverInspection(
            PostCreateDriverInspection(stub.companies[companyIndex].id, loader.id, vehicle.data.vehicle.vehicleId)
        ) as ApiResult.Success
        created.data.driverInspectionId
    }
}

/** Runs the main looper (where viewModelScope works) until [value] gives non-null, for at most 10 s. */
fun <T : Any> awaitMain(value: () -> T?): T {
    // The deadline is wall-clock time, not the Robolectric clock.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // Queued main-looper work runs before each check, so results posted by viewModelScope
        // become visible. The 10 ms sleep gives other threads time to post more work.
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        // The check comes after the last read, so a value that appears exactly at the deadline is
        // still returned; otherwise it throws IllegalStateException.
        check(System.currentTimeMillis() < deadline) { "timed out waiting on the main looper" }
        Thread.sleep(10)
    }
}
