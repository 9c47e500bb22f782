/*
 * Wraps the refresh callback in a Function0 instance whose invoke forwards straight to it.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import kotlin.Unit

internal class MyCurrentDriverInspectionRefreshAction(
    private val refreshScreen: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        this.refreshScreen.invoke()
    }
}
