/*
 * Constraint block that pins a composable to the parent's bottom edge and centers it horizontally
 * between the parent's start and end.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.constraintlayout.compose.ConstrainScope

object BottomRowConstraint : (ConstrainScope) -> Unit {

    override fun invoke(cs: ConstrainScope) {
        cs.bottom.linkTo(cs.parent.bottom)
        cs.start.linkTo(cs.parent.start)
        cs.end.linkTo(cs.parent.end)
    }
}
