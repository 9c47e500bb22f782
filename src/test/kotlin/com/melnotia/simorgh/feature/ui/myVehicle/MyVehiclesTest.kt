/*
 * Drives the whole app on Robolectric through AppDriver, against the in-memory stub server that
 * the driver owns, and checks the vehicles tab. Each test first adds its vehicles and inspections
 * straight into the stub's lists. It then logs in from stored tokens and opens the tab. After
 * acting on the screen, it asserts both on the texts shown and on the stub's lists. The stub is
 * filled before openMyVehicles is called, and driver.stop runs after every test.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.stub.Inspection
import com.melnotia.simorgh.stub.Signature
import com.melnotia.simorgh.stub.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R as FeatureR

/** My vehicles, reached from the bottom bar's vehicles tab: the list, adding and deleting a vehicle, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class MyVehiclesTest {

    /**
     * The empty rule starts no activity of its own; AppDriver.launch opens the app.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One driver per test instance, so each test gets a fresh app and a fresh stub.
     */
    private val driver = AppDriver(compose)
    private val stub = driver.stub
    /**
     * This is the demo driver looked up by phone number; first throws if the stub holds no such
     * user.
     */
    private val me = stub.users.first { it.phoneNumber == AppDriver.DEMO_PHONE }

    @After
    fun stop() = driver.stop()

    private fun text(id: Int) = driver.string(id)
    /**
     * The label and the number are joined with no separator, so card("1234567") is the resource
     * text followed directly by 1234567.
     */
    private fun card(number: String) = text(FeatureR.string.my_vehicles_smart_card) + number
    /**
     * Builds a vehicle with id "v" plus the card number, for example "v1234567", and appends it to
     * stub.vehicles as a side effect. The fleet card must already exist in the stub, or first
     * throws.
     */
    private fun vehicle(smartCard: String, activityType: String, isActive: Boolean = true) =
        Vehicle("v$smartCard", me.id, stub.fleetCards.first { it.smartCardNumber == smartCard }, activityType, isActive).also { stub.vehicles += it }

    /** A logged-in start as the demo driver, its disclaimer signed; then the launcher and the vehicles tab. */
    private fun openMyVehicles() {
        driver.storeLogin()
        // single() needs the stub to hold exactly one disclaimer, otherwise it throws.
        stub.signatures += Signature("s1", me.id, stub.disclaimers.single().id, "2024-01-02T00:00:00Z")
        driver.launch()
        val tab = text(CoreR.string.bottom_nav_title_vehicle_list)
        driver.waitForText(tab)
        // Filtering on click action leaves out nodes with the same text that cannot be clicked.
        // onFirst avoids a failure when more than one node matches.
        compose.onAllNodes(hasText(tab) and hasClickAction()).onFirst().performClick()
    }

    @Test
    fun listShowsPlaqueCardActivityStateAndLastLoader() {
        // Its name is expected further down as the vehicle's last loader.
        val loader = stub.loaders.first { it.activityType == "Freight" }
        val freight = vehicle("1234567", "Freight")
        stub.inspections += Inspection("i1", me.id, "100001", freight, stub.companies[0], loader, "2024-05-01T08:00:00Z", "2024-05-31T08:00:00Z", 1, false, true)
        // The inactive vehicle supplies the "not active" label.
        vehicle("3456789", "Passenger", isActive = false)
        openMyVehicles()

        // Waiting for the first card means the list has loaded before the single-node checks run.
        driver.waitForText(card("1234567"))
        // onNodeWithText fails on zero or several matches, so each plaque piece, each activity
        // label and each state text must appear as exactly one node.
        listOf("12", "ع", "345", "11", "باری", loader.name, card("3456789"), "مسافری", "78", "ج", "912", "33",
            text(FeatureR.string.my_vehicles_is_active), text(FeatureR.string.my_vehicles_is_not_active))
            .forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun addVehicleNeedsActivityTypeAndCardThenListsIt() {
        openMyVehicles()
        // With nothing added to the stub, the list starts empty.
        driver.waitForText(text(CoreR.string.list_is_empty))
        // The add button is the screen's last icon-only button (the top bar's support icon comes first).
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).onLast().performClick()
        // Once the freight label shows, the add form is open. The next call assumes this form has
        // exactly one text field.
        driver.waitForText("باری")
        val save = text(CoreR.string.button_save)
        val field = compose.onNode(hasSetTextAction())

        // A card but no activity type: saving must show the null-value error.
        field.performTextInput("2345678")
        compose.onNodeWithText(save).performClick()
        driver.waitForText(text(CoreR.string.message_error_value_is_null))
        // Then an activity type but an empty card: saving must show the smart card error instead.
        field.performTextClearance()
        compose.onNodeWithText("باری").performClick()
        compose.onNodeWithText(save).performClick()
        driver.waitForText(text(CoreR.string.message_error_user_smart_card_number))
        // Neither refused save reached the stub.
        assertEquals(0, stub.vehicles.size)

        field.performTextInput("2345678")
        compose.onNodeWithText(save).performClick()
        driver.waitForText(card("2345678"))
        val added = stub.vehicles.single()
        // Choosing the Persian freight label stores the activity type as "Freight".
        assertEquals(listOf(me.id, "2345678", "Freight"), listOf(added.userId, added.card.smartCardNumber, added.activityType))
    }

    @Test
    fun deleteVehicleRemovesItFromListAndServer() {
        vehicle("1234567", "Freight")
        openMyVehicles()
        driver.waitForText(card("1234567"))
        val delete = text(CoreR.string.button_delete)

        // The item's own delete button only opens the confirmation sheet.
        compose.onNodeWithText(delete).performClick()
        driver.waitForText(text(FeatureR.string.delete_vehicle_description))
        // onLast picks the sheet's confirm button, because the list item's delete button also
        // matches.
        compose.onAllNodes(hasText(delete) and hasClickAction()).onLast().performClick()
        driver.waitForText(text(CoreR.string.list_is_empty))
        assertEquals(0, stub.vehicles.size)
        compose.onNodeWithText(card("1234567")).assertDoesNotExist()
        // The sheet closes once the delete succeeded.
        compose.waitUntil(10_000) { !driver.shown(text(FeatureR.string.delete_vehicle_description)) }
    }
}
