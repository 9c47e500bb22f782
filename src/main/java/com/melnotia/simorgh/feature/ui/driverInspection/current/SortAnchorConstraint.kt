/*
 * Constraint block that places a composable just before the given sort reference, linking its end
 * to the sort's start and its top and bottom to the parent, centering it vertically.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SortAnchorConstraint(
    private val sort: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(this.sort.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
