package com.melnotia.simorgh

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnotia.simorgh.stub.StubServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.melnotia.simorgh.drivers.login.R as LoginR

/**
 * The program's start, as a user starts it: the launcher activity plays the splash, hands over to
 * MainActivity, and a logged-out user lands on the phone-number login, against the stub server.
 *
 * With -Dsimorgh.start=true this is also the start command: it prints the texts the first screen
 * shows and writes a screenshot of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val driver = AppDriver(compose)

    @After
    fun stop() = driver.stop()

    @Test
    fun loggedOutStartOpensPhoneLogin() {
        val main = driver.launch()
        assertTrue(driver.splash.isFinishing)

        val title = main.getString(LoginR.string.login_app_title)
        driver.waitForText(title)
        compose.waitForIdle()
        compose.onNodeWithText(title).assertExists()

        if (System.getProperty("simorgh.start") == "true") showScreen(main)
    }

    /** Prints each text on the screen, top to bottom, and writes the window to target/start-screen.png. */
    private fun showScreen(activity: MainActivity) {
        // Let the screen's entry animations run to their end before it is read and drawn.
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
            node.children.forEach(::collect)
        }
        roots.fetchSemanticsNodes().forEach(::collect)
        println("start: the first screen shows:")
        texts.filter { it.isNotBlank() }.forEach { println("  $it") }

        val window = activity.window.decorView
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        var copied = -1
        PixelCopy.request(activity.window, image, { copied = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PixelCopy.SUCCESS, copied)
        val file = File("target/start-screen.png")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot ${file.absolutePath}")
    }
}
