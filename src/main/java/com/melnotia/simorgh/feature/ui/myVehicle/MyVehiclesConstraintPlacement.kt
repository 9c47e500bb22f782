/*
 * Lifts visibility checks so the measurer's internal layout call can be used. Measurer, children
 * and placeables are captured once, and each invocation with a placement scope performs the layout
 * from them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Places the measured children through the constraint measurer.
 */
class MyVehiclesConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        return with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
