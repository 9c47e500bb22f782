/*
 * Pins a composable to the parent's top, start and end edges, and sets no bottom link.
 */
package com.melnotia.simorgh.core.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object TechnicalIssueParentConstraints : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
