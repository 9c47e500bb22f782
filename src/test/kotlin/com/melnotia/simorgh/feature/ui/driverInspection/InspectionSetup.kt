package com.melnotia.simorgh.feature.ui.driverInspection

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.stub.Image
import com.melnotia.simorgh.stub.Inspection
import com.melnotia.simorgh.stub.StoredFile
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.melnotia.simorgh.drivers.core.R as CoreR

/**
 * Setup for the driver-inspection screen tests, before the app starts: the demo driver's session stored
 * as the login screens store it (its disclaimer signed), and inspections made through the stub's own
 * endpoints, as the create-inspection screen posts them.
 */
class InspectionSetup(private val driver: AppDriver, private val compose: ComposeTestRule) {
    private val stub = driver.stub
    private val http = OkHttpClient()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var token: String? = null

    fun text(id: Int) = driver.string(id)

    /** Waits while the main looper's clock moves on, so the screens' delays pass. */
    fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(method: String, path: String, body: Any?): Map<String, Any?> {
        val request = Request.Builder().url(stub.url() + path)
            .method(method, body?.let { json.toJson(it).toRequestBody("application/json".toMediaType()) })
        token?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { return json.fromJson(it.body!!.string()) as Map<String, Any?> }
    }

    fun login() {
        token = driver.storeLogin()
        call("POST", "identity/api/disclaimer/sign", mapOf("disclaimerId" to stub.disclaimers.last().id))
    }

    /** Starts the app and opens [inspection]'s checklist from the current list. */
    fun openCheckList(inspection: Inspection) {
        driver.launch()
        driver.waitForText(inspection.inspectionNumber)
        compose.onNodeWithText(text(CoreR.string.button_edit_complete)).performClick()
        driver.waitForText("Tyres")
    }

    /** A freight inspection of the vehicle holding [smartCard]: Tyres, Front view, Brakes (Service, Parking brake), Safety kit. */
    fun createInspection(smartCard: String = "1234567"): Inspection {
        val vehicle = call("POST", "aggregator/api/Vehicle/CreateOrUpdate", mapOf("activityType" to 1, "smartCardNumber" to smartCard))["vehicle"] as Map<*, *>
        val id = call("POST", "Inspection/api/DriverInspection/Create", mapOf(
            "vehicleId" to vehicle["vehicleId"], "companyId" to stub.companies[0].id, "loaderId" to stub.loaders.first { it.activityType == "Freight" }.id,
        ))["driverInspectionId"]
        return stub.inspections.first { it.id == id }
    }

    /** Every item of [inspection] answered healthy and each required photo on the stub, so it may be sent. */
    fun complete(inspection: Inspection) = stub.checklistItems.filter { it.inspectionId == inspection.id }.forEach { item ->
        item.driverIsHealthy = true
        if (item.question.isImageRequired) {
            stub.files += StoredFile("${item.id}.jpg", "image/jpeg", byteArrayOf(1), inspection.userId)
            stub.images += Image("img-${item.id}", item.id, "${item.id}.jpg", null, null, null, inspection.createdTime, inspection.userId)
        }
    }
}
