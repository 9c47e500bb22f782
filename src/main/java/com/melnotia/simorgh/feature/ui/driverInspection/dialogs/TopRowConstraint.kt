/*
 * Constraint block that pins the close-button row to the parent's top edge, linked from the
 * parent's start to its end.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.constraintlayout.compose.ConstrainScope

internal object TopRowConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
