/*
 * Measures the ConstraintLayout children with Measurer2 against the inline-DSL constraint set,
 * then reports a layout of the size it returns. Placement is delegated to
 * FullScreenArchiveConstraintPlacement, which receives the placeables gathered here. The
 * suppressions allow access to internal library members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measures the ConstraintLayout children against the inline-DSL constraint set.
 */
class FullScreenArchiveConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit?>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Filled by performMeasure with each child's placeable, then handed to the placement block
        // so that placement reuses the placeables from this measurement.
        val measureResult = LinkedHashMap<Measurable, Placeable>()
        // Reading the state makes this measurement depend on content recomposition
        contentTracker.value
        // The layout size is computed from the incoming constraints, the layout direction and the
        // optimization level, not from the children directly.
        val layoutSize: IntSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            measureResult,
            optimizationLevel
        )
        // Reading the requester state subscribes this measurement to it, so a toggle by
        // FullScreenArchiveConstraintRemeasure forces a new measure.
        remeasureRequesterState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = FullScreenArchiveConstraintPlacement(
                measurer,
                measurables,
                measureResult
            )
        )
    }
}
