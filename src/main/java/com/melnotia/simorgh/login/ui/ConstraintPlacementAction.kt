/*
 * Wraps the placement step of a constraint layout as a function value. When it is invoked, the
 * measurer places the given measurables using the placeables already recorded in the map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.login.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacementAction(
  private val measurer: Measurer2,
  private val measurables: List<Measurable>,
  private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(placementScope: Placeable.PlacementScope) {
    // performLayout is a member extension of the measurer, so it can only be called inside
    // with(measurer).
    with(measurer) { placementScope.performLayout(measurables, placeableMap) }
  }
}
