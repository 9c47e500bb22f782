/*
 * Drives MainActivity through AppDriver against the stub server and checks the profile tab and the
 * screens it opens. Every wait moves the test frame clock and the Robolectric main looper
 * together. Without that, effects queued on the StandardTestDispatcher and posted main-thread work
 * would never run. DataStore values are read on an IO coroutine while the main looper keeps
 * turning. Each test calls openProfile first, apart from any stub seeding that must happen before
 * launch. Results are checked on the screen, on the stub's user, session and ticket objects, and
 * on stored preferences.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.WindowCompat
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.core.model.prefrences.DarkThemeConfig
import com.melnotia.simorgh.core.utils.persianDate.PersianDateUtils
import com.melnotia.simorgh.stub.Session
import com.melnotia.simorgh.stub.Signature
import ir.huri.jcal.JalaliCalendar
import java.io.File
import java.time.LocalDate
import java.util.Base64
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.login.R as LoginR

/** The profile tab and the screens it leads to, driven through MainActivity against the stub server. */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1000dp")
class ProfileScreensTest {

    /**
     * A StandardTestDispatcher queues coroutines until the clock is advanced, which is why until
     * advances it by hand.
     */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val driver = AppDriver(compose)
    /**
     * Both are getters, so they are looked up again on every access.
     */
    private val stub get() = driver.stub
    private val demo get() = stub.users.first { it.phoneNumber == AppDriver.DEMO_PHONE }

    @After
    fun stop() = driver.stop()

    /** Waits while moving the test clock and the main looper, so that queued effects and main-thread work run. */
    private fun until(cond: () -> Boolean) = compose.waitUntil(20_000) {
        // Each poll moves the clock by one frame and drains the main looper before it checks the
        // condition. After 20 s, waitUntil throws.
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
        cond()
    }
    /**
     * The match is on a substring, so a longer text that contains it also counts.
     */
    private fun waitFor(text: String) = until { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Runs a DataStore read or write off the main thread while the test keeps the main looper going. */
    private fun <T> stored(block: suspend () -> T): T {
        // The work runs on IO while until keeps the main thread moving. runBlocking then only
        // picks up the finished value, or rethrows the block's exception.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        until { result.isCompleted }
        return runBlocking { result.await() }
    }

    private fun text(id: Int) = driver.string(id)
    private fun click(text: String) = compose.onNodeWithText(text).performClick()
    /**
     * Requiring a click action picks the button rather than another node with the same text.
     */
    private fun clickButton(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    /** The trailing icon of a read-only picker field (date of birth, ticket type). */
    private fun openPicker() = compose.onNode(
        hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)), useUnmergedTree = true
    ).performClick()

    /**
     * The demo driver, who last logged in on 1 Farvardin 1403 and has signed the disclaimer, logs in (the stub's
     * user-name login, its tokens kept as the login screens keep them), then opens the profile tab.
     */
    private fun openProfile() {
        // Set before launch, so that the profile shows this time.
        demo.lastLoginTime = "2024-03-20T10:15:00Z"
        stub.signatures += Signature("s1", demo.id, stub.disclaimers.first().id, "2024-01-02T00:00:00Z")
        driver.storeLogin()
        driver.launch()
        val tab = text(CoreR.string.bottom_nav_title_profile)
        waitFor(tab)
        compose.onAllNodes(hasText(tab) and hasClickAction()).onFirst().performClick()
        // Seeing the full name means the profile data has loaded.
        waitFor(demo.fullName)
    }

    @Test
    fun profileRootShowsTheCurrentUser() {
        openProfile()
        // Formats a server time the way the screen is expected to show it: the time, " - ", then
        // the full Jalali date.
        fun shown(time: String?) = PersianDateUtils.serverDateTimeToJalali(time).let { "${it.jalaliTime} - ${it.jalaliFullDate}" }
        // Worked example: the instant 2024-03-20T10:15Z falls on Jalali 1403/01/01.
        assertTrue(shown("2024-03-20T10:15:00Z").endsWith(" - 1403/01/01"))
        // onNodeWithText needs exactly one match for each of these texts.
        listOf("Demo Driver", "demo", "9876543", shown(demo.lastLoginTime), shown("2024-03-20T10:15:00Z"))
            .forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun editedProfileIsSavedOnceABirthDateIsPicked() {
        openProfile()
        click(text(R.string.profile_root_info))
        waitFor(text(R.string.profile_edit_smart_card_number))
        compose.onNode(hasSetTextAction() and hasText("9876543")).performTextReplacement("7654321")
        // The demo driver has no date of birth yet, and the validator asks for one.
        clickButton(text(CoreR.string.button_save))
        waitFor(text(CoreR.string.message_error_user_date_of_birth))
        // The refused save has left the stub's card number unchanged.
        assertEquals("9876543", demo.smartCardNumber)

        openPicker()
        waitFor("تایید")
        // Index 0 takes the first "<" when the picker shows more than one.
        repeat(30) { compose.onAllNodesWithText("<")[0].performClick() } // thirty years back
        click("تایید")
        // Among the fields, only the chosen date holds a '/' in its editable text.
        val dateField = SemanticsMatcher("date of birth") { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.contains('/') == true }
        until { compose.onAllNodes(dateField).fetchSemanticsNodes().isNotEmpty() }
        // Splits the shown "y/m/d" into numbers, which are used to work out the date expected on
        // the server.
        val (y, m, d) = compose.onNode(dateField).fetchSemanticsNode().config[SemanticsProperties.EditableText].text.split('/').map { it.toInt() }
        assertEquals(JalaliCalendar().year - 30, y)
        clickButton(text(CoreR.string.button_save))
        waitFor(text(R.string.profile_edit_save_done))
        val born = JalaliCalendar(y, m, d).toGregorian()
        // Calendar.MONTH counts from zero, hence the +1. LocalDate.toString gives yyyy-MM-dd,
        // which must equal the stored date of birth.
        assertEquals(LocalDate.of(born.get(Calendar.YEAR), born.get(Calendar.MONTH) + 1, born.get(Calendar.DAY_OF_MONTH)).toString(), demo.dateOfBirth)
        assertEquals("7654321", demo.smartCardNumber)
        // Name and phone number come through the save unchanged.
        assertEquals(listOf("Demo", "Driver", AppDriver.DEMO_PHONE), listOf(demo.firstName, demo.lastName, demo.phoneNumber))
    }

    @Test
    fun galleryPhotoIsCroppedSquareAndUploaded() {
        val photo = File(driver.app.cacheDir, "wide.png")
        // A 40 by 20 red PNG in the app's cache dir; a square crop of it is 20 by 20.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        openProfile()
        // The avatar is the clickable node next to the user's full name.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(demo.fullName))).performClick()
        waitFor(text(R.string.profile_edit_user_image_gallery))
        click(text(R.string.profile_edit_user_image_gallery))
        // Robolectric records the started activity instead of opening a document picker.
        val picker = shadowOf(driver.main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Returns the PNG's file Uri as if the user had picked it.
        shadowOf(driver.main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The crop screen is ready once a node described as "Done" exists.
        until { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.ContentDescription, listOf("Done"))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Done").performClick()
        until { demo.picture != null }
        val png = Base64.getDecoder().decode(demo.picture)
        val stored = BitmapFactory.decodeByteArray(png, 0, png.size)
        // The upload is a Base64 PNG. The crop keeps the 20-pixel short side, so the result is 20
        // by 20, and its centre pixel is still red.
        assertEquals(listOf("image/png", 20, 20, Color.RED), listOf(demo.pictureMimeType, stored.width, stored.height, stored.getPixel(10, 10)))
        // The image-source choice closes after the upload.
        gone(text(R.string.profile_edit_user_image_gallery))
    }

    @Test
    fun revokedSessionLeavesTheListAndItsRefreshTokenIsRefused() {
        // A second session, whose IP address identifies its row in the list.
        stub.sessions += Session("tablet", demo.id, "tablet-refresh-token", "10.0.0.7", "2024-05-01T08:00:00Z")
        openProfile()
        click(text(R.string.profile_root_current_refresh_token))
        waitFor("10.0.0.7")
        // Newest first: the app's own session, then the tablet's.
        compose.onAllNodesWithText(text(R.string.my_current_refresh_tokens_revoke_button))[1].performClick()
        waitFor(text(R.string.dialog_refresh_tokens_revoke_description))
        clickButton(text(R.string.dialog_refresh_tokens_revoke_button_accept))
        // The list is fetched again and holds the app's own session only.
        until { compose.onAllNodesWithText(text(R.string.my_current_refresh_tokens_revoke_button)).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("10.0.0.7").assertDoesNotExist()
        // Calls the stub's refresh endpoint directly with the revoked token, outside the app.
        val refresh = Request.Builder().url(stub.url() + "identity/api/OAuth/RefreshToken")
            .post("""{"refreshToken":"tablet-refresh-token"}""".toRequestBody()).build()
        // use closes the response after its status code is read.
        assertEquals(400, OkHttpClient().newCall(refresh).execute().use { it.code })
    }

    @Test
    fun darkModeChoiceIsStoredAndTheSystemBarsFollow() {
        openProfile()
        val bars = WindowCompat.getInsetsController(driver.main.window, driver.main.window.decorView)
        // Under the default theme, the status bars start light.
        assertTrue(bars.isAppearanceLightStatusBars)
        click(text(R.string.profile_root_dark_mode))
        waitFor(text(R.string.setting_dark_dark))
        click(text(R.string.setting_dark_dark))
        until { !bars.isAppearanceLightStatusBars }
        // The choice must also be stored in user data, not only applied.
        assertEquals(DarkThemeConfig.DARK, stored { driver.main.userDataRepository.userData.first().darkThemeConfig })
    }

    @Test
    fun logoutClearsTheStoredUserAndOpensPhoneLogin() {
        openProfile()
        click(text(R.string.profile_root_exit))
        waitFor(text(CoreR.string.dialog_logout_accept_button))
        clickButton(text(CoreR.string.dialog_logout_accept_button))
        waitFor(text(LoginR.string.login_app_title))
        val stored = stored { driver.main.userDataRepository.preferences.first() }
        // Logout clears both tokens to empty strings, the login flag to false and the stored full
        // name to an empty string.
        assertEquals(listOf("", "", false, ""), listOf(stored.jwtToken.accessToken, stored.jwtToken.refreshToken, stored.userData.userIsLogin, stored.userData.userFullName))
    }

    @Test
    fun ticketWithoutSubjectIsRefusedAndACreatedOneIsListed() {
        openProfile()
        click(text(R.string.profile_root_support))
        waitFor(text(CoreR.string.my_ticket_title))
        clickButton(text(CoreR.string.my_ticket_title))
        waitFor(text(R.string.my_tickets_list_is_empty))
        clickButton(text(R.string.my_tickets_add_button))
        waitFor(text(R.string.add_new_one_ticket_subject))
        // Field 1 is the ticket body; field 0, filled later, is the subject.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("The brake light stays on")
        openPicker()
        waitFor("حساب کاربری")
        click("حساب کاربری")
        // The other ticket types disappearing means the type picker has closed.
        gone("سایر")
        // No subject: the field shows the validator's message and nothing is sent.
        clickButton(text(R.string.add_new_one_ticket_title))
        waitFor(text(CoreR.string.message_error_field_is_empty))
        // The refused send left the stub with no tickets.
        assertTrue(stub.tickets.isEmpty())

        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Brake light")
        clickButton(text(R.string.add_new_one_ticket_title))
        waitFor(text(R.string.my_tickets_title))
        listOf("Brake light", "حساب کاربری", "جدید").forEach { waitFor(it) }
        val ticket = stub.tickets.single()
        // The Persian account label is stored as the ticket type "Account".
        assertEquals(listOf("Brake light", "The brake light stays on", "Account", demo.id), listOf(ticket.ticketSubject, ticket.ticketContent, ticket.ticketType, ticket.userId))
    }
}
