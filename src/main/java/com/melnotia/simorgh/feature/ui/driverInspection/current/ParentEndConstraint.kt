/*
 * Constraint block that pins a composable to its parent's end edge and centers it vertically by
 * linking its top and bottom to the parent.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.constraintlayout.compose.ConstrainScope

object ParentEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
