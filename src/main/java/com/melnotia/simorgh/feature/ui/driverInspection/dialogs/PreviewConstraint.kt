/*
 * Constraint block that fits the preview vertically between the top row and the thumbnail list,
 * and spans it across the parent horizontally.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PreviewConstraint(
    private val topRow: ConstrainedLayoutReference,
    private val list: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(cs: ConstrainScope) {
        // The vertical edges link to the sibling references rather than to the parent, so the
        // preview takes the gap between the two bars.
        cs.top.linkTo(topRow.bottom)
        cs.bottom.linkTo(list.top)
        cs.start.linkTo(cs.parent.start)
        cs.end.linkTo(cs.parent.end)
    }
}
