/*
 * Adds NavController helpers that push the core routes (support, forced update, disclaimer,
 * version info), and a NavGraphBuilder extension that registers a destination for each of those
 * routes. Each destination reads its arguments back from the back stack entry with toRoute and
 * passes them, along with the caller's callbacks, to its screen. Outward actions such as store
 * links, downloads, dialling and chat become intents started on the supplied context. coreScreen
 * has to run inside the host's graph builder before any of these helpers navigate; otherwise the
 * routes are not registered.
 */
package com.melnotia.simorgh.core.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.melnotia.simorgh.core.ui.DisclaimerScreen
import com.melnotia.simorgh.core.ui.ForceUpdateScreen
import com.melnotia.simorgh.core.ui.TechnicalIssueScreen
import com.melnotia.simorgh.core.ui.VersionInfoScreen
import com.melnotia.simorgh.drivers.core.R
import kotlin.reflect.typeOf
import timber.log.Timber

/**
 * Pushes the support route on top of the current stack. The flag defaults to true and reaches
 * TechnicalIssueScreen as isUserLogin.
 */
fun NavController.navigateToSupportScreen(isUserLogin: Boolean = true){
    Timber.d("navigateToSupportScreen")
    navigate(
        TechnicalIssueRoute(isUserLogin)
    )
}

fun NavController.navigateToForceUpdateScreen() {
    navigate(
        route = ForceUpdateRoute,
        navOptions = navOptions {
            // The whole graph is popped, so no earlier screen stays under this one for Back to
            // return to.
            popUpTo(graph.id) { inclusive = true }
            // If this route is already on top, a repeated call reuses that entry instead of
            // stacking a second copy.
            launchSingleTop = true
        }
    )
}

/**
 * The caller's options are passed through unchanged; null keeps the default navigation behaviour.
 */
fun NavController.navigateToDisclaimerScreen(hasDisclaimer: Boolean, navOptions: NavOptions? = null) {
    navigate(route = DisclaimerRoute(hasDisclaimer), navOptions = navOptions)
}

/**
 * The flag defaults to false and is forwarded unchanged to VersionInfoScreen.
 */
fun NavController.navigateToVersionInfoScreen(isFirstTimeShow: Boolean = false){
    Timber.d("navigateToVersionInfoScreen")
    navigate(
        VersionInfoRoute(isFirstTimeShow)
    )
}

/**
 * Every outward action in these destinations starts its activity on this context. navigateUp,
 * onConfirmLogOut and the tickets callback are handed straight to the screens.
 */
fun NavGraphBuilder.coreScreen(
    context: Context,
    navigateUp: () -> Unit,
    onDisclaimerAccepted: () -> Unit,
    onConfirmLogOut: () -> Unit,
    navigateToMyTicketsScreen: () -> Unit
) {
    composable<ForceUpdateRoute> {
        ForceUpdateScreen(
            bazarDownload = {
                try {
                    // setPackage restricts the intent to one store app. If that app is missing,
                    // startActivity throws ActivityNotFoundException, and the catch below opens
                    // the same listing as a web page.
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = ("bazaar://details?id=com.melnotia.simorgh.drivers").toUri()
                        setPackage("com.farsitel.bazaar")
                    }
                    context.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        "https://cafebazaar.ir/app/com.melnotia.simorgh.drivers/".toUri()
                    )
                    context.startActivity(intent)
                }
            },
            directDownload = {
                val intent = Intent(
                    Intent.ACTION_VIEW, "https://api.driverapp.example/identity/api/APK/Download?APKType=2".toUri()
                )
                context.startActivity(intent)
            }
        )
    }

    // The typeMap maps Boolean to BoolType for the isUserLogin field, which toRoute then reads
    // back.
    composable<TechnicalIssueRoute>(
        typeMap = mapOf(typeOf<Boolean>() to NavType.BoolType)
    ) { navBackStackEntry ->
        val userLogin = navBackStackEntry.toRoute<TechnicalIssueRoute>().isUserLogin
        TechnicalIssueScreen(
            navigateUp = navigateUp,
            callOnPhoneSupport = {
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // The number comes from a string resource with a tel: prefix. ACTION_DIAL
                    // opens the dialer with the number filled in but does not place the call.
                    intent.data = ("tel:" + context.getString(R.string.support_phone_number)).toUri()
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Without a dialer the failure is only logged, so the tap has no visible
                    // effect.
                    Timber.Forest.tag("SupportScreen Graph").e(e)
                }
            },
            callOnWhatsappSupport = {
                try {
                    val uri: Uri = "https://wa.me/15555550100".toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Pinning the package means any failure, not just a missing app, falls through
                    // to the catch below.
                    intent.setPackage("com.whatsapp")
                    context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // The first fallback tries the market: scheme. If no app handles it, the
                    // listing opens as a web URL.
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW, "market://details?id=com.whatsapp".toUri()
                        )
                        context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=com.whatsapp".toUri()
                        )
                        context.startActivity(intent)
                    }
                }
            },
            callOnLineSupport = {
                val intent = Intent(
                    Intent.ACTION_VIEW, "https://widget.raychat.io/RAYCHAT_WIDGET_ID".toUri()
                )
                context.startActivity(intent)
            },
            navigateToMyTicketsScreen = navigateToMyTicketsScreen,
            onConfirmLogOut = onConfirmLogOut,
            isUserLogin = userLogin
        )
    }

    composable<DisclaimerRoute>(
        typeMap = mapOf(typeOf<String>() to NavType.BoolType)
    ) {navBackStackEntry ->
        val hasDisclaimer = navBackStackEntry.toRoute<DisclaimerRoute>().hasDisclaimer
        // hasDisclaimer comes from the route decoded from the back stack entry.
        DisclaimerScreen(
            onDisclaimerAccepted = onDisclaimerAccepted,
            onConfirmLogOut = onConfirmLogOut,
            navigateUp = navigateUp,
            hasDisclaimer = hasDisclaimer
        )
    }

    // No typeMap is passed here, so the Boolean field relies on the library's built-in argument
    // types.
    composable<VersionInfoRoute> { navBackStackEntry ->
        val isFirstTimeShow = navBackStackEntry.toRoute<VersionInfoRoute>().isFirstTimeShow
        // Unlike the forced-update screen, the store link here opens a web URL directly, with no
        // package restriction and no fallback.
        VersionInfoScreen(
            navigateUp = navigateUp,
            directDownload = {
                val intent =
                    Intent(Intent.ACTION_VIEW, "https://api.driverapp.example/identity/api/APK/Download?APKType=2".toUri())
                context.startActivity(intent)
            },
            bazarDownload = {
                val intent = Intent(
                    Intent.ACTION_VIEW, "https://cafebazaar.ir/app/com.melnotia.simorgh.drivers".toUri()
                )
                context.startActivity(intent)
            },
            isFirstTimeShow = isFirstTimeShow
        )
    }
}
