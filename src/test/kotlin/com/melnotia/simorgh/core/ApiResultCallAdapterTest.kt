/*
 * Checks that the ApiResult call adapter turns each outcome of a Retrofit call into a typed
 * result. A JSON body with a success status becomes ApiResult.Success. An error status becomes an
 * HTTP ApiResult.Error carrying either the parsed problem detail or the raw body, and a dropped
 * connection becomes a NETWORK error. Each test queues a canned response on a MockWebServer, calls
 * getEnumInfo through a Retrofit built with the app's Moshi converter and the adapter factory, and
 * inspects the result and the recorded request.
 */
package com.melnotia.simorgh.core

import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.ApiResultCallAdapterFactory
import com.melnotia.simorgh.core.network.retrofit.ErrorType
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.network.retrofit.api.general.NetworkGlobalAPI
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class ApiResultCallAdapterTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and queue, shut
     * down in stop.
     */
    private val server = MockWebServer()
    /**
     * Without the adapter factory a suspend method could not return ApiResult, and the error cases
     * below could not be cast to ApiResult.Error.
     */
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .client(OkHttpClient())
        .addConverterFactory(NetworkModule.provideMoshiConverter(NetworkModule.provideMoshi()))
        .addCallAdapterFactory(ApiResultCallAdapterFactory.create())
        .build()
        .create(NetworkGlobalAPI::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun successBodyBecomesSuccess() = runBlocking {
        server.enqueue(MockResponse().setBody("""[{"name":"Created","display":"New","numeralValue":1}]"""))
        val result = api.getEnumInfo("DriverInspectionStatus")
        assertEquals(ApiResult.Success(listOf(ResponseEnumInfoItem("Created", "New", 1))), result)
        // The enum name must travel as the enumName query parameter; takeRequest returns the
        // request the server recorded for the call above.
        assertEquals("enumName=DriverInspectionStatus", server.takeRequest().requestUrl!!.query)
    }

    @Test
    fun errorBodyBecomesHttpErrorWithTheServersDetail() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"title":"Bad Request","status":400,"detail":"Unknown enum"}"""))
        // The cast itself fails the test if the adapter returned Success for a 400.
        val result = api.getEnumInfo("Nothing") as ApiResult.Error
        assertEquals(400, result.code)
        assertEquals(ErrorType.HTTP, result.errorType)
        assertEquals("Unknown enum", result.errorResponse?.detail)
        // Plain text is no JSON error: the raw body is kept.
        server.enqueue(MockResponse().setResponseCode(500).setBody("upstream down"))
        val plain = api.getEnumInfo("Nothing") as ApiResult.Error
        assertEquals(ErrorType.HTTP, plain.errorType)
        assertEquals("upstream down", plain.errorBody)
    }

    @Test
    fun ioFailureBecomesNetworkError() = runBlocking {
        // DISCONNECT_AT_START closes the socket before any response, so there is no status code
        // and the failure surfaces as an IOException.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        val result = api.getEnumInfo("DriverInspectionStatus") as ApiResult.Error
        assertEquals(ErrorType.NETWORK, result.errorType)
        assertTrue(result.exception is java.io.IOException)
    }
}
