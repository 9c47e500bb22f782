/*
 * Wraps a constraint-layout placement step as a function object: when called with a placement
 * scope, it asks the measurer to place the given measurables using their measured placeables. The
 * suppressions allow calls to library members marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.login.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            // performLayout is an extension declared inside the measurer, so it resolves only
            // within with(measurer).
            scope.performLayout(
                measurables = measurables,
                placeableMap = placeableMap,
            )
        }
    }
}
