/*
 * Wraps a no-argument callback in a function object whose invoke just forwards to it.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

internal class CreateNewOneDriverInspectionAction(private val navigateToCreateNewOneDriverInspection: () -> Unit):()->Unit{
    override fun invoke() {
        navigateToCreateNewOneDriverInspection.invoke()
    }

}
