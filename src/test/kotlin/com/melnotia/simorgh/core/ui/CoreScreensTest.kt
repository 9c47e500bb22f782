/*
 * Runs the core screens under Robolectric against the stub server through AppDriver, acting as a
 * user through Compose semantics. It finds nodes by text, role and actions, clicks them, and reads
 * started intents from the shadow application. Each test first shapes the stub's data (apk
 * versions, signatures, FAQ groups, tickets), then may store a login, then launches. It waits on
 * conditions rather than fixed delays. The tall screen qualifier lets long content lay out, and
 * the driver is stopped after each test.
 */
package com.melnotia.simorgh.core.ui

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.stub.ApkVersion
import com.melnotia.simorgh.stub.FaqQuestion
import com.melnotia.simorgh.stub.Signature
import com.melnotia.simorgh.stub.Ticket
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayOutputStream
import com.melnotia.simorgh.drivers.core.R
import com.melnotia.simorgh.drivers.login.R as LoginR

/**
 * The core screens as a user meets them, against the stub server: the disclaimer after login, the
 * force update, the version notes, support with its FAQ, and a server error shown as a snack bar.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class CoreScreensTest {

    /**
     * An empty rule because AppDriver launches the activity itself; StandardTestDispatcher queues
     * coroutines rather than running them eagerly.
     */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val driver = AppDriver(compose)
    private val stub = driver.stub
    /**
     * The demo user; signatures and tickets below are tied to its id.
     */
    private val me = stub.users.first { it.phoneNumber == AppDriver.DEMO_PHONE }

    @After
    fun stop() = driver.stop()

    /**
     * Resolves a string resource with format arguments, so assertions follow the resources rather
     * than fixed text.
     */
    private fun s(id: Int, vararg args: Any) = driver.string(id, *args)
    /**
     * Substring match over all nodes; unlike onNodeWithText it returns false instead of failing
     * when nothing matches.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /**
     * With scroll set, the node is scrolled into view first for content below the fold.
     */
    private fun click(text: String, scroll: Boolean = false) = compose.onNodeWithText(text).apply { if (scroll) performScrollTo() }.performClick()
    private fun waitFor(timeout: Long = 20_000, cond: () -> Boolean) = driver.waitFor(timeout, cond)
    /** Waits, idling the main looper (where work done on other threads comes back), for the next activity started. */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // The shadow hands each started activity out once, so a second call waits for the next
        // start.
        waitFor { compose.waitForIdle(); shadowOf(driver.app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Clickable, Button role and no Text: icon-only buttons such as the support and top-bar icons.
     */
    private val iconButton = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        SemanticsMatcher("has no text") { !it.config.contains(SemanticsProperties.Text) }

    /**
     * Records a signature of the single disclaimer by the demo user, so those tests reach the
     * screens after it.
     */
    private fun sign() { stub.signatures += Signature("s1", me.id, stub.disclaimers.single().id, "2024-01-02T00:00:00Z") }

    @Test
    fun unsignedDriverGetsTheDisclaimerAndSignsIt() {
        // The demo user has no signature, so a stored login leads to the disclaimer.
        driver.storeLogin()
        val activity = driver.launch()
        val disclaimer = stub.disclaimers.single()
        driver.waitForText(s(R.string.disclaimer_accept_button))
        // The whole text shows, wrapped over its lines.
        val content = compose.onNode(hasText(disclaimer.content.substringAfter('\n'), substring = true)).fetchSemanticsNode()
        // The GetTextLayoutResult action fills the list with the node's current layout; single
        // expects exactly one.
        val layout = mutableListOf<TextLayoutResult>().also { content.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        // More than one line and no visual overflow: the text wraps and is not clipped.
        assertTrue(layout.lineCount > 1 && !layout.hasVisualOverflow)

        // The description is clicked before the button, both scrolled into view first.
        click(s(R.string.disclaimer_accept_description), scroll = true)
        click(s(R.string.disclaimer_accept_button), scroll = true)
        // First the stub must record the signature, then the accept button must be gone.
        waitFor { stub.signatures.any { it.userId == me.id && it.disclaimerId == disclaimer.id } }
        waitFor { !shown(s(R.string.disclaimer_accept_button)) }
        // The inspections screen comes back and stays: the disclaimer does not open again.
        driver.waitForText(s(R.string.bottom_nav_title_technical_inspection))
        compose.waitForIdle()
        assertFalse(shown(s(R.string.disclaimer_accept_button)))
        // No stale inspection screen is kept under it: Back leaves the app.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disclaimerReportIsSavedToDownloadsAndOpened() {
        // Robolectric has no MediaStore: the row's stream is caught here, and its Download folder is put
        // under the external storage root, where a device has it (the FileProvider's external-path).
        val saved = ByteArrayOutputStream()
        // The next insert gets a known id, so the row's uri is the one registered here and
        // whatever is written to it lands in saved.
        shadowOf(driver.app.contentResolver).run { setNextDatabaseIdForInserts(0); registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved) }
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
        driver.storeLogin()
        driver.launch()
        // Waits for the download button's text, then scrolls to it and clicks.
        click(s(R.string.disclaimer_download_button).also { driver.waitForText(it) }, scroll = true)

        val opened = nextStarted()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        // The file is opened through the FileProvider authority, package name plus .provider,
        // under its external Download path.
        assertEquals("content://${driver.app.packageName}.provider/external/Download/Disclaimer_v1.pdf", opened.dataString)
        val row = shadowOf(driver.app.contentResolver).insertStatements.single().contentValues
        assertEquals("Disclaimer_v1.pdf", row.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        assertEquals(Environment.DIRECTORY_DOWNLOADS, row.getAsString(MediaStore.Downloads.RELATIVE_PATH))
        // ISO-8859-1 maps every byte to one character, so the binary PDF can be searched as text.
        val pdf = saved.toString(Charsets.ISO_8859_1)
        // The content is the failure message, so a failing run shows what was written.
        assertTrue(pdf, pdf.startsWith("%PDF") && "Disclaimer version 1" in pdf)
    }

    @Test
    fun forceUpdateShownForANewerRequiredVersion() {
        // A required newer version; the app is launched without a login and still meets the force
        // update screen.
        stub.apkVersions += ApkVersion(2, 26, "2.6", isRequired = true)
        val activity = driver.launch()
        driver.waitForText(s(R.string.title_force_update, "2.6"))
        click(s(R.string.version_info_update_direct_link))
        // The direct link starts a view of the server's APK download address.
        assertEquals("https://api.driverapp.example/identity/api/APK/Download?APKType=2", nextStarted().dataString)
        // No earlier screen is kept under it: Back leaves the app.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aServerWithNoRequiredVersionStillStarts() {
        // With no required version the app must go on to the login screen instead of stopping at
        // the update check.
        stub.apkVersions.removeAll { it.isRequired }
        driver.launch()
        driver.waitForText(s(LoginR.string.login_app_title))
    }

    @Test
    fun versionNotesOpenByThemselvesOnceAfterANewBuild() {
        // A newer version that is not required: no force update, only the version notes.
        stub.apkVersions += ApkVersion(2, 26, "2.6", isRequired = false)
        driver.launch()
        driver.waitForText(s(LoginR.string.login_app_title))
        // This start found the build newer than the notes last shown and set the flag; the notes
        // open when the user data next changes, here at login.
        waitFor(60_000) { runBlocking { driver.main.userDataRepository.showAppVersionInfoDialog.first() } }
        // Signed first, so the disclaimer does not cover the notes after login.
        sign()
        driver.storeLogin()
        driver.waitForText(s(R.string.version_info_update_got_it_button))
        driver.waitForText(s(R.string.version_info_update_title, "2.6"))
        assertFalse(shown(s(R.string.title_force_update, "2.6")))
        // Every line of the notes array must be on screen; the line itself is the failure message.
        driver.app.resources.getStringArray(R.array.version_info_array).forEach { assertTrue(it, shown(it)) }

        click(s(R.string.version_info_update_got_it_button))
        waitFor { !shown(s(R.string.version_info_update_got_it_button)) }
        // Once dismissed, the flag is cleared and the stored notes version is updated, so the
        // notes do not open again.
        assertFalse(runBlocking { driver.main.userDataRepository.showAppVersionInfoDialog.first() })
        assertEquals(25, runBlocking { driver.main.userDataRepository.appVersionInfo.first() })
    }

    @Test
    fun supportListsTheServersFaqAndCallsOut() {
        // The added question must be listed above the group's existing ones.
        val group = stub.faqGroups[0]
        stub.faqGroups[0] = group.copy(questions = group.questions + FaqQuestion("q0", 0, "Where are my tickets?", "Under support."))
        driver.launch()
        driver.waitForText(s(LoginR.string.login_app_title))
        // onNode needs exactly one match: on the login screen the support icon is the only icon
        // button.
        compose.onNode(iconButton).performClick()

        driver.waitForText("Where are my tickets?")
        // Vertical positions in expected order; sorted equal to unsorted means the screen shows
        // them top to bottom in that order.
        val tops = (listOf("Where are my tickets?") + group.questions.map { it.questionText })
            .map { compose.onNodeWithText(it).fetchSemanticsNode().positionInRoot.y }
        assertEquals(tops.sorted(), tops)

        compose.onNodeWithContentDescription("Whatsapp").performClick()
        // The WhatsApp button targets that app's package with a wa.me link.
        nextStarted().let { assertEquals("com.whatsapp", it.`package`); assertEquals("https://wa.me/15555550100", it.dataString) }
        click(s(R.string.support_phone_number_label))
        // Dialling uses the tel scheme with a number of digits only.
        nextStarted().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel", it.data!!.scheme); assertTrue(it.dataString, it.data!!.schemeSpecificPart.matches(Regex("\\d+"))) }
    }

    @Test
    fun loggedInSupportFromTheInspectionsTabOpensMyTickets() {
        // A ticket owned by the demo user, so My tickets lists it.
        stub.tickets += Ticket("t1", me.id, 1001, "Account", "Brake light", "It stays on", "New", "2024-01-02T00:00:00Z")
        sign()
        driver.storeLogin()
        driver.launch()
        driver.waitForText(s(R.string.bottom_nav_title_technical_inspection))
        // The top bar's icon buttons: search, support, refresh.
        waitFor { compose.onAllNodes(iconButton).fetchSemanticsNodes().size >= 3 }
        compose.onAllNodes(iconButton)[1].performClick()

        driver.waitForText(s(R.string.support_title))
        // Requiring a click action picks the entry itself rather than another node with the same
        // text.
        compose.onNode(hasText(s(R.string.my_ticket_title)) and hasClickAction()).performClick()
        driver.waitForText(s(R.string.my_tickets_title))
        driver.waitForText("Brake light")
    }

    @Test
    fun aWrongSmsCodeShowsTheServersMessageInASnackBarAndTheRightOneThenLogsIn() {
        driver.launch()
        waitFor { shown(s(LoginR.string.login_app_title)) }
        // Index 0 is the first text field, the phone number.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(AppDriver.DEMO_PHONE)
        click(s(LoginR.string.login_send_otp_button))
        waitFor { shown(s(LoginR.string.otp_validate_button)) }
        // Picks a code that differs from the one the stub sent, whichever that was.
        val wrong = if (stub.lastSmsCode(AppDriver.DEMO_PHONE) == "11111") "22222" else "11111"
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(wrong)
        click(s(LoginR.string.otp_validate_button))
        // Matched literally because the snack bar shows the server's message, not a resource.
        waitFor { shown("The SMS code is not valid.") }

        // The code screen leaves its loading state, and the right code entered there logs in.
        waitFor { shown(s(LoginR.string.otp_validate_button)) && !shown("The SMS code is not valid.") }
        // Replacement clears the wrong code first; performTextInput would append to it.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(stub.lastSmsCode(AppDriver.DEMO_PHONE)!!)
        click(s(LoginR.string.otp_validate_button))
        // Login is done once the stub marks its single code used and the code screen is gone.
        waitFor { stub.smsCodes.single().used && !shown(s(LoginR.string.otp_validate_button)) }
    }
}
