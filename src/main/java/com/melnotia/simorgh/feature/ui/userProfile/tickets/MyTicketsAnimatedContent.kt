package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.ui.RetryRequestScreen

/**
 * Always renders the retry screen and never reads the animated visibility scope. Retry is handled
 * by MyTicketsReloader on this view model.
 */
internal class MyTicketsAnimatedContent(private val navigateToLogOutDialogScreen: () -> Unit,
                                        private val viewModel: MyTicketsViewModel) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        RetryRequestScreen(onConfirmLogOut = {navigateToLogOutDialogScreen()},
                           onRetryClick = MyTicketsReloader(viewModel = viewModel))
    }
}
