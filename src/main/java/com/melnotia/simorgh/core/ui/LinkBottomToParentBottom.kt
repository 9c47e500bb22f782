/*
 * Constraint lambda that pins a composable's bottom edge to its parent's bottom edge.
 */
package com.melnotia.simorgh.core.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object LinkBottomToParentBottom : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.apply {
            bottom.linkTo(parent.bottom)
        }
    }
}
