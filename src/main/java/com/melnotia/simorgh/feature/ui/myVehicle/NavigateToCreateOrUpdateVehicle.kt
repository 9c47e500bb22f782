/*
 * Wraps a navigation callback as a Function0 object; each invoke forwards to the stored lambda.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

internal class NavigateToCreateOrUpdateVehicle(
    private val navigateToCreateOrUpdateVehicle: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        navigateToCreateOrUpdateVehicle()
    }

}
