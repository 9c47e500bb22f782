/*
 * Wraps the status-change callback in a Function1 instance that forwards the Int it receives
 * unchanged.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import kotlin.Unit

internal class MyCurrentDriverInspectionStatusAction(
    private val changeInspectionStatus: (Int) -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        this.changeInspectionStatus.invoke(p1)
    }
}
