package com.melnotia.simorgh.login.ui

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * Stop/dispose result that does no work when the effect stops or is disposed.
 */
private class OtpStopOrDisposeResult(
    private val scope: LifecycleStartStopEffectScope,
) : LifecycleStopOrDisposeEffectResult {

    override fun runStopOrDisposeEffect() {
        // Nothing to clean up on stop or dispose.
    }
}
