/*
 * Holds the navigation and app-level UI state for the main screen; rememberNiaAppState builds it
 * once per controller, scope and repository. The current destination is read from the controller's
 * back stack flow during composition, with the last non-null destination kept as a fallback, and
 * is matched against TopLevelDestination routes. Repository flows become StateFlows in the given
 * scope, each showing its own initial value until the first emission. Navigation methods apply
 * shared options for top-level switches and delegate to route-specific navigate helpers.
 */
package com.melnotia.simorgh.ui

import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import com.melnotia.simorgh.MainActivityUiState
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import com.melnotia.simorgh.core.model.prefrences.AppUpdateState
import com.melnotia.simorgh.core.ui.navigation.navigateToForceUpdateScreen
import com.melnotia.simorgh.core.ui.navigation.navigateToVersionInfoScreen
import com.melnotia.simorgh.feature.navigation.navigateToArchivedDriverInspectionScreen
import com.melnotia.simorgh.feature.navigation.navigateToCurrentDriverInspectionScreen
import com.melnotia.simorgh.feature.navigation.navigateToMyVehiclesRoute
import com.melnotia.simorgh.feature.navigation.navigateToProfileRoute
import com.melnotia.simorgh.navigation.TopLevelDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Composable
fun rememberNiaAppState(
    scope: CoroutineScope = rememberCoroutineScope(),
    controller: NavHostController = rememberNavController(),
    userDataRepository: UserDataRepository,
): AppState {
    // Keys on all three arguments, so a new AppState is created only when one of them changes;
    // otherwise the same instance and its StateFlows survive recomposition.
    return remember(controller, scope, userDataRepository) {
        AppState(controller, scope, userDataRepository)
    }
}

@Stable
class AppState(
    val navController: NavHostController,
    val coroutineScope: CoroutineScope,
    val userDataRepository: UserDataRepository,
) {

    /**
     * Remembers the last known destination, used while the back stack has no current entry.
     */
    private val previousDestination: MutableState<NavDestination?> = mutableStateOf(null)

    /**
     * The flow is collected as Compose state starting at null, so the first composition sees null
     * and falls back to previousDestination, which is also still null then.
     */
    val currentDestination: NavDestination?
        @Composable get() {

            val route = navController
                .currentBackStackEntryFlow
                .collectAsState(initial = null).value?.destination

            // Only non-null destinations are recorded, so previousDestination holds the latest
            // real destination this getter has seen.
            if (route != null) {
                previousDestination.value = route
            }
            return route ?: previousDestination.value
        }

    val currentTopLevelDestination: TopLevelDestination?
        @Composable get() {
            // Returns the first entry whose route class matches the current destination; a screen
            // that matches no entry yields null.
            return TopLevelDestination.entries.firstOrNull { topLevelDestination ->
                currentDestination?.hasRoute(route = topLevelDestination.route) == true
            }
        }

    /**
     * Wraps each userData emission in Success; subscribers see Loading until the first one
     * arrives, and the upstream stays collected for 5 seconds after the last subscriber leaves, so
     * brief gaps such as configuration changes do not restart it.
     */
    val mainActivityUiState: StateFlow<MainActivityUiState> =
        userDataRepository
            .userData
            .map(MainActivityUiState::Success)
            .stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(5_000),
                MainActivityUiState.Loading,
            )

    /**
     * Each stateIn here collects userData separately from mainActivityUiState; it stays null
     * until the first emission.
     */
    val userNationalId: StateFlow<String?> = userDataRepository
        .userData
        .map { userData -> userData.nationalId }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null,
        )

    val showReleaseNote: StateFlow<Boolean> = userDataRepository
        .showAppVersionInfoDialog
        .map { it }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false,
        )

    /**
     * Until the repository emits, this state reads IsUpdate.
     */
    val appUpdateState: StateFlow<AppUpdateState> = userDataRepository
        .appUpdateState
        .map { it }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = AppUpdateState.IsUpdate,
        )

    /**
     * Every top level destination
     */
    val topLevelDestinations: List<TopLevelDestination> = TopLevelDestination.entries

    /**
     * UI logic for when the [TopLevelDestination] that is currently selected has changed.
     *
     * @param topLevelDestination The destination the app needs to navigate to.
     */
    fun navigateToTopLevelDestination(topLevelDestination: TopLevelDestination) {

        // The section is ended in the finally block, so it is closed even if navigation throws.
        Trace.beginSection("Navigation: ${topLevelDestination.name}")
        try {

            // Example: going from Profile to VehicleList pops everything above the graph's start
            // destination without saving it, then pushes VehicleList; selecting VehicleList again
            // while it is on top adds no second copy.
            val topLevelNavOptions = navOptions {
                // Pop up to the start destination of the graph to
                // avoid building up a large stack of destinations
                // on the back stack as users select items
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = false
                }
                // Avoid multiple copies of the same destination when
                // re-selecting the same item
                launchSingleTop = true
                // Don't restore saved state when re-selecting an item
                restoreState = false
            }

            // The when covers the enum exhaustively, so a new entry fails to compile until it gets
            // a branch here.
            when (topLevelDestination) {
                TopLevelDestination.CurrentTechnicalInspection -> navController.navigateToCurrentDriverInspectionScreen(
                    topLevelNavOptions
                )

                TopLevelDestination.ArchivedTechnicalInspection -> navController.navigateToArchivedDriverInspectionScreen(
                    topLevelNavOptions
                )

                TopLevelDestination.VehicleList -> navController.navigateToMyVehiclesRoute(
                    topLevelNavOptions
                )

                TopLevelDestination.Profile -> navController.navigateToProfileRoute(
                    topLevelNavOptions
                )
            }
        } finally {
            Trace.endSection()
        }
    }

    fun navigateToForceUpdate() {
        navController.navigateToForceUpdateScreen()
    }

    fun navigateToVersionInfo() {
        // The flag is cleared in a launched coroutine, so navigation runs without waiting for the
        // write to finish.
        coroutineScope.launch {
            userDataRepository.setAppReleaseNoteShow(false)
        }
        navController.navigateToVersionInfoScreen(true)
    }
}
