/*
 * Shows the shared retry screen for driver inspection details. Confirming log-out opens the
 * log-out dialog. Retrying calls getMyTechnicalInspection again with the given id.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

import com.melnotia.simorgh.core.ui.RetryRequestScreen

@Composable
internal fun AnimatedVisibilityScope.MyCurrentDriverInspectionRetryContent(
    navigateToLogOutDialogScreen: () -> Unit,
    viewModel: MyCurrentDriverInspectionDetailsViewModel,
    driverInspectionId: String
) {
    RetryRequestScreen(onConfirmLogOut = { navigateToLogOutDialogScreen() }) {
        viewModel.getMyTechnicalInspection(driverInspectionId)
    }
}
