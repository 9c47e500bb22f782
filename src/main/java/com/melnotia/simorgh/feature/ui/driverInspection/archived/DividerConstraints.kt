/*
 * Constraint block for a child that fills the parent's height, starts at the parent's start edge
 * and ends 16dp before the divider's start edge.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class DividerConstraints(
    private val divider: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            this.start.linkTo(this.parent.start)
            this.end.linkTo(divider.start, margin = 16.dp)
            this.top.linkTo(this.parent.top)
            this.bottom.linkTo(this.parent.bottom)
        }
    }
}
