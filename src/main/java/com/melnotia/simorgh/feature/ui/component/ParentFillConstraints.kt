/*
 * Links all four edges of a composable to the matching edges of its parent; no dimension is set,
 * so its size stays at the default.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentFillConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top)
        constraints.bottom.linkTo(constraints.parent.bottom)
        constraints.start.linkTo(constraints.parent.start)
        constraints.end.linkTo(constraints.parent.end)
    }
}
