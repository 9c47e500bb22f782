package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Returned by the resume/pause effect, which must supply a pause-or-dispose callback even when
 * nothing needs releasing.
 */
class MyCurrentDriverInspectionCheckListScreenPauseOrDispose(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing to release when the screen pauses or leaves composition.
    }

}
