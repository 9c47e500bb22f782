/*
 * Adapts the no-argument logout navigation callback into a class instance that simply calls it
 * when invoked.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import kotlin.Unit

internal class MyCurrentDriverInspectionLogOutAction(
    private val navigateToLogOutDialogScreen: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        this.navigateToLogOutDialogScreen.invoke()
    }
}
