/*
 * Constraint block that centers the main image vertically in the gap between the top row and the
 * thumbnail list, and horizontally across the parent.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Both references must belong to the same ConstraintLayout as the constrained image.
 */
internal class ImageConstraint(
    private val topRow: ConstrainedLayoutReference,
    private val list: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(topRow.bottom)
        bottom.linkTo(list.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
