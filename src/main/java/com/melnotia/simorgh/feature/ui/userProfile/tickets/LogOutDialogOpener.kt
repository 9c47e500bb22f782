/*
 * Adapts the log-out dialog navigation callback into a no-argument function object.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

internal class LogOutDialogOpener(
    private val navigateToLogOutDialogScreen: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        navigateToLogOutDialogScreen()
    }
}
