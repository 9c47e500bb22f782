package com.melnotia.simorgh

import android.graphics.Bitmap
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnotia.simorgh.stub.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import kotlin.coroutines.ContinuationInterceptor
import com.melnotia.simorgh.drivers.login.R as LoginR

/**
 * Drives the app as a user does, against the stub server: starts it from its launcher activity and
 * logs in through the phone-login screens. Tests call [stop] when they end.
 *
 * Tests that go through the login screens build their rule with createEmptyComposeRule(StandardTestDispatcher()):
 * the login view models send screen events from Dispatchers.Default, and only then do the screens'
 * collectors resume on the test thread, as on the UI thread in the app.
 */
class AppDriver(private val compose: ComposeTestRule) {

    val stub = StubServer().start().also { System.setProperty("simorgh.api.url", it.url()) }

    init {
        // Robolectric's native graphics look up their JNI classes (the NIO buffers) once, on first use, and two
        // threads starting that at once can abort the JVM ("Class not found: java/nio/...Buffer"): the test
        // thread makes the first such call (a copy into a buffer) before the app's threads start.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }
    val app: MyApplication get() = ApplicationProvider.getApplicationContext()
    lateinit var splash: SplashScreenActivity
    lateinit var main: MainActivity

    fun stop() {
        stub.shutdown()
        System.clearProperty("simorgh.api.url")
    }

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    fun waitForText(text: String, timeoutMillis: Long = 20_000) = compose.waitUntil(timeoutMillis) { shown(text) }

    /**
     * Waits until [done], a frame at a time and running the main looper, so the effects and the main-thread
     * work queued from other threads run meanwhile.
     */
    fun waitFor(timeoutMillis: Long = 20_000, done: () -> Boolean) = compose.waitUntil(timeoutMillis) {
        compose.mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    /** A logged-in start: the tokens of the stub's user-name login kept as the login screens keep them; gives the access token. */
    fun storeLogin(userName: String = "demo", password: String = "demo1234"): String {
        val body = JSONObject(mapOf("userName" to userName, "password" to password)).toString()
        val request = Request.Builder().url(stub.url() + "identity/api/OAuth/Login").post(body.toRequestBody("application/json".toMediaType()))
        val tokens = JSONObject(OkHttpClient().newCall(request.build()).execute().body!!.string())
        // Kept off the main thread, which runs meanwhile: once the app runs, its DataStore writes need it.
        val stored = CoroutineScope(Dispatchers.IO).async {
            app.headerTokenInterceptor.tokenManager.run {
                setAccessToken(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getInt("expiresIn"), stub.users.single { it.userName == userName }.phoneNumber)
                setUserIsLogin(true)
            }
        }
        while (!stored.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        runBlocking { stored.await() }
        return tokens.getString("accessToken")
    }

    /**
     * Compose's AndroidUiDispatcher.Main, on which the paging lists present their pages, lives as long as the
     * JVM. A test that ends with its callback posted leaves it waiting for that callback once Robolectric drops
     * the looper's queue, and nothing handed to it runs again (a paged list stays loading). Running the
     * callback frees it.
     */
    private fun freeUiDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        (AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main) as Runnable).run()
    }

    /** The launcher activity plays the splash and starts MainActivity, which is then shown. */
    fun launch(): MainActivity {
        freeUiDispatcher()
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

    /** Phone number → the SMS code the stub sent → verify, on the login screens (under the rule named above). */
    fun loginByPhone(phone: String = DEMO_PHONE) {
        waitFor { shown(string(LoginR.string.login_app_title)) }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
        compose.onNodeWithText(string(LoginR.string.login_send_otp_button)).performClick()
        waitFor { shown(string(LoginR.string.otp_validate_button)) }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(stub.lastSmsCode(phone)!!)
        compose.onNodeWithText(string(LoginR.string.otp_validate_button)).performClick()
    }

    companion object {
        const val DEMO_PHONE = "09120000000"
    }
}
