/*
 * Defines NavController extensions that push serializable route objects, and a NavGraphBuilder
 * extension that registers composable destinations for five of those routes. The graph builder
 * takes plain lambdas instead of a NavController, so each screen navigates only through callbacks
 * the host passes in. Routes carrying an inspection id are rebuilt from the back stack entry with
 * toRoute before the screen is composed. The checklist helper also clears the current-inspection
 * screen from the back stack.
 */
package com.melnotia.simorgh.feature.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import androidx.navigation.compose.composable
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionDetailsScreen
import com.melnotia.simorgh.feature.ui.driverInspection.archived.ArchivedDriverInspectionScreen
import com.melnotia.simorgh.feature.ui.driverInspection.current.CurrentCheckListScreen
import com.melnotia.simorgh.feature.ui.driverInspection.current.MyCurrentDriverInspectionScreen
import com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.CreateDriverInspectionScreen
import kotlin.reflect.typeOf

fun NavController.navigateToCurrentDriverInspectionScreen(navOptions: NavOptions? = null) {
    this.navigate(CurrentDriverInspectionRoute, navOptions)
}

fun NavController.navigateToMyCurrentDriverInspectionCheckListScreen(
    driverInspectionId: String,
    navOptions: NavOptions? = null
) {
    // Removes the current inspection screen from the back stack
    this.navigate(
        DriverInspectionCheckListRoute(driverInspectionId),
        navOptions {
            // With inclusive true the CurrentDriverInspectionRoute entry itself is popped too, so
            // pressing back from the checklist skips the list screen and returns to whatever lay
            // beneath it.
            popUpTo(CurrentDriverInspectionRoute) {
                inclusive = true
            }
        })
}

/**
 * checkListId may be null, and isSummaryScreenShow is passed unchanged into the route object;
 * navOptions is forwarded as given and defaults to null.
 */
fun NavController.navigateToMyCurrentDriverInspectionCheckListItemScreen(
    driverInspectionId: String,
    checkListId: String?,
    isSummaryScreenShow: Boolean,
    navOptions: NavOptions? = null
) {
    this.navigate(
        DriverInspectionCheckListItemRoute(driverInspectionId, checkListId, isSummaryScreenShow),
        navOptions
    )
}

fun NavController.navigateToCreateNewOneDriverInspection(
    navOptions: NavOptions? = null,
) {
    this.navigate(CreateNewOneDriverInspectionRoute, navOptions)
}

fun NavController.navigateToArchivedDriverInspectionScreen(navOptions: NavOptions? = null) {
    this.navigate(ArchivedDriverInspectionRoute, navOptions)
}

fun NavController.navigateToArchivedDriverInspectionDetailsScreen(
    driverInspectionId: String,
    navOptions: NavOptions? = null
) {
    this.navigate(ArchivedDriverInspectionDetailsRoute(driverInspectionId), navOptions)
}

/**
 * The caller supplies all eight callbacks and they are threaded into the matching screens; the
 * support and log-out callbacks go to every destination.
 */
fun NavGraphBuilder.driverInspectionScreens(
    navigateUp: () -> Unit,
    navigateToMyCurrentDriverInspectionCheckListScreen: (String) -> Unit,
    navigateToArchivedTechnicalInspectionDetailsScreen: (String) -> Unit,
    navigateToCurrentTechnicalInspectionScreen: () -> Unit,
    navigateToDisclaimer: (Boolean) -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToCreateNewOneDriverInspection: () -> Unit
) {
    composable<CurrentDriverInspectionRoute> { backStackEntry ->
        MyCurrentDriverInspectionScreen(
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            navigateToDisclaimer = navigateToDisclaimer,
            navigateToSupportScreen = navigateToSupportScreen,
            navigateToMyCurrentDriverInspectionCheckListScreen = navigateToMyCurrentDriverInspectionCheckListScreen,
            navigateToCreateNewOneDriverInspection = navigateToCreateNewOneDriverInspection
        )
    }
    // The typeMap pairs Kotlin String with NavType.StringType for the route's arguments; toRoute
    // then rebuilds the route object from the entry's saved arguments.
    composable<DriverInspectionCheckListRoute>(
        typeMap = mapOf(typeOf<String>() to NavType.StringType)
    ) { backStackEntry ->
        val args = backStackEntry.toRoute<DriverInspectionCheckListRoute>()
        // The !! throws a NullPointerException if the decoded id is null, so this route must be
        // built with a non-null driverInspectionId. The screen's
        // navigateToCurrentDriverInspectionScreen slot receives the
        // navigateToCurrentTechnicalInspectionScreen lambda.
        CurrentCheckListScreen(
            navigateBack = navigateUp,
            driverInspectionId = args.driverInspectionId!!,
            navigateToSupportScreen = navigateToSupportScreen,
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            navigateToCurrentDriverInspectionScreen = navigateToCurrentTechnicalInspectionScreen
        )
    }
    // navigateToMyCurrentDriverInspectionDetailsScreen receives the same String callback the
    // current-inspection screen uses to open a checklist.
    composable<CreateNewOneDriverInspectionRoute> { backStackEntry ->
        CreateDriverInspectionScreen(
            navigateUp = navigateUp,
            navigateToSupportScreen = navigateToSupportScreen,
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            navigateToMyCurrentDriverInspectionDetailsScreen = navigateToMyCurrentDriverInspectionCheckListScreen
        )
    }
    composable<ArchivedDriverInspectionRoute> { backStackEntry ->
        ArchivedDriverInspectionScreen(
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            navigateToSupportScreen = navigateToSupportScreen,
            navigateToArchivedTechnicalInspectionDetailsScreen = navigateToArchivedTechnicalInspectionDetailsScreen
        )
    }
    // Decoded the same way as the checklist route; the !! likewise needs a non-null id when
    // navigating here.
    composable<ArchivedDriverInspectionDetailsRoute>(
        typeMap = mapOf(typeOf<String>() to NavType.StringType)
    ) { backStackEntry ->
        val args = backStackEntry.toRoute<ArchivedDriverInspectionDetailsRoute>()
        ArchivedDriverInspectionDetailsScreen(
            driverInspectionId = args.driverInspectionId!!,
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            navigateToSupportScreen = navigateToSupportScreen,
            navigateUp = navigateUp
        )
    }
}
