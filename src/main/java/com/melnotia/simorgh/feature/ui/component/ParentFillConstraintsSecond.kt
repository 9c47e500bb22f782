/*
 * Links top, bottom, start and end to the parent's matching edges, exactly as
 * ParentFillConstraints does; no dimension is set, so the size stays at the default.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentFillConstraintsSecond : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top)
        constraints.bottom.linkTo(constraints.parent.bottom)
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
    }
}
