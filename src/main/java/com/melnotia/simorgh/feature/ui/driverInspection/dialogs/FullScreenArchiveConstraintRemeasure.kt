@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Requests a remeasure by toggling the requester state and marks the constraint set dirty.
 */
class FullScreenArchiveConstraintRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override operator fun invoke() {
        // Negating the value, rather than setting a fixed one, changes it on every call, so each
        // call invalidates the measure that reads it.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Marks the constraint set dirty so it is rebuilt on the next measure.
        constraintSet.knownDirty = true
    }
}
