/*
 * Builds the placement step for a constraint layout: the returned lambda lets the measurer place
 * each measured child; the suppressions permit references the compiler would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.feature.ui.userProfile

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

fun ProfileTopBarEditConstraintLayout41(
  measurer: Measurer2,
  measurables: List<Measurable>,
  placeables: Map<Measurable, Placeable>
): (Placeable.PlacementScope) -> Unit =  { 
      it: Placeable.PlacementScope ->
        with(measurer) {
          // Inside with(measurer), performLayout resolves as the measurer's extension on the
          // placement scope.
          it.performLayout(
              measurables,
              placeables
            )
        }
      
    }
