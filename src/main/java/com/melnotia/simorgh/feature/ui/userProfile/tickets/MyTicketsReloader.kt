/*
 * Function object that asks the view model to fetch the tickets again.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

internal class MyTicketsReloader(
    private val viewModel: MyTicketsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.getMyTickets()
    }
}
