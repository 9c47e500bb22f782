package com.melnotia.simorgh.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.melnotia.simorgh.core.data.repository.UserDataRepository
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberNiaAppState(
    scope: CoroutineScope = rememberCoroutineScope(),
    controller: NavHostController = rememberNavController(),
    userDataRepository: UserDataRepository,
): AppState {
    // Keyed on all three inputs, so recomposition reuses the same AppState until the controller,
    // scope or repository instance changes.
    return remember(controller, scope, userDataRepository) {
        AppState(controller, scope, userDataRepository)
    }
}
