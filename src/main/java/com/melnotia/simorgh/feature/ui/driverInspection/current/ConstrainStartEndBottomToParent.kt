/*
 * Attaches a ConstraintLayout child's start, end and bottom edges to the matching edges of its
 * parent, leaving its top unconstrained.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainStartEndBottomToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
