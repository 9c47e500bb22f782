package com.melnotia.simorgh.core.ui.utils

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView

/**
 * Back handling through the platform's OnBackInvokedDispatcher (API 33 and above): while
 * [isEnabled], a back gesture or press calls [onBack] instead of the default behaviour. The callback
 * is unregistered when this leaves the composition.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun BackInvokeHandler(
    isEnabled: Boolean,
    onBack: () -> Unit,
) {
    // The latest onBack is called even though the callback is registered only once per key.
    val currentOnBack by rememberUpdatedState(onBack)
    val view = LocalView.current
    DisposableEffect(view, isEnabled) {
        val dispatcher = view.findOnBackInvokedDispatcher()
        val callback = OnBackInvokedCallback { currentOnBack() }
        if (isEnabled) {
            dispatcher?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback
            )
        }
        onDispose {
            dispatcher?.unregisterOnBackInvokedCallback(callback)
        }
    }
}
