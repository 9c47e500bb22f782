/*
 * Places a composable in the band from the parent's top edge to the top of the given center
 * layout, spanning the parent's full width.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AboveCenterConstraints(val centerLayout: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top, 0.dp)
        constraints.bottom.linkTo(centerLayout.top, 0.dp)
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
        // The height follows the content but may shrink to fit between the parent's top and the
        // center layout.
        constraints.height = Dimension.preferredWrapContent
    }
}
