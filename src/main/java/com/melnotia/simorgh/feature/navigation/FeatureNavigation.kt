/*
 * Provides navigation for the profile feature. The NavController extension functions log a debug
 * message and push type-safe route objects. profileScreen registers one composable or dialog
 * destination per route and binds each screen's callbacks to lambdas supplied by the caller.
 * ProfileEditImageRoute is the only route built here with an argument: a flag set at navigation
 * time and read back inside its destination.
 */
package com.melnotia.simorgh.feature.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.melnotia.simorgh.feature.ui.userProfile.LogOutUserBottomSheetDialog
import com.melnotia.simorgh.feature.ui.userProfile.MyRefreshTokensScreen
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileEditScreen
import com.melnotia.simorgh.feature.ui.userProfile.UserProfileRootScreen
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.DarkModeBottomSheetDialog
import com.melnotia.simorgh.feature.ui.userProfile.dialogs.ProfileImageSelectBottomSheetScreenDialog
import com.melnotia.simorgh.feature.ui.userProfile.tickets.AddNewOneTicketScreen
import com.melnotia.simorgh.feature.ui.userProfile.tickets.MyTicketsScreen
import timber.log.Timber

/**
 * Like most helpers below, this logs and then pushes the route on top of the current back stack
 * with default options.
 */
fun NavController.navigateToLogOutDialogScreen() {
    Timber.d("navigateToLogOutDialogScreen")
    navigate(route = LogOutRoute)
}

fun NavController.navigateToDarkModeScreen() {
    Timber.d("navigateDarkModeScreen")
    navigate(route = DarkModeRoute)
}

fun NavController.navigateToProfileEditScreen() {
    Timber.d("navigateProfileEditScreen")
    navigate(route = ProfileEditRoute)
}

/**
 * The flag travels inside the route, so the dialog can recover it later from its back stack entry.
 * The default false matches the call made from the root profile screen.
 */
fun NavController.navigateProfileImageEditScreen(
    isCallFromProfileEditScreen: Boolean = false,
) {
    Timber.d("navigateProfileEditScreen")
    navigate(route = ProfileEditImageRoute(isCallFromProfileEditScreen = isCallFromProfileEditScreen))
}

/**
 * Unlike the other helpers, this one forwards optional NavOptions instead of logging. Null keeps
 * default push behaviour.
 */
fun NavController.navigateToProfileRoute(navOptions: NavOptions? = null) =
    this.navigate(ProfileRoute, navOptions)

fun NavController.navigateToRefreshTokensScreen() {
    Timber.d("navigateToRefreshTokensScreen")
    navigate(route = CurrentRefreshTokensRoute)
}

/**
 * popUpTo with inclusive removes an existing tickets entry and everything above it before pushing.
 * For example, the stack Profile, MyTickets, AddNewOneTicket becomes Profile, MyTickets.
 */
fun NavController.navigateToMyTicketsScreen() {
    Timber.d("navigateToMyTicketsScreen")
    navigate(route = MyTicketsRoute, navOptions = navOptions {
        // Replace an existing tickets screen instead of stacking another one on top
        popUpTo(MyTicketsRoute) {
            inclusive = true
        }
    })
}

fun NavController.navigateToAddNewOneTicketsScreen() {
    Timber.d("navigateToAddNewOneTicketsScreen")
    navigate(route = AddNewOneTicketRoute)
}

/**
 * Most callbacks are passed straight through to the screens. The exception is
 * navigateProfileImageEditScreen, which is fixed to false from the root screen and true from the
 * edit screen.
 */
fun NavGraphBuilder.profileScreen(
    navigateUp: () -> Unit,
    onConfirmLogOut: () -> Unit,

    navigateToLogOutDialogScreen: () -> Unit,
    navigateDarkModeScreen: () -> Unit,
    navigateProfileEditScreen: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToRefreshTokensScreen: () -> Unit,
    navigateToVersionInfoScreen: () -> Unit,
    navigateProfileImageEditScreen: (Boolean) -> Unit,
    navigateToProfileRootScreen: () -> Unit,
    navigateToProfileEditScreen: () -> Unit,
    navigateToDisclaimerScreen: (isAgreementAccepted: Boolean) -> Unit,
    navigateToMyTicketsScreen: () -> Unit,
    navigateToAddNewOneTicketsScreen: () -> Unit,
) {
    composable<ProfileRoute> {
        UserProfileRootScreen(
            onLogOut = onConfirmLogOut,
            onShowLogOutDialog = navigateToLogOutDialogScreen,
            onNavigateToDarkModeScreen = navigateDarkModeScreen,
            onNavigateToProfileEditScreen = navigateProfileEditScreen,
            onNavigateToSupport = navigateToSupportScreen,
            onNavigateToRefreshTokensScreen = navigateToRefreshTokensScreen,
            onNavigateToVersionInfoScreen = navigateToVersionInfoScreen,
            onNavigateToEditImageScreen = {
                navigateProfileImageEditScreen(false)
            },
            onNavigateToDisclaimerScreen = navigateToDisclaimerScreen
        )
    }

    composable<ProfileEditRoute> {
        UserProfileEditScreen(
            onConfirmLogOut = onConfirmLogOut,
            navigateProfileImageEditScreen = {
                navigateProfileImageEditScreen(true)
            },
            navigateUp = navigateUp,
        )
    }

    composable<CurrentRefreshTokensRoute> {
        MyRefreshTokensScreen(
            navigateUp = navigateUp,
            navigateToLogOutDialogScreen = onConfirmLogOut
        )
    }

    // Dialog destinations draw over the previous destination, which stays on the back stack, so
    // navigateUp simply pops the dialog to dismiss it.
    dialog<LogOutRoute> {
        LogOutUserBottomSheetDialog(
            onConfirmClicked = onConfirmLogOut,
            onDismissDialog = navigateUp,
        )
    }

    dialog<DarkModeRoute> {
        DarkModeBottomSheetDialog(
            onDismissDialog = navigateUp
        )
    }

    // toRoute decodes the arguments stored in this entry, returning the flag given to
    // navigateProfileImageEditScreen. The dialog receives both return targets along with it.
    dialog<ProfileEditImageRoute> { backStackEntry ->
        ProfileImageSelectBottomSheetScreenDialog(
            isCallFromProfileEditScreen =
                backStackEntry.toRoute<ProfileEditImageRoute>().isCallFromProfileEditScreen,
            onDismissDialog = navigateUp,
            navigateToProfileRootScreen = navigateToProfileRootScreen,
            navigateToProfileEditScreen = navigateToProfileEditScreen,
        )
    }

    composable<MyTicketsRoute> {
        MyTicketsScreen(
            navigateUp = navigateUp,
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            navigateToAddNewOneTicketsScreen = navigateToAddNewOneTicketsScreen
        )
    }

    // After a ticket is added, navigateToMyTicketsScreen replaces the existing tickets entry
    // instead of stacking a duplicate.
    composable<AddNewOneTicketRoute> {
        AddNewOneTicketScreen(
            navigateUp = navigateUp,
            navigateToMyTicketsScreen = navigateToMyTicketsScreen
        )
    }
}
