/*
 * Forwards only the navigate-up top app bar action to its callback.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import com.melnotia.simorgh.core.data.enums.TopAppBarActions

internal class TopAppBarNavigateUpHandler(
    private val navigateUp: () -> Unit,
) : (TopAppBarActions) -> Unit {
    override fun invoke(actions: TopAppBarActions) {
        // Any other action is ignored, and nothing is called.
        if (actions == TopAppBarActions.NavigateUp) {
            navigateUp()
        }
    }
}
