/*
 * Constraint block pinning a composable to its parent's bottom-start corner, inset 22dp from the
 * bottom and 20dp from the start.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object MyTicketsConstrainScope : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(anchor = parent.bottom, margin = 22.dp)
            start.linkTo(anchor = parent.start, margin = 20.dp)
        }
    }
}
