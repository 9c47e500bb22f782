/*
 * Shows the retry screen as animated-visibility content. Its retry button asks the view model to
 * fetch the FAQ again, and confirming log-out calls the given callback.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.ui.viewModel.TechnicalIssueViewModel

internal class TechnicalIssueAnimatedRetryContent(
    private val onConfirmLogOut: () -> Unit,
    private val viewModel: TechnicalIssueViewModel
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        RetryRequestScreen(
            onConfirmLogOut = { onConfirmLogOut() },
            onRetryClick = { viewModel.getFAQ() }
        )
    }
}
