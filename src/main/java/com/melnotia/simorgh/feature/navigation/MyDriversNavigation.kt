/*
 * Pairs a NavController helper that navigates to DriverListRoute with a graph-builder extension
 * that registers a destination keyed by that route type.
 */
package com.melnotia.simorgh.feature.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable

/**
 * A null navOptions keeps the navigation library's default behavior for this move.
 */
fun NavController.navigateToDriverListRoute(navOptions: NavOptions? = null) =
    navigate(DriverListRoute, navOptions)

fun NavGraphBuilder.driversScreens() {
    composable<DriverListRoute> {
    }
}
