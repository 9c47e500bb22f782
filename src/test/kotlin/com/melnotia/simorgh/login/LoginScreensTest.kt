/*
 * Starts the launcher activity through AppDriver and runs each login path on its screens against
 * the stub server. The paths are SMS code, user name, sign-up, a person turned into a driver, a
 * start from stored tokens, and refused phone numbers. Screens are polled with driver.waitFor.
 * Release notes that come up after a login are dismissed inside the same poll. Each test checks
 * the stub afterwards, for example used SMS codes, sessions, or user fields.
 */
package com.melnotia.simorgh.login

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextRange
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.stub.Inspection
import com.melnotia.simorgh.stub.Signature
import com.melnotia.simorgh.stub.Vehicle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.login.R as LoginR

/** The login jobs through their screens, from the launcher activity, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@OptIn(ExperimentalTestApi::class)
class LoginScreensTest {

    // The screens' effects run on the test thread, as on the UI thread in the app (see AppDriver).
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    /**
     * Each test gets its own app and stub.
     */
    private val driver = AppDriver(compose)
    private val stub = driver.stub

    @After
    fun stop() = driver.stop()

    private fun text(id: Int) = driver.string(id)
    /**
     * Text fields are indexed in the order the tree gives them.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]
    private fun click(id: Int) = compose.onNodeWithText(text(id)).performClick()

    private fun waitFor(done: () -> Boolean) = driver.waitFor(done = done)
    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    private fun waitForText(id: Int) = waitFor { shown(hasText(text(id))) }

    /** Past the release notes a login shows first: the current-inspections tab, with the statuses it reads with the stored token. */
    private fun waitForCurrentInspections() {
        // Any "got it" button on the release notes is tapped while polling. The tab is done once
        // the display text of the DriverInspectionStatus enum appears.
        val gotIt = hasText(text(CoreR.string.version_info_update_got_it_button))
        waitFor {
            if (shown(gotIt)) compose.onAllNodes(gotIt)[0].performClick()
            shown(hasText(stub.enumInfos.first { it.enumName == "DriverInspectionStatus" }.display))
        }
        compose.onAllNodes(hasText(text(CoreR.string.bottom_nav_title_technical_inspection)))[0].assertExists()
    }

    private fun signDisclaimer(userId: String) {
        // The signature id is "s-" followed by the user id, so each user gets a distinct id.
        stub.signatures += Signature("s-$userId", userId, stub.disclaimers.single().id, "2024-01-02T00:00:00Z")
    }

    @Test
    fun smsCodeLoginStoresTokensAndOpensCurrentInspections() {
        val demo = stub.users.single { it.userName == "demo" }
        signDisclaimer(demo.id)
        driver.launch()
        driver.loginByPhone()
        waitForCurrentInspections()
        // The one SMS code is marked used, and exactly one session exists.
        assertTrue(stub.smsCodes.single().used)
        val session = stub.sessions.single()
        assertEquals(demo.id, session.userId)
        // The refresh token kept by the app must be the token of the session the stub created.
        assertEquals(session.token, runBlocking { driver.app.headerTokenInterceptor.tokenManager.getRefreshToken() })
    }

    @Test
    fun userNameLoginShowsTheServersErrorThenLogsIn() {
        signDisclaimer(stub.users.single { it.userName == "demo" }.id)
        driver.launch()
        waitForText(LoginR.string.login_app_title)
        // Five taps on the logo open the user name login.
        val logo = hasClickAction() and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role) and !hasText("", substring = true)
        repeat(5) { compose.onNode(logo).performClick() }
        waitForText(LoginR.string.login_button)

        // Typed in the middle, the text goes on where the cursor was.
        field(0).performTextInput("do")
        // After "do", the cursor at index 1 sits between d and o. Typing e and m there makes d +
        // em + o = "demo".
        field(0).performTextInputSelection(TextRange(1))
        "em".forEach { field(0).performTextInput("$it") }
        field(0).assert(hasText("demo"))
        field(1).performTextInput("wrong")
        click(LoginR.string.login_button)
        val error = hasText("The user name or password is incorrect.")
        waitFor { shown(error) }
        // A wrong password creates no session.
        assertTrue(stub.sessions.isEmpty())

        // The error's snackbar lies over the login button until it goes.
        field(1).performTextReplacement("demo1234")
        waitFor { !shown(error) }
        click(LoginR.string.login_button)
        waitForCurrentInspections()
        // The second attempt creates exactly one session.
        assertEquals(1, stub.sessions.size)
    }

    @Test
    @Config(qualifiers = "h800dp") // on the default screen the save button lies below the fold
    fun newPhoneNumberSignsUpAndGetsAnSmsCode() {
        val phone = "09121112233"
        driver.launch()
        waitForText(LoginR.string.login_app_title)
        // An unknown number leads to the sign-up form rather than the code screen.
        field(0).performTextInput(phone)
        click(LoginR.string.login_send_otp_button)
        waitForText(LoginR.string.sign_up_save_button)

        // Field 0 takes the national code and field 1 the smart card number.
        field(0).performTextInput("0087654321")
        field(1).performTextInput("7654321")
        click(LoginR.string.sign_up_save_button)
        waitForText(LoginR.string.otp_validate_button)
        compose.onNodeWithText(phone).assertExists()
        val user = stub.users.single { it.phoneNumber == phone }
        assertEquals("0087654321" to "7654321", user.nationalCode to user.smartCardNumber)
        // The new user is saved as a driver, and an SMS code was issued for the phone.
        assertTrue(user.isDriver && stub.lastSmsCode(phone) != null)
    }

    @Test
    fun personRefusedAsDriverConfirmsOnTheSheetAndBecomesDriver() {
        val phone = "09124445566"
        // A user who is not a driver, to reach the change-to-driver sheet.
        val person = stub.addUser("person", "person1234", phone, isDriver = false)
        signDisclaimer(person.id)
        driver.launch()
        driver.loginByPhone(phone)
        // The code is right, but the server refuses the change to driver: the sheet shows its reason.
        val gotIt = hasText(text(CoreR.string.version_info_update_got_it_button))
        waitFor {
            if (shown(gotIt)) compose.onAllNodes(gotIt)[0].performClick()
            shown(hasText(text(LoginR.string.change_person_to_driver_title)))
        }
        assertTrue(shown(hasText("A driver needs a smart card number.")))
        // Refused, so the stub user stays a non-driver.
        assertFalse(person.isDriver)

        // Gives the stub user a smart card, so that the retry is accepted.
        person.smartCardNumber = "2345678"
        click(CoreR.string.button_retry)
        waitForCurrentInspections()
        assertTrue(person.isDriver)
    }

    @Test
    fun loggedInStartOpensCurrentInspectionsWithTheServersList() {
        val demo = stub.users.single { it.userName == "demo" }
        signDisclaimer(demo.id)
        val loader = stub.loaders.first()
        // The vehicle's activity type is taken from the loader, and the inspection links the two.
        val vehicle = Vehicle("v1", demo.id, stub.fleetCards.first(), loader.activityType).also { stub.vehicles += it }
        stub.inspections += Inspection("i1", demo.id, "100001", vehicle, stub.companies[0], loader, "2024-05-01T08:00:00Z", "2024-05-31T08:00:00Z", 1, false, true)
        driver.storeLogin()
        driver.launch()
        waitForCurrentInspections()
        // The inspection from the server shows with its loader's name.
        waitFor { shown(hasText(loader.name)) }
    }

    @Test
    fun emptyOrMalformedPhoneNumberIsRefusedOnTheScreen() {
        driver.launch()
        waitForText(LoginR.string.login_app_title)
        // Empty input, ten digits, and a trailing letter must each show the phone error.
        for (input in listOf("", "0912345678", "0912345678a")) {
            field(0).performTextReplacement(input)
            click(LoginR.string.login_send_otp_button)
            waitForText(CoreR.string.message_error_phone_not_correct)
        }
        // None of the three inputs sent an SMS code.
        assertTrue(stub.smsCodes.isEmpty())
    }
}
