/*
 * Constraint block for Compose ConstraintLayout that pins an element 22 dp above its parent's
 * bottom and 20 dp from its parent's start.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DriverInspectionConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = 22.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 20.dp)
    }
}
