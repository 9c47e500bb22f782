/*
 * Shows a modal bottom sheet for picking a company, driven by the view model's companyListState.
 * The stateful wrapper collects that state, holds the search text, and asks the view model to load
 * companies whenever the sheet's visibility flag changes. It then hands the data and callbacks to
 * a stateless sheet composable. Typing sends the text to the view model's filter. Choosing a
 * company or tapping the close icon clears both the text field and the view model's filter; a
 * selection then reports the id and name to the caller.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.InputFieldSearchMelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.responseModel.myVehicles.AllCompaniesValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.SearchIsEmpty
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.feature.ui.component.SelectCompanyItem
import timber.log.Timber

/**
 * Connects the view model to the stateless sheet: it owns the search field state and turns sheet
 * events into view model calls.
 */
@Composable
fun SelectCompanyCreateDriverInspectionBottomSheetScreen(
    viewModel: SelectCompanyCreateDriverInspectionBottomSheetViewModel = hiltViewModel(),
    showBottomSheet: Boolean,
    selectedCompanyID: String,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    selectCompany: (valueId: String, value: String) -> Unit
) {

    // Collection stops while the lifecycle is below STARTED, so the sheet shows the last collected
    // ApiResult until collection resumes.
    val state = viewModel.companyListState.collectAsStateWithLifecycle()

    // remember keeps the same TextFieldState across recompositions but not across configuration
    // changes, so typed text is lost on rotation.
    val searchFieldState = remember { TextFieldState() }
    // Keyed on showBottomSheet, so the effect runs on first composition and again on every flip of
    // the flag. That includes the flip to false, so closing the sheet also triggers a load.
    LaunchedEffect(showBottomSheet) {

        Timber.d("getAllCompaniesDTO $showBottomSheet ")

        viewModel.getAllCompaniesDTO()
    }

    // The sheet itself never talks to the view model; every action reaches it through the lambdas
    // built here.
    SelectCompanyCreateDriverInspectionBottomSheet(
        showBottomSheet = showBottomSheet ,
        selectedCompanyID = selectedCompanyID,
        onDismiss = onDismiss,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        refreshScreen = {
            viewModel.getAllCompaniesDTO()
        },
        selectCompany =
        { id, name ->
            searchFieldState.clearText()
            viewModel.clearSearchFilter()
            selectCompany(id, name)
        },
        myVehicles = state.value,
        state = searchFieldState,

        searchInputValueChange = {
            viewModel.filterListBySearchInput(it)
        },

        closeSearchButtonIconClicked = {
            searchFieldState.clearText()
            viewModel.clearSearchFilter()
        },

    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun
/**
 * Takes all data and events as parameters, which lets the preview below render it without a view
 * model.
 */
SelectCompanyCreateDriverInspectionBottomSheet(
    showBottomSheet: Boolean,
    selectedCompanyID: String,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    refreshScreen: () -> Unit,
    selectCompany: (valueId: String, value: String) -> Unit,
    myVehicles: ApiResult<List<AllCompaniesValueItem>?>,
    state: TextFieldState,
    searchInputValueChange: (String) -> Unit,
    closeSearchButtonIconClicked: () -> Unit,
) {
    // Can be null when no software keyboard controller is available, hence the safe call when
    // hiding it.
    val keyBoardController = LocalSoftwareKeyboardController.current

    // When the flag is false nothing is composed and the sheet state is dropped. Each time the
    // sheet opens, it starts from a fresh sheet state.
    if (showBottomSheet){
        val sheetState = rememberModalBottomSheetState()
        // Dismissal only calls onDismiss. The sheet stays on screen until the caller sets
        // showBottomSheet to false.
        ModalBottomSheet(
            onDismissRequest =  { onDismiss() },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    labelW400MelnoTia(
                        text = stringResource(id = R.string.select_company_title),
                        fontSized = 16.sp,
                        fontColor = MaterialTheme.colorScheme.onSurface)

                }
                Spacer(modifier = Modifier.height(18.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The Done key only hides the keyboard. Filtering happens as the text changes,
                    // through searchInputValueChange.
                    InputFieldSearchMelnoTia(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent),
                        searchInputValueChange = searchInputValueChange,
                        placeholder = stringResource(R.string.select_company_search_hint),

                        closeSearchButtonIconClicked = closeSearchButtonIconClicked,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = {
                            keyBoardController?.hide()
                        },
                        searchFieldState = state

                    )

                }

                // On an error result, the retry screen calls refreshScreen, which asks the view
                // model to load again. It also receives the logout navigation callback.
                AnimatedVisibility(
                    visible = myVehicles is ApiResult.Error,
                    content = {
                        RetryRequestScreen(
                            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
                            onClick = refreshScreen
                        )
                    })

                // The loading branch has empty content, so nothing is drawn while a request is in
                // flight.
                AnimatedVisibility(
                    visible = myVehicles is ApiResult.Loading,
                    content = {
                    }
                )

                // Only a Success result lists companies; Loading and Error are handled by the two
                // AnimatedVisibility blocks above.
                when (myVehicles) {
                    is ApiResult.Success -> {

                        // A successful result with null data draws nothing below the search field.
                        // An empty list instead shows the empty-search view. For example,
                        // Success(null) leaves the area blank, while Success(emptyList()) shows
                        // SearchIsEmpty.
                        if (myVehicles.data != null) {
                            if (myVehicles.data?.isEmpty() == true){
                                SearchIsEmpty()

                            }else{

                                LazyColumn(
                                    modifier = Modifier,
                                ) {

                                    // Every row receives the same selectedCompanyID and the same
                                    // selectCompany callback, so each item can compare itself with
                                    // the current selection and report a tap.
                                    itemsIndexed(myVehicles.data ?: listOf()) { index, item ->

                                        SelectCompanyItem(
                                            item = item,
                                            itemId = selectedCompanyID,
                                            selectCompany = selectCompany
                                        )
                                    }

                                }

                            }

                        }
                    }
                    else -> {}
                }

            }
        }

    }

}



@Composable
@Preview(
    name = "Light Mode",
    showBackground = true
)
/**
 * Renders the open sheet with an empty successful list, so the preview shows the title, search
 * field and empty-search view.
 */
fun SelectCompanyCreateDriverInspectionBottomSheetPreviewLight(
    modifier: Modifier = Modifier
) {

    SimorghTheme {
        SelectCompanyCreateDriverInspectionBottomSheet(
            showBottomSheet = true,
            selectedCompanyID = "",
            state = TextFieldState(""),
            myVehicles = ApiResult.Success(emptyList()),
            onDismiss = {},
            navigateToLogOutDialogScreen = {},
            refreshScreen = {},
            closeSearchButtonIconClicked = {},
            searchInputValueChange = {},
            selectCompany = { encryptedCompanyId, companyName -> },
        )

    }
}
