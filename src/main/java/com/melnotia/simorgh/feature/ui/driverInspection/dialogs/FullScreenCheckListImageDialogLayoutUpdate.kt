/*
 * Turns the ConstraintLayout scope's current container object into a RawConstraintSet on each
 * invoke. The first call seeds the shared start and end states; later calls send the new set
 * through the channel for a consumer to take.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class FullScreenCheckListImageDialogLayoutUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val set = scope.containerObject.clone()
        val rawSet = RawConstraintSet(set)
        // Once both states hold a set, each further update goes to the channel and the states stay
        // as they are.
        if (start.value != null && end.value != null) {
            channel.trySend(rawSet)
        } else {
            start.value = rawSet
            // End gets the same set as start, so both states begin equal.
            end.value = start.value
        }
    }
}
