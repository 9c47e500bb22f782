/*
 * Snapshots the constraint layout scope's container state after a composition pass. While start or
 * end is still null, the snapshot seeds both states with the same set; once both are filled, each
 * later snapshot is offered to the channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = rawConstraintSet
            end.value = start.value
        } else {
            // trySend does not suspend, so if the channel cannot take the snapshot right now, it
            // is dropped.
            channel.trySend(rawConstraintSet)
        }
    }
}
