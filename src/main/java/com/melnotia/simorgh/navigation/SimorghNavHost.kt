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
import com.melnotia.simorgh.core.ui.navigation.navigateToSupportScreen
import com.melnotia.simorgh.core.ui.navigation.navigateToVersionInfoScreen
import com.melnotia.simorgh.feature.navigation.CurrentDriverInspectionRoute
import com.melnotia.simorgh.feature.navigation.driverInspectionScreens
import com.melnotia.simorgh.feature.navigation.driversScreens
import com.melnotia.simorgh.feature.navigation.myVehicleScreen
import com.melnotia.simorgh.feature.navigation.navigateToCurrentDriverInspectionScreen
import com.melnotia.simorgh.feature.navigation.navigateToDarkModeScreen
import com.melnotia.simorgh.feature.navigation.navigateToLogOutDialogScreen
import com.melnotia.simorgh.feature.navigation.navigateToProfileEditScreen
import com.melnotia.simorgh.feature.navigation.navigateToRefreshTokensScreen
import com.melnotia.simorgh.feature.navigation.navigateProfileImageEditScreen
import com.melnotia.simorgh.feature.navigation.profileScreen
import com.melnotia.simorgh.login.navigation.LoginByPhoneNumberRoute
import com.melnotia.simorgh.login.navigation.doLogoutUser
import com.melnotia.simorgh.login.navigation.loginScreens
import com.melnotia.simorgh.ui.AppState
import timber.log.Timber

/**
 * Renders nothing until user data has loaded, then builds the graph with a start destination that
 * depends on whether the user is logged in.
 */
@Composable
fun SimorghNavHost(appState: AppState, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val navController = appState.navController
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background show up on return.
    val uiSate by appState.userData.collectAsStateWithLifecycle()

    when (uiSate) {
        is MainActivityUiState.Loading -> {} // show blank screen
        is MainActivityUiState.Success -> {
            // An explicit cast is needed because a property delegated with `by` cannot be
            // smart-cast inside the `is` branch.
            Timber.d("MainActivityUiState userData: ${(uiSate as MainActivityUiState.Success).userData}")
            // Logged-in users start on the current inspection screen and everyone else on phone
            // login. This is re-evaluated on every Success emission.
            val startDestination =
                when ((uiSate as MainActivityUiState.Success).userData.userIsLogin) {
                    true -> CurrentDriverInspectionRoute::class
                    else -> LoginByPhoneNumberRoute::class
                }
            // Keyed only on navController and context, so recompositions reuse the same builder
            // lambda. startDestination is not captured inside it, so it does not need to be a key.
            val graph: (NavGraphBuilder.() -> Unit) =
                remember(navController, context
                ) {
                    {
                        coreScreen(
                            context = context,
                            navigateTo = navController::navigateByRoute,
                            navigateToLoginScreen = {
                                navController.navigateToCurrentDriverInspectionScreen(
                                    navOptions {
                                        // Removes every entry above the existing
                                        // CurrentDriverInspectionRoute entry but keeps that entry
                                        // itself.
                                        popUpTo(CurrentDriverInspectionRoute) {
                                            // With true, the inspection entry itself would also be
                                            // popped.
                                            inclusive = false
                                        }
                                    },
                                )
                            },
                            doLogoutUserClick = navController::doLogoutUser,
                            navigateToUpdateAppScreen = navController::navigateToUpdateAppScreen,
                        )
                        loginScreens(
                            navigateToLogin = navController::navigateToLoginByPhoneNumberScreen,
                            navigateToVerifyPhoneScreen = navController::navigateToVerifyPhoneScreen,
                            onDriverRegisterScreenClick = navController::navigateToDriverRegisterScreen,
                            onHavePlacardScreenClick = navController::navigateToHavePlacardScreen,
                            onDoNotHavePlacardScreenClick = navController::navigateToDoNotHavePlacardScreen,
                            onDriverRegisterBackClick = { navController.navigateToCurrentDriverInspectionScreen() },
                            navigateToVersionInfoScreen = navController::navigateToVersionInfoScreen,
                            navigateToTyp = { navController.navigateToSupportScreen(false) },
                        )
                        profileScreen(
                            onAddFuelCardClick = navController::navigateToAddFuelCardScreen,
                            doLogoutUserClick = navController::doLogoutUser,
                            navigateToLogOutDialogScreen = navController::navigateToLogOutDialogScreen,
                            navigateToDarkModeScreen = navController::navigateToDarkModeScreen,
                            onProfileEditClick = navController::navigateToProfileEditScreen,
                            onFuelCardEditClick = navController::navigateToFuelCardEditScreen,
                            onChangePhoneNumberClick = navController::navigateToRefreshTokensScreen,
                            onFuelCardPaymentClick = navController::navigateFuelCardPaymentScreen,
                            onProfileImageClick = navController::navigateProfileImageEditScreen,
                            onBackClick = navController::navigateBack,
                            onTYPListItemClick = navController::navigateToSupportScreen,
                            navigateToDocumentListScreen = navController::navigateToDocumentListScreen,
                            navigateToInspectionHistoryScreen = navController::navigateToInspectionHistoryScreen,
                            navigateToNotificationScreen = navController::navigateToNotificationScreen,
                        )
                        driverInspectionScreens(
                            onCompleteResourceClick = navController::navigateToCompleteResourceScreen,
                            onDriverInspectionBackClick = navController::navigateBack,
                            onCompleteResourceResultClick = navController::navigateToCurrentDriverInspectionScreen,
                            navigateToDriverInspection = {
                                navController.navigateToCurrentDriverInspectionScreen(
                                    navOptions {
                                        // Same pop rule as in coreScreen, so returning to the
                                        // inspection screen clears everything stacked above it.
                                        popUpTo(CurrentDriverInspectionRoute) {
                                            inclusive = false
                                        }
                                    },
                                )
                            },
                            onDriverInspectionHistoryClick = navController::navigateToInspectionHistoryScreen,
                            onDriverInspectionResultHistoryBackClick = navController::navigateBack,
                            onDriverInspectionHistoryResultClick = navController::navigateToInspectionHistoryResultScreen,
                            onDriverInspectionErrorDialogBackClick = navController::navigateBack,
                            onDriverInspectionErrorDialogCurrentInspectionClick = navController::navigateToCurrentDriverInspectionScreen,
                            onPreviousInspectionResultClick = navController::navigateToInspectionHistoryResultScreen,
                        )
                        myVehicleScreen(
                            onDocumentClick = navController::navigateToDocumentListScreen,
                            onAddDocumentClick = navController::navigateToAddDocumentScreen,
                            onDocumentDetailClick = navController::navigateToDocumentDetailScreen,
                            onExportDocumentClick = navController::navigateToExportDocumentScreen,
                            onInsuranceHistoryClick = navController::navigateToInspectionHistoryScreen,
                            onInsuranceClick = navController::navigateToInsuranceScreen,
                        )
                        // Registered with no navigation callbacks.
                        driversScreens()
                    }
                }.also {
                    // Placed in `also` so NavHost receives the remembered builder rather than a
                    // new lambda on each recomposition.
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
