/*
 * Registers MyVehiclesRoute in a navigation graph and adds a NavController helper to reach it. The
 * caller supplies two navigation callbacks, which are forwarded unchanged to MyVehiclesScreen.
 */
package com.melnotia.simorgh.feature.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

import com.melnotia.simorgh.feature.ui.myVehicle.MyVehiclesScreen

fun NavController.navigateToMyVehiclesRoute(navOptions: NavOptions? = null) =
    navigate(MyVehiclesRoute, navOptions)

fun NavGraphBuilder.myVehicleScreen(
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToSupportScreen: () -> Unit,
) {
    // The route type alone keys this destination, and it carries no arguments.
    composable<MyVehiclesRoute> {
        MyVehiclesScreen(
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            navigateToSupportScreen = navigateToSupportScreen,
        )
    }
}
