/*
 * Runs the placement phase of a constraint layout by handing already-measured children to
 * Measurer2's performLayout; the Suppress permits use of constraintlayout members not normally
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/** Places the measured children of the profile top bar constraint layout. */
class UserProfileRootScreenTopBarRootConstraintLayout4Placement(
  private val measurer: Measurer2,
  private val measurables: List<Measurable>,
  private val placeableMap: Map<Measurable, Placeable>,
) : ((Placeable.PlacementScope) -> Unit) {
  override fun invoke(scope: Placeable.PlacementScope) {
    // with(measurer) supplies the Measurer2 receiver that performLayout needs alongside the
    // PlacementScope.
    with(measurer) { scope.performLayout(measurables, placeableMap) }
  }
}
