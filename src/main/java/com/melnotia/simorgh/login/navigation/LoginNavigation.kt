/*
 * Defines the login flow's navigation. Extension functions on NavController move between
 * phone-number login, OTP verification, sign-up and username login, and loginScreens registers a
 * composable for each typed route, reading its arguments back with toRoute. The forward helpers
 * pop LoginByPhoneNumberRoute inclusively, while doLogoutUser empties the whole graph. Screens
 * never see the NavController and only call the lambdas handed to loginScreens.
 */
package com.melnotia.simorgh.login.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.melnotia.simorgh.login.ui.LoginByPhoneNumberScreen
import com.melnotia.simorgh.login.ui.LoginByUserNamePasswordScreen
import com.melnotia.simorgh.login.ui.OTPVerificationScreen
import com.melnotia.simorgh.login.ui.SignUpUserScreen
import timber.log.Timber
import kotlin.reflect.typeOf

fun NavController.navigateToLoginByPhoneNumber(phoneNumber: String? = null) {
    Timber.d("navigateToLoginByPhoneNumber $phoneNumber")
    // orEmpty turns a null phone number into an empty string, so the route always carries a
    // non-null value. The inclusive pop replaces an existing phone login entry instead of stacking
    // a second one.
    navigate(LoginByPhoneNumberRoute(phoneNumber.orEmpty()), navOptions {
        // Pop back to the phone number login route, removing it as well
        popUpTo<LoginByPhoneNumberRoute> {
            inclusive = true
        }
    })
}

fun NavController.navigateToOtpVerificationScreen(
    phoneNumber: String,
    confirmToken: String,
    remainingTimeInSeconds: Int
) {
    // Because the phone login entry is popped, Back from the OTP screen cannot reach it, so the
    // screen receives navigateToLoginByPhoneNumberScreen to go back instead. After sign-up has
    // already popped that entry, the popUpTo finds no matching entry, and sign-up stays beneath
    // the OTP screen.
    navigate(
        route = OtpVerifyRoute(phoneNumber, confirmToken, remainingTimeInSeconds),
        navOptions = navOptions {
            popUpTo<LoginByPhoneNumberRoute> {
                inclusive = true
            }
        }
    )
}

fun NavController.navigateToSignUpScreen(phoneNumber: String) {
    navigate(
        route = SignUpRoute(phoneNumber),
        navOptions = navOptions {
            popUpTo<LoginByPhoneNumberRoute> {
                inclusive = true
            }
        }
    )
}

/**
 * Without caller options, the phone login screen stays beneath this one, which is what navigateUp
 * returns to.
 */
fun NavController.navigateToLoginByUserName(navOptions: NavOptions? = null) {
    navigate(LoginByUserNameRoute, navOptions)
}

fun NavController.doLogoutUser() {
    navigate(
        route = LoginByPhoneNumberRoute(null),
        navOptions = navOptions {
            // This call runs while the options are being built, before navigate, and discards any
            // saved back stack stored under the current destination's id.
            currentDestination?.id?.let {
                clearBackStack(it)
            }
            // Removes every signed-in screen, so Back cannot return to them after logout.
            popUpTo(graph.id) {
                inclusive = true
            }
            // Keeps a single phone login entry if one is already on top.
            launchSingleTop = true
        }
    )
}

fun NavGraphBuilder.loginScreens(
    navigateToOtpVerificationScreen: (String, String, Int) -> Unit,
    navigateToSignUpScreen: (String) -> Unit,
    onNavigateLoginByUserName: () -> Unit,
    navigateToLoginByPhoneNumberScreen: (phoneNumber: String?) -> Unit,
    navigateToTechnicalInspectionScreen: () -> Unit,
    navigateUp: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToVersionInfo: () -> Unit
) {
    // The phone number arrives empty rather than null when navigateToLoginByPhoneNumber got no
    // value.
    composable<LoginByPhoneNumberRoute>(
        typeMap = mapOf(typeOf<String>() to NavType.StringType)
    ) {
        val phoneNumber = it.toRoute<LoginByPhoneNumberRoute>().phoneNumber
        // Keyed on the lambda, the wrapper is rebuilt only when navigateToSupportScreen changes,
        // so the screen gets the same reference across recompositions.
        val onNavigateToSupportScreen = remember(navigateToSupportScreen) {
            { navigateToSupportScreen() }
        }
        LoginByPhoneNumberScreen(
            navigateToOtpVerificationScreen = navigateToOtpVerificationScreen,
            navigateToLoginByUserNameScreen = onNavigateLoginByUserName,
            navigateToSignUpUserScreen = navigateToSignUpScreen,
            navigateToSupportScreen = onNavigateToSupportScreen,
            navigateToVersionInfo = navigateToVersionInfo,
            phoneNumberFromOtpVerifyScreen = phoneNumber
        )
    }

    // A map holds one entry per key, so the two String pairs become one, leaving the map with
    // String and Int.
    composable<OtpVerifyRoute>(
        typeMap = mapOf(
            typeOf<String>() to NavType.StringType,
            typeOf<String>() to NavType.StringType,
            typeOf<Int>() to NavType.IntType
        )
    ) {
        // Each toRoute call decodes a fresh OtpVerifyRoute from this entry's arguments.
        OTPVerificationScreen(
            navigateToLoginByPhoneNumberScreen = navigateToLoginByPhoneNumberScreen,
            navigateToTechnicalInspectionScreen = navigateToTechnicalInspectionScreen,
            navigateToVersionInfo = navigateToVersionInfo,
            mobileNumber = it.toRoute<OtpVerifyRoute>().phoneNumber,
            confirmToken = it.toRoute<OtpVerifyRoute>().confirmToken,
            remainingTime = it.toRoute<OtpVerifyRoute>().remainingTimeInSeconds
        )
    }

    // The route has no arguments, so no typeMap is needed.
    composable<LoginByUserNameRoute> {
        LoginByUserNamePasswordScreen(
            navigateToTechnicalInspectionScreen = navigateToTechnicalInspectionScreen,
            navigateToVersionInfo = navigateToVersionInfo,
            navigateUp = navigateUp
        )
    }

    composable<SignUpRoute>(
        typeMap = mapOf(typeOf<String>() to NavType.StringType)
    ) {
        // Passing the OTP lambda lets sign-up continue into verification.
        SignUpUserScreen(
            navigateToOtpVerificationScreen = navigateToOtpVerificationScreen,
            navigateUp = navigateUp,
            navigateToVersionInfo = navigateToVersionInfo,
            phoneNumber = it.toRoute<SignUpRoute>().phoneNumber
        )
    }
}
