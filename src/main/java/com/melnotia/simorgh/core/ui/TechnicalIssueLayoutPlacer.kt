/*
 * Acts as the placement step of a custom layout: run in a placement scope, it lets the measurer
 * position the measurables using the placeables in the map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.core.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class TechnicalIssueLayoutPlacer(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // This runs during placement, so placeableMap is expected to already hold the results of
        // the measure pass.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
