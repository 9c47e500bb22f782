/*
 * Takes snapshots of the ConstraintLayout scope's container as RawConstraintSet values. While
 * either state is null, one snapshot fills both start and end. After that, each snapshot goes to
 * the channel instead, so both states keep their first value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

private class FullScreenArchiveConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        fun getConstraintSet(): RawConstraintSet = RawConstraintSet(scope.containerObject.clone())

        if (start.value == null || end.value == null) {
            start.value = getConstraintSet()
            end.value = start.value
        } else {
            // trySend never suspends; if the channel is full or closed, this snapshot is dropped
            // and the failure result is ignored.
            channel.trySend(getConstraintSet())
        }
    }
}
