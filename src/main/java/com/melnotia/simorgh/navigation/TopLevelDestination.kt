/*
 * Lists the four top-level screens of the app. Each entry pairs a filled and an outlined drawable,
 * a label string and a title string with the route class used to detect and navigate to that
 * screen. The entry order follows declaration order, which AppState reuses both for
 * topLevelDestinations and for its first-match lookup of the current screen.
 */
package com.melnotia.simorgh.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnotia.simorgh.drivers.app.R
import com.melnotia.simorgh.feature.navigation.ArchivedDriverInspectionRoute
import com.melnotia.simorgh.feature.navigation.CurrentDriverInspectionRoute
import com.melnotia.simorgh.feature.navigation.MyVehiclesRoute
import com.melnotia.simorgh.feature.navigation.ProfileRoute
import kotlin.reflect.KClass
import com.melnotia.simorgh.drivers.core.R as CoreR

/**
 * Type for the top level destinations in the application.
 */
enum class TopLevelDestination(
    @DrawableRes val selectedIcon: Int,

    @DrawableRes val unselectedIcon: Int,
    @StringRes val iconTextId: Int,
    @StringRes val titleTextId: Int,
    val route: KClass<*>,
    val baseRoute: KClass<*> = route,
) {

    /**
     * Like every entry here, this one uses the same string for its icon label and its title, and
     * leaves baseRoute equal to route.
     */
    CurrentTechnicalInspection(
        selectedIcon = R.drawable.fill_ic_driver_current_inspection,
        unselectedIcon = R.drawable.outline_ic_driver_current_inspection,
        iconTextId = CoreR.string.bottom_nav_title_technical_inspection,
        titleTextId = CoreR.string.bottom_nav_title_technical_inspection,
        route = CurrentDriverInspectionRoute::class,
    ),

    /**
     * When AppState resolves the current top-level destination, hasRoute checks the current
     * destination against this route class.
     */
    ArchivedTechnicalInspection(
        selectedIcon = R.drawable.fill_archive,
        unselectedIcon = R.drawable.outline_archive,
        iconTextId = CoreR.string.bottom_nav_title_technical_inspection_archived,
        titleTextId = CoreR.string.bottom_nav_title_technical_inspection_archived,
        route = ArchivedDriverInspectionRoute::class,
    ),

    /**
     * Icons come from the app module's R, while the strings come from the core module's R,
     * imported as CoreR.
     */
    VehicleList(
        selectedIcon = R.drawable.filled_ic_vehilce_list,
        unselectedIcon = R.drawable.outline_ic_vehilce_list,
        iconTextId = CoreR.string.bottom_nav_title_vehicle_list,
        titleTextId = CoreR.string.bottom_nav_title_vehicle_list,
        route = MyVehiclesRoute::class,
    ),

    /**
     * Profile is the last entry, so the firstOrNull lookup in AppState checks it last.
     */
    Profile(
        selectedIcon = R.drawable.fill_profile,
        unselectedIcon = R.drawable.outline_profile,
        iconTextId = CoreR.string.bottom_nav_title_profile,
        titleTextId = CoreR.string.bottom_nav_title_profile,
        route = ProfileRoute::class,
    )


}
