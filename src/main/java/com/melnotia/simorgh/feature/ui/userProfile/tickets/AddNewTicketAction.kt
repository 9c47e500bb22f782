/*
 * Exposes a navigation callback as a function object that simply forwards invocation.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

internal class AddNewTicketAction(private val navigateToAddNewOneTicketsScreen: () -> Unit) : () -> Unit {
    override fun invoke() {
        navigateToAddNewOneTicketsScreen()
    }
}
