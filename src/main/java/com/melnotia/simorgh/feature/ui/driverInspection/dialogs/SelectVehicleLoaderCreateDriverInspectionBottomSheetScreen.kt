/*
 * Shows a modal bottom sheet where the user picks a vehicle loader from a list that a view model
 * loads, with a search field that narrows the list. The stateful composable collects the view
 * model's list state, asks for a load whenever showBottomSheet changes, and owns the search text
 * state. It passes all of these to the stateless sheet composable. Picking an item or closing the
 * search clears both the text field and the view model's filter before the choice goes up to the
 * caller. The sheet shows a retry screen, a spinner, an empty message or the list, depending on
 * which ApiResult variant it is given.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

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
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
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
 * Links the view model to the stateless sheet, and keeps the search text here so this composable
 * can clear it itself.
 */
@Composable
fun SelectVehicleLoaderCreateDriverInspectionBottomSheetScreen(
    model: SelectVehicleLoaderCreateDriverInspectionBottomSheetViewModel = hiltViewModel(),
    showBottomSheet: Boolean,
    selectedVehicleLoaderID: String,
    selectedVehicleActivityType: String?,
    onDismiss: ()->Unit,
    navigateToLogOutDialogScreen: ()->Unit,
    selectVehicleLoader: (vehicleLoaderId: String, vehicleLoaderTitle: String) ->Unit,
) {
    // Collection follows the lifecycle, so state changes are only gathered while the screen is at
    // least started; the current value is read when the sheet is built below.
    val vehicleLoaderListState = model.vehicleLoaderListState.collectAsStateWithLifecycle()
    // A plain remember keeps the search text across recompositions, but it is not saved across
    // configuration changes the way rememberTextFieldState is.
    val searchViewState = remember { TextFieldState() }

    // Keyed on showBottomSheet, so it runs on first composition and every time the flag flips, in
    // either direction; each run requests the list again for the same activity type.
    LaunchedEffect(showBottomSheet) {
        Timber.d("getAllCompaniesDTO $showBottomSheet ")
        model.getVehicleLoaderDTO(selectedVehicleActivityType)
    }

    // The search text and the view model's filter are cleared before the selection is forwarded,
    // so a reopened sheet starts with an empty search field and the full list.
    SelectVehicleLoaderCreateDriverInspectionBottomSheet(
        showBottomSheet = showBottomSheet,
        selectedVehicleLoaderID = selectedVehicleLoaderID,
        onDismiss = onDismiss,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        refreshScreen = { model.getVehicleLoaderDTO(selectedVehicleActivityType) },
        selectVehicleLoader = { valueId, valueTitle ->
            searchViewState.clearText()
            model.clearSearchFilter()
            selectVehicleLoader.invoke(valueId, valueTitle)
        },
        vehicleLoaderListState = vehicleLoaderListState.value,
        state = searchViewState,
        searchInputValueChange = { model.filterListBySearchInput(it) },
        closeSearchButtonIconClicked = {
            searchViewState.clearText()
            model.clearSearchFilter()
        },
    )
}

/**
 * Stateless: it draws only from its parameters and reports user actions through the callbacks,
 * which is what lets the preview below supply a fixed ApiResult.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectVehicleLoaderCreateDriverInspectionBottomSheet(
    showBottomSheet: Boolean,
    selectedVehicleLoaderID: String,
    onDismiss: ()->Unit,
    navigateToLogOutDialogScreen: ()->Unit,
    refreshScreen: ()->Unit,
    selectVehicleLoader: (vehicleLoaderId: String, vehicleLoaderTitle: String) ->Unit,
    vehicleLoaderListState: ApiResult<List<VehicleLoaderValueItem>>,
    state: TextFieldState,
    searchInputValueChange: (String)->Unit,
    closeSearchButtonIconClicked: ()->Unit,
) {
    // There may be no software keyboard controller, so it is nullable and is hidden through a safe
    // call in onDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    if (showBottomSheet) {
        // The sheet state is remembered inside the if, so it is dropped while the sheet is hidden
        // and created fresh on each opening.
        val sheetState = rememberModalBottomSheetState()
        // Swiping down or tapping the scrim only calls onDismiss; the sheet leaves composition
        // only when the caller sets showBottomSheet to false.
        ModalBottomSheet(onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background) {

            Column(modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    /** title */
                    labelW400MelnoTia(text = stringResource(R.string.select_vehicle_loader_title),
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.onSurface)
                }

                Spacer(modifier= Modifier.height(18.dp))
                /** search bar */
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each text change goes straight to the view model's filter; the text state is
                    // shared with the parent, so clearing it there also empties this field.
                    InputFieldSearchMelnoTia(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(Color.Transparent),
                        onValueChange = searchInputValueChange,
                        onCloseClick = closeSearchButtonIconClicked,
                        hint = stringResource(R.string.select_vehicle_loader_search_hint),
                        keyboardOptions =
                            KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Done,
                            ),
                        onDone = { keyboardController?.hide() },
                        state = state,
                    )
                }

                // The three state checks are separate, but an ApiResult is only one variant at a
                // time, so at most one of retry, spinner or list is shown; only the first two are
                // animated.
                AnimatedVisibility( visible = vehicleLoaderListState is ApiResult.Error) {
                    RetryRequestScreen(
                        navigateToLogOutDialogScreen = {
                            navigateToLogOutDialogScreen.invoke()
                        },
                        refreshScreen = { refreshScreen.invoke() }
                    )
                }

                // The spinner's padding leaves room around it while the list is loading.
                AnimatedVisibility(visible = vehicleLoaderListState is ApiResult.Loading) {

                    CircularProgressIndicator(modifier = Modifier.padding(36.dp))
                }

                // Success carries nullable data: null shows nothing at all, while an empty list
                // shows SearchIsEmpty.
                if (vehicleLoaderListState is ApiResult.Success) {
                    vehicleLoaderListState.data?.let { vehicleLoaderList ->
                        if (vehicleLoaderList.isEmpty()) {
                            SearchIsEmpty()
                        } else {
                            LazyColumn {
                                // The index is ignored and no keys are given, so rows are tracked
                                // by position; each row receives the current selection id so it
                                // can mark the chosen loader.
                                itemsIndexed(vehicleLoaderList) { _, item ->
                                    SelectVehicleLoaderItem(
                                        item = item,
                                        selectedVehicleLoaderID = selectedVehicleLoaderID,
                                        selectVehicleLoader = selectVehicleLoader,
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

/**
 * Preview that shows the sheet open with a Success result of three sample items and an empty
 * selection id.
 */
@Preview(showBackground = true, device = Devices.PHONE)
@Composable
fun SelectVehicleLoaderCreateDriverInspectionBottomSheetPreviewLight(
    modifier: Modifier = Modifier,
) {
    // The theme wrapper gives the preview the app's color scheme, which the sheet reads for its
    // background and title color.
    SimorghTheme {
        SelectVehicleLoaderCreateDriverInspectionBottomSheet(
            showBottomSheet = true,
            selectedVehicleLoaderID ="",
            onDismiss = {},
            navigateToLogOutDialogScreen = {},
            refreshScreen = {},
            selectVehicleLoader = {_,_ ->},

            vehicleLoaderListState = ApiResult.Success(listOf(
                VehicleLoaderValueItem(listId = "", listTitle = "تایید شده"),
                VehicleLoaderValueItem(listId = "", listTitle = "در انتظار بررسی"),
                VehicleLoaderValueItem(listId = "", listTitle = "رد شده")
            )),
            state = rememberTextFieldState(""),
            searchInputValueChange = {},
            closeSearchButtonIconClicked = {}
        )
    }
}
