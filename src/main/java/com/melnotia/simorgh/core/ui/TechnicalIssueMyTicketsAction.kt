/*
 * Wraps navigation to the tickets screen as a plain no-argument action.
 */
package com.melnotia.simorgh.core.ui

private class TechnicalIssueMyTicketsAction(
    private val navigateToMyTicketsScreen: () -> Unit
) : () -> Unit {
    override fun invoke() {
        navigateToMyTicketsScreen()
    }
}
