package com.melnotia.simorgh.feature.ui.driverInspection

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.stub.Inspection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R as FeatureR

/**
 * Sending a completed inspection to Sabaf from its checklist, with the device's GPS fix or with
 * location off, and declining one, each opened from the current list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class SendAndDeclineScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val driver = AppDriver(compose)
    private val setup = InspectionSetup(driver, compose)
    private lateinit var inspection: Inspection
    private val locationManager get() = shadowOf(driver.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private fun text(id: Int) = setup.text(id)
    private fun click(id: Int) = compose.onNodeWithText(text(id)).performClick()
    private fun gone(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()

    @Before
    fun completedInspection() {
        setup.login()
        inspection = setup.createInspection()
        setup.complete(inspection)
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun sentWithTheGpsFixAndListedWithItsTrackingCode() {
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.7; longitude = 51.4 })
        setup.openCheckList(inspection)
        click(FeatureR.string.my_current_technical_inspection_check_list_finalize_button)
        driver.waitForText(text(FeatureR.string.dialog_approve_finalize_and_send_to_sabaf_accept))
        click(FeatureR.string.dialog_approve_finalize_and_send_to_sabaf_accept)

        setup.waitFor { inspection.statusCode == 4 }
        assertEquals(listOf(35.7, 51.4), listOf(inspection.latitude, inspection.longitude))
        assertEquals(true, inspection.trackingCode != null && inspection.sentToSabafDateTime != null)
        // Back on the current list, which no longer holds it; the archived list shows its code.
        driver.waitForText(text(CoreR.string.list_is_empty))
        compose.onAllNodes(hasText(text(CoreR.string.bottom_nav_title_technical_inspection_archived)))[0].performClick()
        driver.waitForText(inspection.trackingCode!!)
    }

    @Test
    fun theListsSendToSabafSheetCountsEachItemOnce() {
        val items = driver.stub.checklistItems.filter { it.inspectionId == inspection.id }
        items.first { it.question.code == 4 }.driverIsHealthy = false
        items.first { it.question.isNullable }.driverIsHealthy = null
        driver.launch()
        driver.waitForText(inspection.inspectionNumber)
        click(CoreR.string.button_send_to_sabaf)
        fun counted(n: Int, label: Int) = compose.onAllNodes(hasText("$n") and hasAnySibling(hasText(text(label)))).fetchSemanticsNodes().isNotEmpty()
        setup.waitFor { counted(6, FeatureR.string.dialog_approve_finalize_and_send_to_sabaf_all) }
        assertTrue(counted(4, FeatureR.string.dialog_approve_finalize_and_send_to_sabaf_state_is_healthy))
        assertTrue(counted(1, FeatureR.string.dialog_approve_finalize_and_send_to_sabaf_state_not_healthy))
        assertTrue(counted(1, FeatureR.string.dialog_approve_finalize_and_send_to_sabaf_state_null))
    }

    @Test
    fun withLocationOffTheLocationPromptShowsAndNothingIsSent() {
        locationManager.setLocationEnabled(false)
        setup.openCheckList(inspection)
        // The checklist asks for location when it opens; close that prompt, then try to send.
        driver.waitForText(text(CoreR.string.location_setting_dialog_title))
        click(CoreR.string.button_close)
        setup.waitFor { gone(text(CoreR.string.location_setting_dialog_title)) }
        click(FeatureR.string.my_current_technical_inspection_check_list_finalize_button)
        click(FeatureR.string.dialog_approve_finalize_and_send_to_sabaf_accept)
        driver.waitForText(text(CoreR.string.location_setting_dialog_title))
        assertEquals(1, inspection.statusCode)
    }

    @Test
    fun declinedFromTheCheckListAndGoneFromTheCurrentList() {
        setup.openCheckList(inspection)
        click(CoreR.string.button_decline)
        driver.waitForText(driver.string(FeatureR.string.dialog_decline_message, inspection.inspectionNumber))
        click(FeatureR.string.dialog_decline_accept)
        setup.waitFor { inspection.statusCode == 7 }
        driver.waitForText(text(CoreR.string.list_is_empty))
    }
}
