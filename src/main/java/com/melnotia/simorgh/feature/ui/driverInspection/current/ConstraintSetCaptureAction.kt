/*
 * Snapshots the scope's current constraint container into a RawConstraintSet each time it is
 * invoked. The first call, or any call while start or end is still null, stores the same snapshot
 * in both states. Every later snapshot is pushed to the channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

// ─── برای initial measure: هم start و هم end ست می‌کنه ─────────────
// ─── بعد از آن: rawSet به channel فرستاده می‌شه ──────────────────────
class ConstraintSetCaptureAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        // Cloning keeps the snapshot fixed when the scope's container is edited later.
        val rawSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = rawSet
            end.value = rawSet
        } else {
          // trySend does not suspend, so this runs from a plain, non-suspending callback.
          channel.trySend(rawSet)
        }
    }


}
