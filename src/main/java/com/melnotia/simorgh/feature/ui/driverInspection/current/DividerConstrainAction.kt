/*
 * Constraint block for the filter row. It stretches from the parent's start to 16 dp before the
 * divider and is pinned to the parent's top and bottom.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DividerConstrainAction(
    private val divider: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(divider.start, margin=16.dp)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
        // fillToConstraints makes the width follow the start and end links instead of the
        // content's own width.
        it.width = Dimension.Companion.fillToConstraints
    }
}
