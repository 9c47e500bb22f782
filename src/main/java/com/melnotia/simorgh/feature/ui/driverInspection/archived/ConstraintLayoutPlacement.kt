/*
 * Wraps a placement step as a function value: when invoked with a placement scope, it has the
 * measurer place the stored measurables using their measured placeables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // with(measurer) makes the measurer the receiver for the performLayout call on the
        // placement scope.
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
