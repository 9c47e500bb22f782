/*
 * Puts a composable in the space from the given layout's bottom down to the parent's bottom,
 * spanning the parent's full width.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowBottomLayoutConstraints(val bottomLayout: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        // No height is set, so the element keeps its default height and sits between these two
        // links.
        constraints.top.linkTo(bottomLayout.bottom, 0.dp)
        constraints.bottom.linkTo(constraints.parent.bottom, 0.dp)
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
    }
}
