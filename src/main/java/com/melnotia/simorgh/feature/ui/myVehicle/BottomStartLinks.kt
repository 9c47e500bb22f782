/*
 * Pins a ConstraintLayout child to its parent's bottom-start corner, so it can be passed wherever
 * a ConstrainScope lambda is expected.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BottomStartLinks : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Start follows layout direction, so this flips sides in right-to-left layouts.
            bottom.linkTo(parent.bottom, 22.dp)
            start.linkTo(parent.start, 20.dp)
        }
    }

}
