/*
 * Stretches a composable vertically from the center layout's bottom to the dash layout's bottom,
 * spanning the parent's full width, with a wrap-content height that may shrink.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CenterToDashConstraints(
    val centerLayout: ConstrainedLayoutReference,
    val dashLayout: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(centerLayout.bottom, 0.dp)
        // This uses the dash layout's bottom edge rather than its top, so the band ends where that
        // layout ends.
        constraints.bottom.linkTo(dashLayout.bottom, 0.dp)
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
        constraints.height = Dimension.preferredWrapContent
    }
}
