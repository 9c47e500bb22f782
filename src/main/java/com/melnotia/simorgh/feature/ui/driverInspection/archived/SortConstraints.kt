/*
 * Constraint block that places a child directly before the sort reference, with its end against
 * the sort's start and no margin, centred vertically by linking both top and bottom to the parent.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SortConstraints(
    private val sort: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(sort.start)
            top.linkTo(constrainScope.parent.top)
            bottom.linkTo(constrainScope.parent.bottom)
        }
    }
}
