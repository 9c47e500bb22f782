/*
 * Composable content for a retry state that shows RetryRequestScreen, passing the logout-dialog
 * callback as onConfirmLogOut and the refresh callback as onRetryClick.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.melnotia.simorgh.core.ui.RetryRequestScreen

internal class RetryRequestContent(
    private val navigateToLogOutDialogScreen: () -> Unit,
    private val refreshScreen: () -> Unit

) {

    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        RetryRequestScreen(
            onConfirmLogOut = navigateToLogOutDialogScreen,
            onRetryClick = refreshScreen
        )
    }
}
