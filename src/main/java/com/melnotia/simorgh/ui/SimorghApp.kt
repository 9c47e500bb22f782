/*
 * Builds the application's root Compose UI in two layers. The outer SimorghApp collects AppState
 * flows and reacts to them with launched effects: it reports loaded user data, sets the
 * crash-report user id, opens the release-note and forced-update screens, and turns each RXStatus
 * into a coloured snackbar. It then passes the shared SnackbarHostState and the chosen colour to
 * the inner SimorghApp. The inner one builds a Scaffold with a bottom navigation bar, a
 * right-to-left snackbar host and the nav host. Whether the bar is hidden is decided by matching
 * the last dot-separated segment of the current route against the simple class names listed below.
 */
package com.melnotia.simorgh.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.composed
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import com.microsoft.appcenter.AppCenter
import com.melnotia.simorgh.MainActivityUiState
import com.melnotia.simorgh.core.data.RXStatus
import com.melnotia.simorgh.core.data.enums.RxSnackBarStatus
import com.melnotia.simorgh.core.designSystem.FontsIranSansFamily
import com.melnotia.simorgh.core.designSystem.component.AppBackground
import com.melnotia.simorgh.core.model.prefrences.AppUpdateState
import com.melnotia.simorgh.core.ui.navigation.ChangePhoneNumberRoute
import com.melnotia.simorgh.core.ui.navigation.DisclaimerRoute
import com.melnotia.simorgh.core.ui.navigation.ForceUpdateRoute
import com.melnotia.simorgh.core.ui.navigation.TechnicalIssueRoute
import com.melnotia.simorgh.core.ui.navigation.VersionInfoRoute
import com.melnotia.simorgh.core.ui.utils.SnackBarDelegate
import com.melnotia.simorgh.core.ui.utils.RightToLeftLayout
import com.melnotia.simorgh.drivers.app.R
import com.melnotia.simorgh.feature.navigation.DriverInspectionCheckListRoute
import com.melnotia.simorgh.feature.navigation.ProfileEditRoute
import com.melnotia.simorgh.login.navigation.LoginByPhoneNumberRoute
import com.melnotia.simorgh.login.navigation.LoginByUserNameRoute
import com.melnotia.simorgh.login.navigation.OtpVerifyRoute
import com.melnotia.simorgh.login.navigation.SignUpRoute
import com.melnotia.simorgh.navigation.SimorghNavHost
import com.melnotia.simorgh.navigation.TopLevelDestination
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Simple class names of routes whose screens hide the bottom navigation bar. They are compared
 * with the last dot segment of the destination route after any query string is cut off, so the
 * class name and the route's final segment must stay in step.
 */
val bottomNavLessScreens = listOf(
    LoginByUserNameRoute::class.simpleName,
    LoginByPhoneNumberRoute::class.simpleName,
    OtpVerifyRoute::class.simpleName,
    SignUpRoute::class.simpleName,
    ForceUpdateRoute::class.simpleName,
    TechnicalIssueRoute::class.simpleName,
    VersionInfoRoute::class.simpleName,
    ChangePhoneNumberRoute::class.simpleName,
    DisclaimerRoute::class.simpleName,
    ProfileEditRoute::class.simpleName,
    DriverInspectionCheckListRoute::class.simpleName
)

/**
 * Same kind of name list for screens without a top app bar. It is smaller than
 * bottomNavLessScreens: TechnicalIssueRoute, ProfileEditRoute and DriverInspectionCheckListRoute
 * keep their top bar but have no bottom bar.
 */
val topAppBarLessScreens = listOf(
    LoginByUserNameRoute::class.simpleName,
    LoginByPhoneNumberRoute::class.simpleName,
    OtpVerifyRoute::class.simpleName,
    SignUpRoute::class.simpleName,
    ForceUpdateRoute::class.simpleName,
    VersionInfoRoute::class.simpleName,
    ChangePhoneNumberRoute::class.simpleName,
    DisclaimerRoute::class.simpleName
)


/**
 * Stateful entry point that turns app state and the latest RXStatus into side effects, then
 * renders the stateless overload with the resulting snackbar host state and colour.
 * onDataLoadSuccess runs each time this effect sees a Success value.
 */
@Composable
fun SimorghApp(
    appState: AppState,
    rxStatus: RXStatus,
    modifier: Modifier = Modifier,
    windowAdaptiveInfo: WindowAdaptiveInfo = currentWindowAdaptiveInfo(),
    onDataLoadSuccess: () -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values can lag while the app is in the background.
    val showReleaseNoteDialog by appState.showReleaseNote.collectAsStateWithLifecycle()
    val appUpdateState by appState.appUpdateState.collectAsStateWithLifecycle()
    val userData by appState.mainActivityUiState.collectAsStateWithLifecycle()
    val userNationalId by appState.userNationalId.collectAsStateWithLifecycle()


    // Restarts only when userData changes. It reads userNationalId and showReleaseNoteDialog as
    // they are at that moment, so an id that arrives later is handled by the next effect. The
    // release note is checked only on the switch to Success.
    LaunchedEffect(userData) {
        when (userData) {
            is MainActivityUiState.Loading -> {
            }

            is MainActivityUiState.Success -> {
                onDataLoadSuccess()
                // The user id is set only when AppCenter is configured and the id is known.
                // Otherwise this step is skipped without retry until the next effect fires.
                if (AppCenter.isConfigured()) {
                    if (userNationalId != null) {
                        AppCenter.setUserId(userNationalId)
                        Timber.tag("AppCenter Crash").d(userNationalId)
                    }
                }
                if (showReleaseNoteDialog) {
                    appState.navigateToVersionInfo()
                }
            }
        }
    }

    // Sets the crash-report user id when the national id arrives after user data has loaded.
    LaunchedEffect(userNationalId) {
        if (userData is MainActivityUiState.Success && AppCenter.isConfigured() && userNationalId != null) {
            AppCenter.setUserId(userNationalId)
            Timber.tag("AppCenter Crash").d(userNationalId)
        }
    }

    // Also runs on first composition, so a ForceUpdate value already stored at launch navigates
    // straight away. Every other state is only logged.
    LaunchedEffect(key1 = appUpdateState) {
        Timber.d("appUpdateState " + appUpdateState.name)
        when (appUpdateState) {
            AppUpdateState.ForceUpdate -> {
                appState.navigateToForceUpdate()
            }

            else -> {

            }
        }
    }
    // Resources are captured here so the effect below can resolve colours outside a composable
    // scope.
    val resources = LocalResources.current

    // Create and manage the SnackbarHostState
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Built again on every recomposition rather than remembered. Each launched effect keeps the
    // delegate from the composition that started it, and all of them share the same host state and
    // scope.
    val snackBarDelegate = SnackBarDelegate(snackBarHostState, scope)
    // Remembered so the colour survives recomposition. It stays blue until the first non-None
    // status, and the inner Scaffold reads it so the host recolours.
    val snackColor = remember { mutableStateOf(Color.Blue) }
    // Keyed on rxStatus, so a new status that is equal to the current one does not show a second
    // snackbar. Each non-None branch sets the colour first, then shows the status data as text.
    LaunchedEffect(rxStatus) {
        when (rxStatus) {
            RXStatus.None -> {
                // No action needed for None state
            }

            is RXStatus.Error<*> -> {
                // The colour is assigned before showSnackBar so the snackbar already has the error
                // colour when the host draws it.
                snackColor.value =
                    Color(
                        resources.getColor(com.melnotia.simorgh.drivers.core.R.color.color_snack_bar_background_error, null)
                    )
                snackBarDelegate.showSnackBar(
                    status = RxSnackBarStatus.Error, message = rxStatus.data.toString()
                )
            }

            is RXStatus.Warning<*> -> {
                snackColor.value =
                    Color(
                        resources.getColor(com.melnotia.simorgh.drivers.core.R.color.color_snack_bar_background_warning, null)
                    )
                snackBarDelegate.showSnackBar(
                    status = RxSnackBarStatus.Warning, message = rxStatus.data.toString()
                )
            }

            is RXStatus.Info<*> -> {
                snackColor.value =
                    Color(
                        resources.getColor(com.melnotia.simorgh.drivers.core.R.color.color_snack_bar_background_info, null)
                    )
                snackBarDelegate.showSnackBar(
                    status = RxSnackBarStatus.Info, message = rxStatus.data.toString()
                )
            }

            is RXStatus.Success<*> -> {
                snackColor.value =
                    Color(
                        resources.getColor(com.melnotia.simorgh.drivers.core.R.color.color_snack_bar_background_success, null)
                    )
                snackBarDelegate.showSnackBar(
                    status = RxSnackBarStatus.Success, message = rxStatus.data.toString()
                )
            }
        }
    }


    // Passing snackColor.value here makes any colour change recompose the inner Scaffold.
    AppBackground(MaterialTheme.colorScheme.surface, modifier) {
        SimorghApp(
            appState = appState,
            snackBarHostState = snackBarHostState,
            windowAdaptiveInfo = windowAdaptiveInfo,
            snackBarColor = snackColor.value
        )
    }
}

/**
 *
 * Top level composable that represents screens for the application
 */
@Composable
fun SimorghApp(
    appState: AppState,
    snackBarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    windowAdaptiveInfo: WindowAdaptiveInfo = currentWindowAdaptiveInfo(),
    snackBarColor: Color
) {

    // currentDestination drives which bar item is selected, while the observed back stack entry
    // drives whether the bar is shown at all.
    val currentDestination = appState.currentDestination
    // Observing the back stack as state recomposes the Scaffold on every navigation, so the bar
    // hides and reappears as routes change.
    val currentBackStackEntry = appState.navController.currentBackStackEntryAsState()
    Timber.d("currentDestination " + currentDestination.toString())

    Scaffold(

        modifier = modifier.semantics {
            // Exposes Compose test tags as Android resource ids so UI automation tools can find
            // nodes by id.
            testTagsAsResourceId = true
        }, bottomBar = {


            if (!isCurrentDestinationInBottomNavLessScreens(currentBackStackEntry.value)) {

                // Composed only when the current route is not in bottomNavLessScreens. With no
                // back stack entry the name is empty, no entry matches, and the bar shows.
                NavigationBar(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                ) {
                    // One item per top-level destination, in the list order AppState provides.
                    appState.topLevelDestinations.forEach { destination ->
                        val selected = currentDestination.isTopLevelDestinationInHierarchy(
                            destination
                        )
                        // A transparent indicator means selection shows only through the primary
                        // icon and label colours.
                        val navigationBarItemColors = NavigationBarItemDefaults.colors(
                            selectedIconColor = MaterialTheme.colorScheme.primary,
                            selectedTextColor = MaterialTheme.colorScheme.primary,
                            indicatorColor = Color.Transparent,
                            unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        NavigationBarItem(selected = selected,
                            onClick = {
                                if (!selected) {
                                    // Navigation happens only from an unselected item, so tapping
                                    // the current tab does not push or reset anything.
                                    appState.navigateToTopLevelDestination(destination)
                                }
                            },
                            //icon as per selection on nav item
                            icon = {
                                if (!selected) {
                                    // Unselected and selected states use different drawables as
                                    // well as different tints.
                                    Icon(
                                        painter = painterResource(id = destination.unselectedIcon),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                } else {
                                    Icon(
                                        painter = painterResource(id = destination.selectedIcon),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.primary
                                    )
                                }
                            },
                            label = {
                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    modifier = Modifier.padding(0.dp),
                                    fontFamily = FontsIranSansFamily,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start,
                                    fontSize = 10.sp,
                                    softWrap = false,
                                    text = stringResource(destination.titleTextId),
                                )

                            },
                            colors = navigationBarItemColors)
                    }
                }
            }
        }, snackbarHost = {
            RightToLeftLayout {
                // Hosted inside RightToLeftLayout so snackbar text and actions lay out right to
                // left. safeDrawingPadding keeps it clear of system bars and cutouts, and the
                // content colour is fixed to black whatever the container colour is.
                SnackbarHost(
                    hostState = snackBarHostState,
                    modifier = Modifier.safeDrawingPadding()
                ) { snackbarData: SnackbarData ->
                    Snackbar(
                        snackbarData = snackbarData,
                        containerColor = snackBarColor,
                        contentColor = colorResource(id = R.color.black)
                    )
                }
            }

        },
        containerColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->


        Box(
            modifier = Modifier
                .padding(
                    top = padding.calculateTopPadding(),
                    bottom = padding.calculateBottomPadding(),
                )
                .consumeWindowInsets(padding)
                .systemBarsPadding()
                .imePadding()
                .safeDrawingPadding()

        ) {
            // The enclosing Box applies only the Scaffold's top and bottom padding, consumes those
            // insets, then pads for system bars, the keyboard and the safe drawing area. Consuming
            // first keeps the bar height from being counted twice in the later inset paddings.
            SimorghNavHost(
                appState
            )
        }


    }
}

/**
 * hierarchy.first() is the destination itself. Its route has the query cut off, and the last dot
 * segment is kept. For example, "com.melnotia.simorgh.login.navigation.OtpVerifyRoute?x=1" gives
 * "OtpVerifyRoute", which is in the list, so this returns true. The result is remembered per
 * destination.
 */
@Composable
fun isCurrentDestinationInBottomNavLessScreens(navBackStackEntry: NavBackStackEntry?): Boolean {
    val currentDestination = navBackStackEntry?.destination
    val className = remember(key1 = currentDestination) {
        currentDestination?.hierarchy?.first()?.route?.substringBefore("?")
            ?.split(".")?.last() ?: ""
    }
    return bottomNavLessScreens.contains(className)
}

/**
 * Same name extraction as the bottom-bar check, matched against topAppBarLessScreens. A null entry
 * gives an empty name and returns false.
 */
@Composable
fun isCurrentDestinationInTopAppBarLessScreens(navBackStackEntry: NavBackStackEntry?): Boolean {
    val currentDestination = navBackStackEntry?.destination
    val className = remember(key1 = currentDestination) {
        currentDestination?.hierarchy?.first()?.route?.substringBefore("?")
            ?.split(".")?.last() ?: ""
    }
    return topAppBarLessScreens.contains(className)
}


/**
 * Draws a small dot near the top end of the content.
 */
private fun Modifier.notificationDot(): Modifier = composed {
    // composed is needed so the theme colour can be read in composition; the dot uses the
    // secondary scheme colour.
    val primaryColor = MaterialTheme.colorScheme.secondary

    // Drawing after drawContent puts the dot on top. Its centre is 64dp × 0.45 = 28.8dp right of
    // the content centre and 32dp × 0.45 + 6dp = 20.4dp above it, with a 5dp radius.
    drawWithContent {
        // draw the content
        drawContent()

        // draw the dot
        drawCircle(
            color = primaryColor, radius = 5.dp.toPx(), center = center + Offset(
                64.dp.toPx() * .45f, -32.dp.toPx() * .45f - 6.dp.toPx()
            )
        )
    }
}


/**
 * Checks whether the last segment of the [topLevelDestination] route appears in the last route
 * segment of any destination in this destination's hierarchy.
 */
private fun NavDestination?.isTopLevelDestinationInHierarchy(
    topLevelDestination: TopLevelDestination
): Boolean {
    // Only the text after the last dot of the route's string form is kept, so package prefixes do
    // not affect matching.
    val dest = topLevelDestination.route.toString().split(".").last()
    return this?.hierarchy?.any {
        // Hierarchy nodes without a route cannot match and are skipped.
        val route = it.route ?: return@any false
        val graphName = route.split(".").last()
        // This is a case-insensitive substring test, not equality. For example, "home" matches a
        // graph segment "HomeBaseRoute", so a segment that contains another destination's name
        // also counts as selected.
        graphName.contains(dest, ignoreCase = true)
    } ?: false
}

/**
 * Type-based check: true when any destination in the hierarchy was registered with the given route
 * class, and false for a null destination.
 */
private fun NavDestination?.isRouteInHierarchy(
    route: KClass<*>
) = this?.hierarchy?.any {
    it.hasRoute(route)
} ?: false
