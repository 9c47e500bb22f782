/*
 * Returns a placement lambda that, when run inside a PlacementScope, has the measurer lay out the
 * measurables using the Placeables already measured for them in the map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.feature.ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement of the measured children
 * */
internal fun CheckListItemPlacement(
    measurer: Measurer2,
    measurables: List<Measurable>,
    placeableMap: Map<Measurable, Placeable>
): Placeable.PlacementScope.() -> Unit = {
    with(measurer) {
        performLayout(
            measurables,
            placeableMap
        )
    }
}
