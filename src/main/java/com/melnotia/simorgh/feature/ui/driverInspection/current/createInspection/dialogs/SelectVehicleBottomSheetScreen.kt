/*
 * Shows a modal bottom sheet where the driver picks a vehicle, with a search field, an add-vehicle
 * link and a list that reflects the view model's request state. SelectVehicleBottomSheetScreen is
 * the stateful entry: it collects vehicleListState, owns the search TextFieldState and calls
 * getMyDriverVehicle whenever the sheet is shown. It then hands everything to the stateless
 * SelectVehicleBS, which draws the header, the search row, and then one of three states: error
 * with retry, loading spinner, or the list or an empty placeholder. Choosing a vehicle or tapping
 * the search close icon clears the search text and the view model's filter before anything else
 * happens.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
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

/** Bottom sheet with the vehicle list
 * @param showBottomSheet, handle show or dismiss from outside                                          (if true -> request vehicle list)
 * @param selectedVehicleID, get current selected Vehicle ID foe showing that item in vehicle list
 * @param onDismiss, button clicked while modal bottom sheet is showing
 * @param navigateToLogOutDialogScreen, when userToken expired, navigate to Log out Dialog screen
 * @param selectVehicle, Click to selectVehicle from List & get this data.( for example -> "ID" & "Name")
 * @param navigateToCreateVehicle, it means "ADD Vehicle"
 */

@Composable
fun SelectVehicleBottomSheetScreen
    (
     viewModel: SelectVehicleBSViewModel = hiltViewModel(),
     showBottomSheet: Boolean,
     selectedVehicleID: String,
     onDismiss:()->Unit,
     navigateToLogOutDialogScreen: () -> Unit,
     selectVehicle: (String, String, String?, String?, String?) -> Unit,
     navigateToCreateVehicle: () -> Unit)
{
    // get data
    val myVehicleState by viewModel.vehicleListState.collectAsStateWithLifecycle()

    // search field state
    val textFieldState = remember { TextFieldState() }

    val requestScope = rememberCoroutineScope()
    // Keyed on showBottomSheet, so the effect runs again each time the flag flips; only the true
    // case requests vehicles, so every reopen fetches again and closing fetches nothing.
    LaunchedEffect(showBottomSheet) {
        // The request runs in the composable's remembered scope rather than the effect's own
        // coroutine, so a later key change does not cancel it; it is cancelled only when this
        // composable leaves the composition.
        requestScope.launch {
            if (showBottomSheet)
                viewModel.getMyDriverVehicle()
        }
    }

    // All callbacks are wired here so SelectVehicleBS holds no view model; retry calls the same
    // getMyDriverVehicle, and a selection first empties the field and calls clearSearchFilter,
    // then passes the five values unchanged to the caller.
    SelectVehicleBS(
        showBottomSheet = showBottomSheet,
        selectedVehicleID = selectedVehicleID,
        onDismiss = onDismiss,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        // retry request
        refreshScreen = { viewModel.getMyDriverVehicle() } ,
        // RESET search field state -> textFieldState.clearText()
        // clear Filter List by -> clearSearchFilter()
        selectVehicle = { id, name, vehicleEIN, vehicleOdometer, vehicleState ->
            textFieldState.clearText()
            viewModel.clearSearchFilter()
            selectVehicle(id, name, vehicleEIN, vehicleOdometer, vehicleState,)
        },
        myVehicles = myVehicleState,
        navigateToAddVehicle = navigateToCreateVehicle,
        // SEARCH
        state = textFieldState,
        searchInputValueChange = { filterText -> viewModel.filterListBySearchInput(filterText) },
        // RESET search field state -> textFieldState.clearText()
        closeSearchButtonIconClicked = {
            textFieldState.clearText()
            viewModel.clearSearchFilter()
        }
    )
}



/**
 * Stateless rendering of the sheet: it reads only its parameters, which lets the preview below
 * drive it with fixed data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectVehicleBS
    (
    showBottomSheet: Boolean,
    selectedVehicleID: String,
    onDismiss:()->Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    refreshScreen: () -> Unit,
    selectVehicle: (String, String, String?, String?, String?) -> Unit,
    myVehicles : ApiResult<List<MyVehiclesValueItem>>,
    navigateToAddVehicle: () -> Unit,
    // SEARCH
    state: TextFieldState,
    searchInputValueChange: (String) -> Unit,
    // RESET search field state -> textFieldState.clearText()
    closeSearchButtonIconClicked: () -> Unit
     )
{
    // keyboard controller, to hide the keyboard on IME action
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // When false nothing is composed, so the sheet state created inside this branch is dropped and
    // a fresh one is made on the next show.
    if (showBottomSheet)
    {
        val bottomSheetState = rememberModalBottomSheetState()
        // Swiping down or tapping the scrim only calls onDismiss; the sheet stays on screen until
        // the caller sets showBottomSheet to false.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            modifier = Modifier,
            sheetState = bottomSheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // Horizontal padding of 24dp applies to the header, search row and list alike.
            Column( modifier = Modifier.padding(horizontal = 24.dp) ) {
                // SpaceBetween pushes the title to the start and the add-vehicle link to the end
                // of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Title text comes from string resources, so it follows the app's locale.
                    labelW400MelnoTia(
                        text = stringResource(id = R.string.select_vehicle_title),
                        fontSize = 16.sp,
                        textColor = MaterialTheme.colorScheme.onSurface
                    )
                    // The add-vehicle label is made tappable through its modifier rather than
                    // being a button.
                    labelW700MelnoTia(
                        modifier = Modifier
                            .clickable {
                                // Only navigates; the sheet is not dismissed here, so any closing
                                // is left to the caller.
                                navigateToAddVehicle()
                            },
                        text = stringResource(R.string.select_vehicle_add_vehicle),
                        fontSize = 16.sp,
                        textColor = MaterialTheme.colorScheme.inversePrimary
                    )
                }
                // Gap of 18dp between the header row and the search field.
                Spacer(modifier = Modifier.height(18.dp))
                // Transparent backgrounds keep the sheet's background color showing behind the
                // search field.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    // The text lives in state, which the wrapper also clears; each change is
                    // handed to searchInputValueChange for filtering, while the Done key only
                    // hides the keyboard and triggers no extra search.
                    InputFieldSearchMelnoTia(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent),

                        onValueChange = searchInputValueChange,
                        closeSearchButtonIconClicked = closeSearchButtonIconClicked,

                        hintText = stringResource(id = R.string.select_vehicle_search_hint),

                        state = state,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        onImeKeyAction = {
                            // close virtual keyboard
                            softwareKeyboardController?.hide()
                        }

                    )


                }
                // ERROR
                AnimatedVisibility(
                    visible = myVehicles is ApiResult.Error,
                    content = {
                        RetryRequestScreen(
                            onConfirmLogOut = { navigateToLogOutDialogScreen() },
                            onRetryClick = { refreshScreen() }
                        )
                    }
                )
                // LOADING
                AnimatedVisibility(
                    visible = myVehicles is ApiResult.Loading,
                    content = { CircularProgressIndicator( modifier = Modifier.size(50.dp) ) }
                )
                // SUCCESS
                if (myVehicles is ApiResult.Success)
                { myVehicles.data?.let { value ->
                    // SUCCEEDED
                        // Empty List
                        if (value.isEmpty()) {
                            // Shown only for a Success whose data is an empty list; a Success with
                            // null data draws nothing below the search row.
                            ListIsEmpty()
                        }
                        // Has Item(s) in List
                        else
                        {
                            // Lazy list composes rows as they scroll into view; each row receives
                            // selectedVehicleID so the current choice can be marked, and the
                            // shared selectVehicle callback.
                            LazyColumn(modifier = Modifier) {
                                // The index is ignored and no key is given, so rows are tracked by
                                // position; with 3 vehicles, 3 SelectVehiclesItem rows are
                                // created.
                                itemsIndexed( items = value
                                ) { _ , item ->
                                    SelectVehiclesItem( item = item, selectedVehicleID = selectedVehicleID, selectVehicle = selectVehicle )
                                }
                            }
                        }    }
                }
            }
        }
    }
}


/**
 * Preview of the sheet opened with an empty Success list, so it shows the header, the search field
 * and the empty-list placeholder.
 */
@Preview
@Composable
fun SelectVehicleBSPreviewLight(modifier: Modifier = Modifier) {
    // Wrapping in SimorghTheme makes the MaterialTheme color lookups inside the sheet resolve to
    // the app's colors.
    SimorghTheme {
        // All callbacks are no-ops and the field state is a local rememberTextFieldState, so the
        // preview needs no view model.
        SelectVehicleBS(
            showBottomSheet =  true,
            navigateToLogOutDialogScreen = { },
            selectedVehicleID = "",
            onDismiss = { },
            selectVehicle = { _, _, _, _, _ -> },
            myVehicles = ApiResult.Success(listOf()),
            navigateToAddVehicle = { },
            refreshScreen = { },
            state = rememberTextFieldState(),
            searchInputValueChange = {},
            closeSearchButtonIconClicked = {}
        )
    }
}
