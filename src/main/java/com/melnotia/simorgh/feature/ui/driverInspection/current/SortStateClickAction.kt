/*
 * Function object that forwards each call to the changeSortState callback, for use as a click
 * handler.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

class SortStateClickAction(
    private val changeSortState: () -> Unit
) : () -> Unit {
    override fun invoke() = this.changeSortState()
}
