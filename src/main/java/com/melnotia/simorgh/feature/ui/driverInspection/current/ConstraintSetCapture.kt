/*
 * Snapshots the constraint layout after a composition pass and routes the snapshot. The first run
 * seeds the start and end states; every later run, once both are set, hands the snapshot to the
 * channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
): () -> Unit {
    override fun invoke() {
        // The snapshot is built from a clone of the scope's container object rather than the live
        // one.
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            // trySend does not suspend, and its result is ignored, so a snapshot the channel
            // cannot accept is dropped.
            channel.trySend(set)
        } else {
            // First pass: seed both states with the same constraint set.
            start.value = set
            end.value = start.value
        }
    }
}
