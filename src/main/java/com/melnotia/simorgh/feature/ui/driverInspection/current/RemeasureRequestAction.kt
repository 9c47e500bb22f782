/*
 * Requests one more ConstraintLayout measure pass by toggling a Boolean state and marking the
 * constraint set dirty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequestAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
): () -> Unit {
    override fun invoke() {
        // The value itself carries no meaning; ConstraintLayoutMeasurePolicy reads this state
        // during measure, so flipping it forces a remeasure.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marking the set dirty makes the next pass apply the constraints again rather than reuse
        // the previous result.
        constraintSet.knownDirty = true
    }
}
