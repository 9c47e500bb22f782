/*
 * Passes a chip's index through to the inspection-status callback without changing it.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

internal class StatusIndexChangeHandler(
    private val changeInspectionStatus: (Int) -> Unit
): (Int) -> Unit {
    override fun invoke(index: Int) {
        changeInspectionStatus(index)
    }
}
