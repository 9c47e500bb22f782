/*
 * Function object whose invoke just calls the wrapped refresh callback.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

internal class RefreshScreenAction(private val refreshScreen: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        refreshScreen.invoke()
    }
}
