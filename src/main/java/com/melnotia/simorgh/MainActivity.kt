/*
 * Keeps the splash screen up until the composed app reports that its data has loaded, then draws
 * SimorghApp inside SimorghTheme. Two collectors, tied to the STARTED state, feed Compose state.
 * One copies the view model's rxStatus into a local state that SimorghApp reads. The other
 * combines the system dark-mode flow with the view model's uiState into theme settings, and it
 * re-applies the edge-to-edge bar styles only when the dark flag changes. RxBus events for
 * messages, for clearing user data and for version info are passed to the view model; registration
 * at the end of onCreate is undone in onDestroy.
 */
package com.melnotia.simorgh

import android.os.Bundle
import android.os.Trace
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.melnotia.simorgh.core.data.RXStatus
import com.melnotia.simorgh.core.data.enums.LogoutStatus
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.ui.utils.isSystemInDarkTheme
import com.melnotia.simorgh.ui.AppState
import com.melnotia.simorgh.ui.SimorghApp
import com.melnotia.simorgh.ui.rememberNiaAppState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Activity hosting the app's composable content.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt injects this field, and it is handed to rememberNiaAppState when the content is
     * composed.
     */
    @Inject
    lateinit var userDataRepository: UserDataRepository

    /**
     * viewModels() creates the view model lazily, so the first real access happens inside the
     * collectors started in onCreate.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    /**
     * This is cleared only by SimorghApp's onDataLoadSuccess callback. Until then the splash
     * screen stays up.
     */
    var keepSplashScreenOn = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keep the splash screen on-screen until the app dismisses it. This condition is
        // evaluated each time the app needs to be redrawn so it should be fast to avoid blocking
        // the UI.
        installSplashScreen().setKeepOnScreenCondition { keepSplashScreenOn }

        // The splash screen library requires installSplashScreen to be called before
        // super.onCreate, which is why that call comes first.
        super.onCreate(savedInstanceState)

        // This local Compose state is captured by both the collector below and the setContent
        // lambda, so each new status recomposes SimorghApp.
        var rxStatus by mutableStateOf<RXStatus>(RXStatus.None)

        // Update the rxStatus
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity falls below STARTED and
            // starts it again when the activity returns to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rxStatus
                    .collectLatest { k ->
                        Timber.d(rxStatus.toString())
                        rxStatus = k
                    }
            }
        }

        // Collects system bar style changes whenever `darkTheme` changes.
        // Colors will be adjusted based on the `darkTheme` value.
        var uiState: ThemeSettings by mutableStateOf(
            ThemeSettings(
                darkTheme = resources.configuration.isSystemInDarkTheme,
                androidTheme = MainActivityUiState.Loading.shouldUseAndroidTheme,
                disableDynamicTheming = MainActivityUiState.Loading.shouldDisableDynamicTheming,
            ),
        )
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits whenever either source emits, pairing it with the latest value of
                // the other. For example, if androidTheme changes while the dark flag stays true,
                // uiState is updated, but distinctUntilChanged drops the repeated true, so
                // enableEdgeToEdge is not called again.
                isSystemInDarkTheme()
                    .combine(viewModel.uiState) { isSystemDark, currentUiState ->
                        ThemeSettings(
                            darkTheme = currentUiState.shouldUseDarkTheme(isSystemDark),
                            androidTheme = currentUiState.shouldUseAndroidTheme,
                            disableDynamicTheming = currentUiState.shouldDisableDynamicTheming,
                        )
                    }
                    .onEach { uiState = it }
                    .map { it.darkTheme }
                    .distinctUntilChanged()
                    .collect { darkTheme ->
                        Trace.beginSection("niaEdgeToEdge")
                        try {
                            // The status bar uses a transparent scrim in both modes, and the
                            // navigation bar uses the file-level scrims. The trailing lambda is
                            // the dark-mode detector, so the bars follow the resolved theme rather
                            // than the raw system setting.
                            enableEdgeToEdge(
                                statusBarStyle = SystemBarStyle.auto(
                                    lightScrim = android.graphics.Color.TRANSPARENT,
                                    darkScrim = android.graphics.Color.TRANSPARENT,
                                ) { darkTheme },
                                navigationBarStyle = SystemBarStyle.auto(
                                    lightScrim = lightScrim,
                                    darkScrim = darkScrim,
                                ) { darkTheme },
                            )
                        } finally {
                            // Ending the section in finally keeps the trace sections balanced even
                            // if enableEdgeToEdge throws.
                            Trace.endSection()
                        }
                    }
            }
        }

        setContent {
            val appState: AppState = rememberNiaAppState(userDataRepository = userDataRepository)
            CompositionLocalProvider {
                SimorghTheme(
                    darkTheme = uiState.darkTheme,
                    androidTheme = uiState.androidTheme,
                    disableDynamicTheming = uiState.disableDynamicTheming,
                ) {
                    // When onDataLoadSuccess clears keepSplashScreenOn, the keep-on-screen
                    // condition sees false on the next redraw and the splash screen is dismissed.
                    SimorghApp(
                        appState = appState,
                        rxStatus = rxStatus,
                        onDataLoadSuccess = { keepSplashScreenOn = false },
                    )
                }
            }
        }

        // The callback is created disabled, so the dispatcher skips it and back presses go to
        // other callbacks or the default handling. It only logs if something enables it.
        onBackPressedDispatcher.addCallback(callbackGenerator("MainActivity"))

        // Registering here makes the annotated methods below receive bus events on the main
        // thread; onDestroy unregisters this same instance.
        RxBus.get().register(this)
    }

    private fun callbackGenerator(title: String) =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                Timber.e("handleOnBackPressed:  $title")
            }
        }

    override fun onDestroy() {
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    @Subscribe(
        tags = [Tag("RxBus_SHOW_ERROR")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Each of the four message handlers wraps the string in the matching RXStatus variant. The
     * view model then exposes it through rxStatus, which the first collector pushes into the UI.
     */
    fun getErrorMessage(messageEvent: String) {
        viewModel.showRXSnackBar(RXStatus.Error(messageEvent))
    }

    @Subscribe(
        tags = [Tag("RxBus_SHOW_SUCCESS")],
        thread = EventThread.MAIN_THREAD
    )
    fun getSuccessMessage(messageEvent: String) {
        viewModel.showRXSnackBar(RXStatus.Success(messageEvent))
    }

    @Subscribe(
        tags = [Tag("RxBus_SHOW_INFO")],
        thread = EventThread.MAIN_THREAD
    )
    fun getInfoMessage(messageEvent: String) {
        viewModel.showRXSnackBar(RXStatus.Info(messageEvent))
    }

    @Subscribe(
        tags = [Tag("RxBus_SHOW_WARNING")],
        thread = EventThread.MAIN_THREAD
    )
    fun getWarningMessage(messageEvent: String) {
        viewModel.showRXSnackBar(RXStatus.Warning(messageEvent))
    }

    @Subscribe(
        tags = [Tag("navigateSelectUserType")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * The default value applies only to Kotlin calls that omit the argument; a bus event on this
     * tag supplies its own LogoutStatus.
     */
    fun clearUserDataPreferences(logoutStatus: LogoutStatus = LogoutStatus.JustClearData) {
        viewModel.clearUserDataPreferences(logoutStatus = logoutStatus)
    }

    @Subscribe(
        tags = [Tag("versionInfoDialog")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Passes the version number carried by the versionInfoDialog event to the view model
     * unchanged.
     */
    fun changeAppVersionInfo(currentAppVersion: Int) {
        viewModel.changeAppVersionInfo(currentAppVersion)
    }

}

/**
 * The default light scrim, as defined by androidx and the platform.
 */
private val lightScrim = android.graphics.Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

/**
 * The default dark scrim, as defined by androidx and the platform.
 */
private val darkScrim = android.graphics.Color.argb(0x80, 0x1b, 0x1b, 0x1b)
