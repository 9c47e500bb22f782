/*
 * Measures and places the ConstraintLayout children by delegating to Measurer2. performMeasure
 * measures every child into placeableMap and returns the container size, and performLayout then
 * places the children from that same map. Reading contentTracker and remeasureRequesterState
 * during measure ties this pass to those states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.core.designSystem.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class PasswordFieldMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy
{
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is built on each pass. It is filled by performMeasure and read by
        // performLayout, so both calls must get this same instance.
        val placeableMap = mutableMapOf<Measurable, Placeable?>()
        // Read so that measurement is redone when the content changes
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        // Read so that a remeasure request triggers measurement again
        remeasureRequesterState.value
        // The layout takes exactly the width and height the measurer computed from the constraint
        // set.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables, placeableMap) }
        }
    }
}
