@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measure policy that measures the children with the [measurer] and the [constraintSet]
 * and places them with [ConstraintLayoutPlacement].
 */
class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints
    ): MeasureResult {
        // A new map is made for each pass. performMeasure fills it and the placement block reads
        // it, so both must share this instance.
        val placeableMap = mutableMapOf<Measurable, Placeable>()

        // Read the contentTracker value, so that content changes trigger a new measure.

        contentTracker.value

        // Measures every child against the constraint set and returns the size of the whole
        // layout.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )

        // Read the remeasureRequesterState value, so that when it is changed it will trigger a
        // new measure + layout.
        remeasureRequesterState.value

        // Placing is left to ConstraintLayoutPlacement, which reuses the measurer and this pass's
        // placeables.
        return layout(layoutSize.width, layoutSize.height,
            placementBlock = ConstraintLayoutPlacement(
                measurer,
                measurables,
                placeableMap
            )
        )
    }
}
