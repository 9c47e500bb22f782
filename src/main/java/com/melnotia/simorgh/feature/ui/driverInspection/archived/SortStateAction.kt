/*
 * Wraps a sort-state callback as a no-argument action that forwards each call.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

private class SortStateAction(
    private val changeSortState: () -> Unit
) : () -> Unit {
    override fun invoke() {
        changeSortState()
    }
}
