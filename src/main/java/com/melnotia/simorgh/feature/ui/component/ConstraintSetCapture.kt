/*
 * Turns each invocation into a RawConstraintSet snapshot built from a clone of the scope's
 * container object, which is then stored in the shared start and end states or sent through the
 * channel. The file-level suppressions allow use of library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.component

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetCapture(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    val channel: Channel<RawConstraintSet>,
) : Function0<Unit> {
    override fun invoke() {
        val cs = RawConstraintSet(scope.containerObject.clone())
        // The first snapshot seeds both states; later ones are sent through the channel.
        if (start.value == null || end.value == null) {
            start.value = cs
            // Both states then hold the same instance.
            end.value = start.value
        } else {
            channel.trySend(cs)
        }
        return Unit
    }
}
