/*
 * Each call snapshots the scope's constraint container into a RawConstraintSet and sends it either
 * to the shared start and end states or to the channel, as a no-argument callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet?>
) : () -> Unit {
    override fun invoke() {
        val newVal = RawConstraintSet(scope.containerObject.clone())
        // The first set seeds both states; later sets are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = newVal
            end.value = newVal
            return
        }
        // trySend never suspends, so if the channel cannot accept the set at this moment, that set
        // is not delivered.
        channel.trySend(newVal)
    }
}
