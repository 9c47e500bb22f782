/*
 * Shows a modal bottom sheet for choosing a vehicle while creating a driver inspection. A stateful
 * entry composable collects the view model's vehicle list, fetches it whenever the sheet becomes
 * visible, and keeps the search field's text state. It passes plain values and callbacks to a
 * stateless composable that draws the sheet. The sheet holds a header with an add-vehicle action
 * and a search field that sends its text to the view model's filter. Below these it shows a retry
 * screen, a spinner, an empty-list message or the vehicle rows, depending on the ApiResult
 * variant. Picking a vehicle or closing the search clears both the text field and the view model's
 * filter.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldSearchMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.ListIsEmpty
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.feature.ui.component.SelectVehiclesItem
import kotlinx.coroutines.launch

/**
 * The five strings passed to selectVehicle arrive in the order vehicle id, name, image,
 * registration date, number plate, matching the wrapper lambda's parameter names below.
 */
@Composable
fun SelectVehicleCreateDriverInspectionBottomSheetScreen(
    model: SelectVehicleCreateDriverInspectionBottomSheetViewModel = hiltViewModel(),
    showBottomSheet: Boolean,
    selectedVehicleID: String,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    selectVehicle: (String, String, String, String, String) -> Unit,
    navigateToCreateVehicle: () -> Unit
) {

    // Each new ApiResult emitted by the view model recomposes the sheet, and collection runs only
    // while the lifecycle is at least STARTED.
    val myVehicles by model.vehicleListState.collectAsStateWithLifecycle()

    // remember keeps one TextFieldState across recompositions, so typed text survives redraws, and
    // the same instance can be cleared on select or close.
    val state = remember {
        TextFieldState()
    }
    val scope = rememberCoroutineScope()

    // Keyed on showBottomSheet, the effect restarts whenever the flag flips. For example, false to
    // true triggers getMyDriverVehicle, and true to false restarts the effect but skips the fetch,
    // so only opening the sheet reloads the list.
    LaunchedEffect(key1 = showBottomSheet) {
        // The job runs in the composition-scoped coroutine scope rather than the effect's own
        // scope, so a later key change does not cancel it.
        scope.launch {
            if (showBottomSheet) {
                model.getMyDriverVehicle()
            }
        }
    }

    SelectVehicleCreateDriverInspectionBottomSheet(
        showBottomSheet = showBottomSheet,
        selectedVehicleID = selectedVehicleID,
        onDismiss = onDismiss,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        refreshScreen = model::getMyDriverVehicle,
        selectVehicle = { vehicleId, vehicleName, vehicleImage, registrationDate, numberPlate ->
            state.clearText()
            model.clearSearchFilter()
            selectVehicle(vehicleId, vehicleName, vehicleImage, registrationDate, numberPlate)
        },
        myVehicles = myVehicles,
        navigateToAddVehicle = navigateToCreateVehicle,
        state = state,
        searchInputValueChange = { model.filterListBySearchInput(it) },
        closeSearchButtonIconClicked = {
            state.clearText()
            model.clearSearchFilter()
        }
    )

}

/**
 * Stateless: all data and actions come in as parameters, so it can be driven by any ApiResult
 * value without a view model.
 */
@Composable
fun SelectVehicleCreateDriverInspectionBottomSheet(
    showBottomSheet: Boolean,
    selectedVehicleID: String,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    refreshScreen: () -> Unit,
    selectVehicle: (String, String, String, String, String) -> Unit,
    myVehicles: ApiResult<List<MyVehiclesValueItem>?>,
    navigateToAddVehicle: () -> Unit,
    state: TextFieldState,
    searchInputValueChange: (String) -> Unit,
    closeSearchButtonIconClicked: () -> Unit

) {
    // The controller can be null when no software keyboard is available, hence the safe call in
    // onSearch.
    val keyboardController = LocalSoftwareKeyboardController.current

    // When the flag is false nothing is composed, so the sheet state is discarded and a fresh one
    // is created on the next opening.
    if (showBottomSheet) {
        val sheetState = rememberModalBottomSheetState()

        // A dismiss request only calls onDismiss, and the sheet stays composed until the caller
        // passes showBottomSheet as false.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = Modifier,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    labelW400MelnoTia(
                        text = stringResource(id = R.string.select_vehicle_title),
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.onSurface,
                    )

                    labelW700MelnoTia(
                        modifier = Modifier
                            .clickable {
                                navigateToAddVehicle()
                            },
                        text = stringResource(id = R.string.select_vehicle_add_vehicle),
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.inversePrimary,
                    )
                }

                Spacer(modifier = Modifier.height(18.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every text change goes straight to searchInputValueChange, so the list
                    // filters while typing, and the field shares its state object with the entry
                    // composable.
                    InputFieldSearchMelnoTia(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent),
                        onValueChange = { searchInputValueChange(it) },
                        onClose = { closeSearchButtonIconClicked() },
                        placeholder = stringResource(id = R.string.select_vehicle_search_hint),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        onSearch = {
                            keyboardController?.hide()
                        },
                        state = state
                    )
                }


                // The Error and Loading sections animate in and out independently, and at most one
                // is visible because myVehicles holds a single variant at a time.
                AnimatedVisibility(visible = myVehicles is ApiResult.Error) {
                    RetryRequestScreen(
                        onLogOut = { navigateToLogOutDialogScreen() },
                        onRetry = { refreshScreen() }
                    )
                }


                AnimatedVisibility(visible = myVehicles is ApiResult.Loading) {

                    // fillMaxSize followed by wrapContentSize centres the spinner within the
                    // available space.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentSize(Alignment.Center),
                        color = MaterialTheme.colorScheme.primary
                    )
                }


                // The smart cast to Success works because myVehicles is a function parameter and
                // cannot change between the check and the use.
                if (myVehicles is ApiResult.Success) {
                    // Null data renders nothing below the search field, while an empty list shows
                    // ListIsEmpty.
                    myVehicles.data?.let {
                        if (it.isEmpty()) {
                            ListIsEmpty()
                        } else {
                            LazyColumn(modifier = Modifier) {
                                // The index is ignored. Each row receives the forwarding
                                // selectVehicle callback and selectedVehicleID.
                                itemsIndexed(it) { _, item ->
                                    SelectVehiclesItem(
                                        selectVehicle = selectVehicle,
                                        item = item,
                                        selectedVehicleID = selectedVehicleID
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
 * The two Preview annotations render the same function in the default mode and in night uiMode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SelectVehicleCreateDriverInspectionBottomSheetPreviewLight(
    modifier: Modifier = Modifier,
) {
    SimorghTheme {
    }
}
