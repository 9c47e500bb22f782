/*
 * Wraps a Measurer2 layout pass as a placement lambda that, when invoked with a placement scope,
 * runs performLayout over the stored measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.melnotia.simorgh.login.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Any, Placeable?>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(
                measurables,
                placeableMap.entries
                    .mapNotNull { (key, placeable) ->
                        if (key is Measurable && placeable != null) key to placeable else null
                    }
                    .toMap(mutableMapOf<Measurable, Placeable>()),
            )
        }
    }
}
