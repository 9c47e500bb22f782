/*
 * Constraint block that pins the thumbnail list to the parent's bottom edge and centers it
 * horizontally between start and end.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.constraintlayout.compose.ConstrainScope

internal object ListBottomConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope)= with(constrainAs) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
