/*
 * Shows a bottom sheet for picking a vehicle loader, with a stateful wrapper and a stateless
 * sheet. The wrapper reads an ApiResult list from a Hilt view model, keeps the search text, and
 * asks the view model to fetch loaders for the given activity type whenever the visibility flag
 * changes. Typed text goes to the view model for filtering. Picking an item, or closing the
 * search, clears both the text field and the view model's filter, and a pick then passes both of
 * the item's strings to the caller. The stateless sheet shows a retry screen, an empty-search
 * message or a lazy list, depending on the ApiResult case.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldSearchMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.responseModel.myVehicles.VehicleLoaderValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.SearchIsEmpty
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.feature.ui.component.SelectVehicleLoaderItem

import timber.log.Timber

/**
 * Stateful entry point: it owns the view model and the search field state, and hands plain values
 * and callbacks down to SelectVehicleLoaderBS.
 */
@Composable
fun SelectVehicleLoaderBottomSheetScreen(
    viewModel: SelectVehicleLoaderBSViewModel = hiltViewModel(),
    showBottomSheet: Boolean,
    selectedVehicleLoaderID: String,
    selectedVehicleActivityType: String?,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    selectVehicleLoader:(String, String,) -> Unit,
) {

    // Collection pauses while the lifecycle is below STARTED, and each new ApiResult causes a
    // recomposition of the sheet.
    val vehicleLoaderListState by viewModel.vehicleLoaderListState.collectAsStateWithLifecycle()

    // Remembered so the typed text survives recompositions; this wrapper alone clears it, on a
    // pick or on closing the search.
    val vehicleLoaderSearchInputValue = remember { TextFieldState() }


    // Keyed on showBottomSheet, so the fetch runs on first composition and again each time the
    // flag flips, in either direction.
    LaunchedEffect(showBottomSheet) {
        Timber.d("getAllCompaniesDTO $showBottomSheet ")
        // A null activity type is passed on unchanged.
        viewModel.getVehicleLoaderDTO(selectedVehicleActivityType)
    }


    // Selection first resets the search text and the view model filter, then forwards the two
    // strings, so the next opening starts from an unfiltered list.
    SelectVehicleLoaderBS(
        showBottomSheet = showBottomSheet,
        selectedVehicleLoaderID = selectedVehicleLoaderID,
        onDismiss = onDismiss,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        refreshScreen = {
            viewModel.getVehicleLoaderDTO(selectedVehicleActivityType)
        },
        selectVehicleLoader = {value,secondValue ->
            vehicleLoaderSearchInputValue.clearText()
            viewModel.clearSearchFilter()
            selectVehicleLoader(value,secondValue)
        },
        vehicleLoaderListState = vehicleLoaderListState,
        state = vehicleLoaderSearchInputValue,
        searchInputValueChange = {
            viewModel.filterListBySearchInput(it)
        },

        closeSearchButtonIconClicked = {
            vehicleLoaderSearchInputValue.clearText()
            viewModel.clearSearchFilter()
        },
    )
}

/**
 * Stateless sheet: all data and events are hoisted, which lets it be driven from previews or other
 * callers without a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectVehicleLoaderBS(
    showBottomSheet: Boolean,
    selectedVehicleLoaderID: String,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    refreshScreen: () -> Unit,
    selectVehicleLoader:(String, String,) -> Unit,
    vehicleLoaderListState: ApiResult<List<VehicleLoaderValueItem>?>,
    state: TextFieldState,
    searchInputValueChange: (value: String) -> Unit,
    closeSearchButtonIconClicked: () -> Unit,
) {

    // Read before the visibility check; the controller can be null, which is why the IME action
    // hides the keyboard through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // When false, nothing is composed, so the remembered sheet state is discarded and the next
    // opening starts from a fresh state.
    if (showBottomSheet) {
        val modalBottomSheetState = rememberModalBottomSheetState()

        val bottomSheetBackgroundColor = MaterialTheme.colorScheme.background

        // Swiping down or tapping the scrim only calls onDismiss; the sheet stays up until the
        // caller sets showBottomSheet to false.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = Modifier,
            sheetState = modalBottomSheetState,
            containerColor = bottomSheetBackgroundColor
        ) {

            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    labelW400MelnoTia(
                        text = stringResource(R.string.select_vehicle_loader_title),
                        textColor = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                    )
                }

                Spacer(
                    modifier = Modifier
                        .height(18.dp),
                )

                // **********************************   Search    *******************************************
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.Transparent),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {


                    // The field edits the shared TextFieldState directly, and each change is also
                    // passed to searchInputValueChange for filtering.
                    InputFieldSearchMelnoTia(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color.Transparent),
                        onValueChange = searchInputValueChange,
                        closeSearchButtonIconClicked = closeSearchButtonIconClicked,
                        hintText = stringResource(R.string.select_vehicle_loader_search_hint),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        onImeKeyAction = { keyboardController?.hide() },
                        state = state,
                    )

                }

                // The retry screen lets the user repeat the fetch through refreshScreen or go to
                // the logout dialog.
                AnimatedVisibility(
                    visible = vehicleLoaderListState is ApiResult.Error,
                ) {
                    RetryRequestScreen(
                        onConfirmLogOut = navigateToLogOutDialogScreen,
                        onRetryClick = refreshScreen
                    )

                }


                AnimatedVisibility(
                    visible = vehicleLoaderListState is ApiResult.Loading,
                ) {

                }


                // Only Success renders content here; Error is handled by the animated block above,
                // so its branch is empty.
                when (vehicleLoaderListState) {
                    is ApiResult.Success -> {

                        // A null list renders nothing at all, while an empty list shows the
                        // empty-search message.
                        vehicleLoaderListState.data?.let {
                            if (it.isEmpty())
                                SearchIsEmpty()

                            else
                                LazyColumn(
                                    modifier = Modifier

                                ) {
                                    // Each row gets the currently selected ID so it can mark
                                    // itself as chosen, and it calls selectVehicleLoader directly
                                    // when tapped.
                                    itemsIndexed(it) { index, item ->
                                        SelectVehicleLoaderItem(
                                            item = item,
                                            selectedVehicleLoaderID = selectedVehicleLoaderID,
                                            selectVehicleLoader = selectVehicleLoader
                                        )
                                    }
                                }

                        }
                    }

                    is ApiResult.Error -> {}
                    ApiResult.Loading -> {}
                    ApiResult.None -> {}
                }

            }


        }
    }
}


@Preview(showBackground = true)
@Composable
fun SelectVehicleLoaderCreateDriverInspectionBottomSheetPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme {

    }
}
