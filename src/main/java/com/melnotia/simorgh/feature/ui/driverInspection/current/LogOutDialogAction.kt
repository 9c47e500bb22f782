/*
 * Function object that forwards each call to the wrapped logout-dialog callback.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

internal class LogOutDialogAction(private val navigateToLogOutDialogScreen: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        navigateToLogOutDialogScreen.invoke()
    }

}
