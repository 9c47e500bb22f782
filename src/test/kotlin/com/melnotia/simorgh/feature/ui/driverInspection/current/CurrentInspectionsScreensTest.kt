package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.stub.Inspection
import com.melnotia.simorgh.stub.Signature
import com.melnotia.simorgh.stub.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R as FeatureR

/** The current-inspections tab and creating an inspection, through the app's screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class CurrentInspectionsScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val driver = AppDriver(compose)
    private val stub = driver.stub
    private val me = stub.users.first { it.phoneNumber == AppDriver.DEMO_PHONE }

    @After
    fun stop() = driver.stop()

    private fun s(id: Int) = driver.string(id)
    private fun number(n: String) = s(FeatureR.string.my_current_technical_inspection_list_inspection_number) + n
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    private fun waitGone(text: String) = compose.waitUntil(10_000) { !shown(text) }
    private fun click(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    private fun vehicle(card: String, type: String) =
        Vehicle("v$card", me.id, stub.fleetCards.first { it.smartCardNumber == card }, type).also { stub.vehicles += it }
    private fun inspection(number: String, vehicle: Vehicle, company: String, loader: String, status: Int = 1) =
        Inspection("i$number", me.id, number, vehicle, stub.companies.first { it.name == company }, stub.loaders.first { it.name == loader },
            "2024-03-20T08:30:00Z", "2024-04-19T08:30:00Z", status, false, true).also { stub.inspections += it }

    private val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config && SemanticsProperties.EditableText !in it.config }

    /** The create screen's field labelled [label] opens its sheet from its trail icon. */
    private fun openSheetOf(label: Int) = compose.onNode(hasClickAction() and noText and hasAnyAncestor(hasAnySibling(hasText(s(label))))).performClick()

    /** A logged-in start as the demo driver (tokens from the stub's user-name login, kept as the login screens keep them). */
    private fun start() {
        driver.storeLogin()
        stub.signatures += Signature("s1", me.id, stub.disclaimers.single().id, "2024-01-02T00:00:00Z")
        driver.launch()
    }

    /** The create screen, from the list's add button (its last icon-only button; the search button comes first). */
    private fun openCreate() {
        driver.waitForText(s(CoreR.string.list_is_empty))
        compose.onAllNodes(hasClickAction() and noText).onLast().performClick()
        driver.waitForText(s(CoreR.string.title_my_current_driver_inspection_create_new_one))
    }

    @Test
    fun listShowsCurrentInspectionsWithSearchStatusChipAndTabs() {
        val truck = vehicle("1234567", "Freight")
        inspection("100001", truck, "Simorgh Freight", "Box truck")
        inspection("100002", vehicle("2345678", "Passenger"), "Alborz Passenger Lines", "Coach")
        inspection("100003", truck, "Simorgh Freight", "Flatbed truck", status = 4)
        start()
        driver.waitForText(number("100001"))
        listOf(number("100002"), "Simorgh Freight", "Alborz Passenger Lines", "Box truck", "Coach", "Demo Driver", "1234567",
            "ع", "345", "1403/01/01", s(CoreR.string.button_send_to_sabaf)).forEach { assertTrue(it, shown(it)) }
        assertTrue(!shown(number("100003")))

        click("در حال تکمیل")   // the InProgress chip, the one status this tab offers
        compose.waitForIdle()
        assertTrue(shown(number("100001")) && shown(number("100002")))

        val archived = s(CoreR.string.bottom_nav_title_technical_inspection_archived)
        click(archived)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(archived)).fetchSemanticsNodes().size == 2 }   // its top bar's title too
        waitGone(number("100001"))
        click(s(CoreR.string.bottom_nav_title_technical_inspection))
        driver.waitForText(number("100002"))

        compose.onAllNodes(hasClickAction() and noText).onFirst().performClick()   // the top bar's search
        driver.waitForText(s(FeatureR.string.my_current_technical_inspection_list_search_hint))
        compose.onNode(hasSetTextAction()).performTextInput("alborz")
        waitGone(number("100001"))
        assertTrue(shown(number("100002")))
        compose.onNode(hasSetTextAction()).performTextReplacement("no such inspection")
        driver.waitForText(s(CoreR.string.list_is_empty))
    }

    @Test
    fun createPicksCompanyVehicleAndLoaderThenOpensTheChecklist() {
        val truck = vehicle("1234567", "Freight")
        vehicle("2345678", "Passenger")
        inspection("100001", truck, "Pars Hazmat Carriers", "Flatbed truck", status = 4)   // makes Pars the user's company
        start()
        openCreate()
        driver.waitForText("Pars Hazmat Carriers")   // the user's own company is filled in

        openSheetOf(FeatureR.string.driver_inspection_create_new_one_company)
        driver.waitForText("Alborz Passenger Lines")
        val companies = compose.onAllNodes(hasText("Pars Hazmat Carriers") or hasText("Alborz Passenger Lines") or hasText("Simorgh Freight"))
            .fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertEquals(listOf("Pars Hazmat Carriers", "Alborz Passenger Lines", "Simorgh Freight"), companies)
        compose.onAllNodes(hasText("Simorgh Freight")).onFirst().performClick()
        waitGone("Alborz Passenger Lines")

        openSheetOf(FeatureR.string.driver_inspection_create_new_one_vehicle)
        driver.waitForText("2345678")
        compose.onNodeWithText("1234567").performClick()
        waitGone("2345678")

        openSheetOf(FeatureR.string.driver_inspection_create_new_one_loader)
        driver.waitForText("Box truck")
        assertTrue(shown("Flatbed truck") && !shown("Coach") && !shown("Fuel tanker"))   // only the vehicle's activity type
        compose.onNodeWithText("Box truck").performClick()
        waitGone("Flatbed truck")

        compose.onNodeWithText(s(CoreR.string.button_save)).performClick()
        driver.waitForText(s(FeatureR.string.my_current_inspection_check_list_title))
        val created = stub.inspections.last()
        assertEquals(listOf("1234567", "Simorgh Freight", "Box truck", 1), listOf(created.vehicle.card.smartCardNumber, created.company.name, created.loader.name, created.statusCode))
        driver.waitForText(stub.checklistQuestions.first().name)
    }

    @Test
    fun createWithoutVehicleIsRefused() {
        start()
        openCreate()
        openSheetOf(FeatureR.string.driver_inspection_create_new_one_company)
        driver.waitForText("Simorgh Freight")
        compose.onNodeWithText("Simorgh Freight").performClick()
        waitGone("Alborz Passenger Lines")
        openSheetOf(FeatureR.string.driver_inspection_create_new_one_loader)
        driver.waitForText("Coach")   // with no vehicle every loader is offered
        compose.onNodeWithText("Coach").performClick()
        waitGone("Flatbed truck")

        compose.onNodeWithText(s(CoreR.string.button_save)).performClick()
        driver.waitForText(s(CoreR.string.message_error_field_is_empty))
        assertEquals(1, compose.onAllNodes(hasText(s(CoreR.string.message_error_field_is_empty))).fetchSemanticsNodes().size)
        assertTrue(stub.inspections.isEmpty())
    }
}
