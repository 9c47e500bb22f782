package com.melnotia.simorgh

import android.view.Choreographer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnotia.simorgh.stub.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.melnotia.simorgh.drivers.login.R as LoginR

/**
 * Drives the app as a user does, against the stub server: starts it from its launcher activity and
 * logs in through the phone-login screens. Tests call [stop] when they end.
 */
class AppDriver(private val compose: ComposeTestRule) {

    val stub = StubServer().start().also { System.setProperty("simorgh.api.url", it.url()) }
    val app: MyApplication get() = ApplicationProvider.getApplicationContext()
    lateinit var splash: SplashScreenActivity
    lateinit var main: MainActivity

    fun stop() {
        stub.shutdown()
        System.clearProperty("simorgh.api.url")
    }

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    fun waitForText(text: String, timeoutMillis: Long = 20_000) = compose.waitUntil(timeoutMillis) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** The launcher activity plays the splash and starts MainActivity, which is then shown. */
    fun launch(): MainActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<SplashScreenActivity>(launcher).onActivity { splash = it }
        compose.waitUntil(timeoutMillis = 20_000) { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity

        // MainActivity holds the splash until an effect of SimorghApp lifts it, and under the compose
        // test rule effects run on the test clock, which moves only while the test waits. Making the
        // window visible waits on Robolectric's frames, which the held splash keeps asking for, so
        // each of those frames moves the test clock on a frame until the splash is lifted.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).create().start().postCreate(null).resume()
        main = controller.get()
        Choreographer.getInstance().postFrameCallback(object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                compose.mainClock.advanceTimeByFrame()
                if (main.keepSplashScreenOn) Choreographer.getInstance().postFrameCallback(this)
            }
        })
        controller.visible().windowFocusChanged(true)
        return main
    }

    /**
     * Phone number → the SMS code the stub sent → verify, on the login screens.
     * Not yet passing: the login view model sends its screen events from Dispatchers.Default on a
     * rendezvous channel, and under the compose test rule the screen's collector resumes on that
     * thread and touches the views (CalledFromWrongThreadException in PhoneNumberScreenEventCollector).
     */
    fun loginByPhone(phone: String = DEMO_PHONE) {
        waitForText(string(LoginR.string.login_app_title))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
        compose.onNodeWithText(string(LoginR.string.login_send_otp_button)).performClick()
        compose.waitUntil(20_000) { stub.lastSmsCode(phone) != null }
        waitForText(string(LoginR.string.otp_validate_button))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(stub.lastSmsCode(phone)!!)
        compose.onNodeWithText(string(LoginR.string.otp_validate_button)).performClick()
    }

    companion object {
        const val DEMO_PHONE = "09120000000"
    }
}
