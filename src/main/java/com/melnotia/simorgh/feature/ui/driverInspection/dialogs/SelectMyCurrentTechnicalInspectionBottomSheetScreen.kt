/*
 * Shows a modal bottom sheet listing the user's current technical inspections, backed by the view
 * model's technicalInspectionState. Each time showBottomSheet changes, the screen passes
 * currentTechnicalInspectionId to the view model and starts a fetch. The ApiResult state then
 * decides what the sheet shows: a retry screen on Error, a loading indicator on Loading, or the
 * list (or an empty message) on Success. Choosing an item reloads the details screen with that id
 * and then closes the sheet.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.designSystem.component.LoadingIndicatorMelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.ListIsEmpty
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.feature.ui.component.CurrentDriverInspectionItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectMyCurrentTechnicalInspectionBottomSheetScreen(
    viewModel: SelectMyCurrentTechnicalInspectionViewModel = hiltViewModel(),
    showBottomSheet: Boolean,
    currentTechnicalInspectionId: String,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: ()->Unit,
    reloadDetailsScreen: (String) -> Unit
) {
    // Collection follows the lifecycle, so updates stop while the host is below STARTED and resume
    // after it.
    val state by viewModel.technicalInspectionState.collectAsStateWithLifecycle()

    // The effect is keyed only on showBottomSheet, so it also runs when the sheet closes, and a
    // new currentTechnicalInspectionId alone does not start it again. The id is assigned before
    // the fetch, so the view model already holds it when getMyTechnicalInspection starts.
    LaunchedEffect(key1 = showBottomSheet) {
        viewModel.currentTechnicalInspectionId = currentTechnicalInspectionId
        viewModel.getMyTechnicalInspection()
    }
    if (showBottomSheet) {
        // Because this state is remembered inside the if, it is dropped when the sheet is hidden
        // and created fresh each time the sheet opens again.
        val sheetState = rememberModalBottomSheetState()

        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Error and Loading animate in and out, so during a state change one panel can
                // still be fading out while the next appears.
                AnimatedVisibility(visible = state is ApiResult.Error) {
                    // On logout, the sheet is dismissed first and the logout dialog is opened
                    // after that. Retry calls the same fetch that the effect uses.
                    RetryRequestScreen(
                        onConfirmLogOut = {
                            onDismiss()
                            navigateToLogOutDialogScreen()
                        },
                        onRetryClick = { viewModel.getMyTechnicalInspection() })
                }

                AnimatedVisibility(visible = state is ApiResult.Loading) {
                    LoadingIndicatorMelnoTia()
                }

                if (state is ApiResult.Success) {
                    // A Success whose data is null leaves the column blank, with neither the list
                    // nor the empty message.
                    val data = (state as ApiResult.Success<MutableList<MyTechnicalInspectionValueItemEntity>>).data

                    if (data != null) {
                        if (data.isEmpty()) {
                            ListIsEmpty()
                        } else {
                            LazyColumn(
                                modifier = Modifier.padding(horizontal = 24.dp)
                            ) {
                                // Each row's callbacks call back into this screen. Choosing a row
                                // reloads the details for that id before dismissing, refreshing
                                // re-fetches the whole list through the shared view model, and
                                // logout follows the same close-then-navigate order as the retry
                                // screen.
                                itemsIndexed(
                                    data
                                ) { index, technicalInspectionItem ->
                                    CurrentDriverInspectionItem(
                                        technicalInspectionItem,
                                        onTechnicalInspectionDetails = { id ->
                                            reloadDetailsScreen(id)
                                            onDismiss()
                                        },
                                        refreshTechnicalInspectionList = { viewModel.getMyTechnicalInspection() },
                                        navigateToLogOutDialogScreen = {
                                            onDismiss()
                                            navigateToLogOutDialogScreen()
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
