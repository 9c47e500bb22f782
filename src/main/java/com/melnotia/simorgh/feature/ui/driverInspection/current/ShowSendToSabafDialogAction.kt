/*
 * Wraps a no-argument callback in a class so it can serve as a function value.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

private class ShowSendToSabafDialogAction(
    private val changeStateShowSendToSabafDialog: () -> Unit
) : () -> Unit {
    override fun invoke(){ changeStateShowSendToSabafDialog() }
}
