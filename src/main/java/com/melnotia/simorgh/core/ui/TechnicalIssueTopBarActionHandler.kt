/*
 * Handles top app bar actions for this screen: NavigateUp calls navigateUp, and every other action
 * is ignored.
 */
package com.melnotia.simorgh.core.ui

import com.melnotia.simorgh.core.data.enums.TopAppBarActions

internal class TechnicalIssueTopBarActionHandler(
    private val navigateUp: () -> Unit
) : Function1<TopAppBarActions, Unit> {
    override fun invoke(action: TopAppBarActions) {
        if(action is TopAppBarActions.NavigateUp) {
            navigateUp()
        }
    }
}
