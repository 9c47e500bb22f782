/*
 * Constrains a composable to the vertical gap between the header and the call-by-phone element.
 */
package com.melnotia.simorgh.core.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TechnicalIssueHeaderCallByPhoneConstraints(
    private val header: ConstrainedLayoutReference,
    private val callByPhone: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(header.bottom)
        constrainAs.bottom.linkTo(callByPhone.top)
        // fillToConstraints makes the height span from the header's bottom to callByPhone's top,
        // so the height follows that gap.
        constrainAs.height = Dimension.fillToConstraints
    }
}
