/*
 * Shows the app's navigation host once the main activity state has loaded, and picks the first
 * screen from whether the user is logged in. The graph is a builder lambda that registers the
 * core, login, profile, driver inspection, vehicle and drivers destinations. It wires every screen
 * callback to a navigation extension on the single NavController held by AppState, so all moves
 * between screens go through that one back stack. The lambda is remembered and then handed to
 * NavHost, so recomposition reuses the same graph definition.
 */
package com.melnotia.simorgh.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.navOptions
import com.melnotia.simorgh.MainActivityUiState
import com.melnotia.simorgh.core.ui.navigation.coreScreen
import com.melnotia.simorgh.core.ui.navigation.navigateToDisclaimerScreen
import com.melnotia.simorgh.core.ui.navigation.navigateToSupportScreen
import com.melnotia.simorgh.core.ui.navigation.navigateToVersionInfoScreen
import com.melnotia.simorgh.feature.navigation.CurrentDriverInspectionRoute
import com.melnotia.simorgh.feature.navigation.ProfileEditRoute
import com.melnotia.simorgh.feature.navigation.ProfileRoute
import com.melnotia.simorgh.feature.navigation.driverInspectionScreens
import com.melnotia.simorgh.feature.navigation.driversScreens
import com.melnotia.simorgh.feature.navigation.myVehicleScreen
import com.melnotia.simorgh.feature.navigation.navigateProfileImageEditScreen
import com.melnotia.simorgh.feature.navigation.navigateToAddNewOneTicketsScreen
import com.melnotia.simorgh.feature.navigation.navigateToArchivedDriverInspectionDetailsScreen
import com.melnotia.simorgh.feature.navigation.navigateToCreateNewOneDriverInspection
import com.melnotia.simorgh.feature.navigation.navigateToCurrentDriverInspectionScreen
import com.melnotia.simorgh.feature.navigation.navigateToDarkModeScreen
import com.melnotia.simorgh.feature.navigation.navigateToLogOutDialogScreen
import com.melnotia.simorgh.feature.navigation.navigateToMyCurrentDriverInspectionCheckListScreen
import com.melnotia.simorgh.feature.navigation.navigateToMyTicketsScreen
import com.melnotia.simorgh.feature.navigation.navigateToProfileEditScreen
import com.melnotia.simorgh.feature.navigation.navigateToProfileRoute
import com.melnotia.simorgh.feature.navigation.navigateToRefreshTokensScreen
import com.melnotia.simorgh.feature.navigation.profileScreen
import com.melnotia.simorgh.login.navigation.LoginByPhoneNumberRoute
import com.melnotia.simorgh.login.navigation.doLogoutUser
import com.melnotia.simorgh.login.navigation.loginScreens
import com.melnotia.simorgh.login.navigation.navigateToLoginByPhoneNumber
import com.melnotia.simorgh.login.navigation.navigateToLoginByUserName
import com.melnotia.simorgh.login.navigation.navigateToOtpVerificationScreen
import com.melnotia.simorgh.login.navigation.navigateToSignUpScreen
import com.melnotia.simorgh.ui.AppState
import timber.log.Timber

/**
 * Recomposes whenever the collected UI state changes, and each time re-evaluates which branch to
 * render and which start destination to pass.
 */
@Composable
fun SimorghNavHost(appState: AppState, modifier: Modifier = Modifier) {
    // The context is both passed to coreScreen and used as a key of the remembered graph, so a new
    // context rebuilds the graph lambda.
    val context = LocalContext.current
    val navController = appState.navController
    // Collection is lifecycle-aware: it pauses while the lifecycle is below STARTED and resumes
    // with the latest value, which then triggers recomposition.
    val uiSate by appState.mainActivityUiState.collectAsStateWithLifecycle()

    // While loading, nothing is composed, so no NavHost or back stack exists until the state
    // becomes Success.
    when (uiSate) {
        is MainActivityUiState.Loading -> {} // show blank screen
        is MainActivityUiState.Success -> {
            // The explicit cast is needed because a delegated property such as this one cannot be
            // smart-cast by the compiler, even inside the matching branch.
            Timber.d("MainActivityUiState userData: ${(uiSate as MainActivityUiState.Success).userData}")
            // A logged-in user starts on the current inspection screen, and any other value starts
            // on phone-number login. For example, userIsLogin = true yields
            // CurrentDriverInspectionRoute::class, and false yields
            // LoginByPhoneNumberRoute::class. NavHost accepts the route class as a type-safe start
            // destination.
            val startDestination =
                when ((uiSate as MainActivityUiState.Success).userData.userIsLogin) {
                    true -> CurrentDriverInspectionRoute::class
                    else -> LoginByPhoneNumberRoute::class
                }
            // Keyed only on navController and context, so the lambda is built once and reused
            // across recompositions. startDestination is not captured inside it, because it goes
            // straight to NavHost.
            val graph: (NavGraphBuilder.() -> Unit) =
                remember<NavGraphBuilder.() -> Unit>(navController, context
                ) {
                    {
                        // Core screens receive the context directly. After logout confirmation
                        // they hand control to doLogoutUser on the same controller.
                        coreScreen(
                            context = context,
                            navigateUp = navController::navigateUp,
                            onDisclaimerAccepted = {
                                navController.navigateToCurrentDriverInspectionScreen(
                                    navOptions {
                                        // Removes the existing CurrentDriverInspectionRoute entry
                                        // and every entry above it, so a fresh one loads the
                                        // profile that now holds the signature.
                                        popUpTo(CurrentDriverInspectionRoute) {
                                            inclusive = true
                                        }
                                    },
                                )
                            },
                            onConfirmLogOut = navController::doLogoutUser,
                            navigateToMyTicketsScreen = navController::navigateToMyTicketsScreen,
                        )
                        // After a login succeeds, the inspection screen is pushed with no
                        // navOptions, so the login entries stay below it. The support screen here
                        // is always opened with the argument false.
                        loginScreens(
                            navigateToOtpVerificationScreen = navController::navigateToOtpVerificationScreen,
                            navigateToSignUpScreen = navController::navigateToSignUpScreen,
                            onNavigateLoginByUserName = navController::navigateToLoginByUserName,
                            navigateToLoginByPhoneNumberScreen = navController::navigateToLoginByPhoneNumber,
                            navigateToTechnicalInspectionScreen = navController::navigateToCurrentDriverInspectionScreen,
                            navigateUp = navController::navigateUp,
                            navigateToSupportScreen = { navController.navigateToSupportScreen(false) },
                            navigateToVersionInfo = navController::navigateToVersionInfoScreen,
                        )
                        // Two edit-screen callbacks exist: navigateProfileEditScreen pushes
                        // normally, while navigateToProfileEditScreen replaces the existing edit
                        // entry. Logout confirmation and the log-out dialog are reachable from
                        // here as well as from core and inspection screens.
                        profileScreen(
                            navigateUp = navController::navigateUp,
                            onConfirmLogOut = navController::doLogoutUser,
                            navigateToLogOutDialogScreen = navController::navigateToLogOutDialogScreen,
                            navigateDarkModeScreen = navController::navigateToDarkModeScreen,
                            navigateProfileEditScreen = navController::navigateToProfileEditScreen,
                            navigateToSupportScreen = navController::navigateToSupportScreen,
                            navigateToRefreshTokensScreen = navController::navigateToRefreshTokensScreen,
                            navigateToVersionInfoScreen = navController::navigateToVersionInfoScreen,
                            navigateProfileImageEditScreen = navController::navigateProfileImageEditScreen,
                            // After a new photo the sheet and the screen under it are replaced by a
                            // fresh copy of that screen, which loads the new photo.
                            navigateToProfileRootScreen = {
                                navController.navigateToProfileRoute(
                                    navOptions { popUpTo(ProfileRoute) { inclusive = true } },
                                )
                            },
                            navigateToProfileEditScreen = {
                                navController.navigate(
                                    ProfileEditRoute,
                                    navOptions { popUpTo(ProfileEditRoute) { inclusive = true } },
                                )
                            },
                            navigateToDisclaimerScreen = navController::navigateToDisclaimerScreen,
                            navigateToMyTicketsScreen = navController::navigateToMyTicketsScreen,
                            navigateToAddNewOneTicketsScreen = navController::navigateToAddNewOneTicketsScreen,
                        )
                        // Inspection screens get plain pushes for the checklist, archived details
                        // and creation screens. Only the return to the current inspection uses
                        // custom options.
                        driverInspectionScreens(
                            navigateUp = navController::navigateUp,
                            navigateToMyCurrentDriverInspectionCheckListScreen = navController::navigateToMyCurrentDriverInspectionCheckListScreen,
                            navigateToArchivedTechnicalInspectionDetailsScreen = navController::navigateToArchivedDriverInspectionDetailsScreen,
                            navigateToCurrentTechnicalInspectionScreen = {
                                navController.navigateToCurrentDriverInspectionScreen(
                                    navOptions {
                                        // Returning to the inspection screen clears everything
                                        // stacked above it and reuses the entry itself.
                                        popUpTo(CurrentDriverInspectionRoute) {
                                            // With inclusive false the inspection entry itself
                                            // survives the pop, and only the entries above it are
                                            // removed.
                                            inclusive = false
                                        }
                                        // launchSingleTop stops a second inspection entry being
                                        // pushed onto the surviving one. For example, [Inspection,
                                        // CheckList, Details] becomes [Inspection], not
                                        // [Inspection, Inspection].
                                        launchSingleTop = true
                                    },
                                )
                            },
                            navigateToDisclaimer = navController::navigateToDisclaimerScreen,
                            navigateToSupportScreen = navController::navigateToSupportScreen,
                            navigateToLogOutDialogScreen = navController::navigateToLogOutDialogScreen,
                            navigateToCreateNewOneDriverInspection = navController::navigateToCreateNewOneDriverInspection,
                        )
                        // The vehicle screen exposes only the log-out dialog and the support
                        // screen as outgoing navigation.
                        myVehicleScreen(
                            navigateToLogOutDialogScreen = navController::navigateToLogOutDialogScreen,
                            navigateToSupportScreen = navController::navigateToSupportScreen,
                        )
                        // Drivers destinations are registered without any callbacks passed from
                        // here.
                        driversScreens()
                    }
                }.also {
                    // NavHost is composed inside also, so it runs on every recomposition of this
                    // branch with the same remembered builder. It constructs the graph from that
                    // builder and opens the chosen start destination.
                    NavHost(
                        navController = navController,
                        startDestination = startDestination,
                        modifier = modifier,
                        builder = it,
                    )
                }
        }
    }
}
