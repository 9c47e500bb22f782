/*
 * Function object that passes the received id string unchanged to the wrapped check-list
 * navigation callback.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

internal class NavigateToCheckListAction(private val navigateToMyCurrentDriverInspectionCheckListScreen: (String)->Unit) :
    (String) -> Unit {
    override fun invoke(id: String) {
        navigateToMyCurrentDriverInspectionCheckListScreen.invoke(id)
    }
}
