@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// The first run stores the initial constraint set in both states; later runs send updates through the channel.
internal class ConstraintLayoutSideEffect(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    /**
     * The first run seeds both states with one set, so start and end begin equal.
     */
    override fun invoke() {
        // The container is cloned, so a kept or sent set stays fixed when the scope is reset on
        // the next composition.
        val set = RawConstraintSet(scope.containerObject.clone())
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = set
        } else {
            // trySend never suspends; whether an update can be dropped depends on the channel's
            // capacity.
            channel.trySend(set)
        }
    }
}
