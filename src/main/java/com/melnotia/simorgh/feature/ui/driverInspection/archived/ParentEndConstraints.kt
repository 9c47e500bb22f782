/*
 * Singleton constraint block that pins a child to the parent's end edge and centres it vertically
 * by linking both top and bottom to the parent.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.constraintlayout.compose.ConstrainScope

private object ParentEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(constrainScope.parent.end)
            top.linkTo(constrainScope.parent.top)
            bottom.linkTo(constrainScope.parent.bottom)
        }
    }
}
