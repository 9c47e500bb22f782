/*
 * Result of a lifecycle resume-pause effect; Compose calls its callback when the lifecycle pauses
 * or the effect leaves composition.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class PauseOrDisposeResult(private val scope: LifecycleResumePauseEffectScope) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release on pause or dispose.
    }
}
