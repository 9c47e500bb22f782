/*
 * Shows a modal bottom sheet where the user searches and picks a company from a list loaded
 * through a Hilt view model. SelectCompanyBottomSheetScreen collects the view model's list state
 * and owns the search text. It sends each search edit and each clear to the view model's filter.
 * SelectCompanyBS holds no state and draws the sheet from the ApiResult and callbacks it is given.
 * Picking a company and pressing the search close button both empty the text field and the view
 * model filter together, so the visible text and the filtered list stay in step.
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
import com.melnotia.simorgh.core.network.responseModel.myVehicles.AllCompaniesValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.SearchIsEmpty
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.feature.ui.component.SelectCompanyItem
import timber.log.Timber

/**
 * Stateful entry point: it wires the view model and the local search field into the stateless
 * SelectCompanyBS below, which the preview or other callers can also use directly.
 */
@Composable
fun SelectCompanyBottomSheetScreen(
    viewModel: SelectCompanyBSViewModel = hiltViewModel(),
    showBottomSheet: Boolean,
    selectedCompanyID: String,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    selectCompany: (String, String) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the sheet shows the latest state
    // again when it resumes.
    val companyListState by viewModel.companyListState.collectAsStateWithLifecycle()

    // Plain remember keeps the search text across recompositions but not across configuration
    // changes or process death.
    val searchState = remember { TextFieldState() }

    // Keyed on showBottomSheet, so the effect runs on first composition and again on every flip of
    // the flag, including when it turns false on close; each run asks the view model to fetch the
    // companies again.
    LaunchedEffect(showBottomSheet) {
        Timber.d("getAllCompaniesDTO $showBottomSheet ")
        viewModel.getAllCompaniesDTO()
    }
    SelectCompanyBS(
        showBottomSheet = showBottomSheet,
        selectedCompanyID = selectedCompanyID,
        onDismiss = onDismiss,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        refreshScreen = { viewModel.getAllCompaniesDTO() },
        // Reset the search before handing the chosen company on
        selectCompany = { id, name ->
            searchState.clearText()
            viewModel.clearSearchFilter()
            selectCompany(id, name)
        },
        companyListState = companyListState,
        state = searchState,
        searchInputValueChange = {
            viewModel.filterListBySearchInput(it)
        },

        closeSearchButtonIconClicked = {
            searchState.clearText()
            viewModel.clearSearchFilter()
        },
    )
}


/**
 * Stateless sheet: all data comes in as parameters and every user action leaves through a
 * callback, so the caller decides what filtering, retry and selection do.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectCompanyBS(
    showBottomSheet: Boolean,
    selectedCompanyID: String,
    onDismiss: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    refreshScreen: () -> Unit,
    selectCompany: (String, String) -> Unit,
    companyListState: ApiResult<List<AllCompaniesValueItem>>,
    state: TextFieldState,
    searchInputValueChange: (String) -> Unit,
    closeSearchButtonIconClicked: () -> Unit,
) {
    // The controller can be null when no software keyboard is available, which is why it is called
    // with ?. below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // When the flag is false nothing is composed, and the sheet state remembered inside this
    // branch is dropped, so each reopening starts from a fresh sheet state.
    if (showBottomSheet) {
        // With skipPartiallyExpanded false the sheet may rest at a partial height before it is
        // dragged fully open.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false,
        )
        // Swiping down, tapping the scrim or pressing back only calls onDismiss; the sheet stays
        // composed until the caller sets showBottomSheet to false.
        ModalBottomSheet(
            onDismissRequest = {
                onDismiss()
            },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
        ) {
            Column(
                Modifier.padding(horizontal = 24.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    labelW400MelnoTia(
                        text = stringResource(id = R.string.select_company_title),
                        fontSize = 16.sp,
                        textColor = MaterialTheme.colorScheme.onSurface,
                    )
                }

                Spacer(
                    modifier = Modifier.height(18.dp),
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Done is the IME action, and onImeKeyAction below answers it by hiding the
                    // keyboard without changing the list.
                    val options = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    )

                    // Every text change is passed to searchInputValueChange, so the list filters
                    // as the user types rather than on submit.
                    InputFieldSearchMelnoTia(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent),
                        onValueChange = {
                            searchInputValueChange(it)
                        },
                        closeSearchButtonIconClicked = {
                            closeSearchButtonIconClicked()
                        },
                        hintText = stringResource(id = R.string.select_company_search_hint),
                        state = state,
                        keyboardOptions = options,
                        onImeKeyAction = {
                            keyboardController?.hide()
                        },
                    )
                }


                // The error and loading panels fade in and out with AnimatedVisibility. The
                // Success branch further down uses a plain if, so the list appears without
                // animation.
                AnimatedVisibility(visible = companyListState is ApiResult.Error) {
                    // Retry reruns the fetch through refreshScreen; the log-out action is only
                    // forwarded to the caller's navigation.
                    RetryRequestScreen(
                        onConfirmLogOut = {
                            navigateToLogOutDialogScreen()
                        },
                        onRetryClick = {
                            refreshScreen()
                        },
                    )
                }

                AnimatedVisibility(visible = companyListState is ApiResult.Loading) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LoadingStateList(
                            16.dp,
                            8.dp,
                            false
                        )
                    }
                }

                // The is check smart-casts companyListState, so data can be read without a cast.
                if (companyListState is ApiResult.Success) {
                    val data = companyListState.data

                    // Null data in a Success shows nothing under the search field. An empty list
                    // instead shows SearchIsEmpty: for example, a list of zero companies takes the
                    // else branch.
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            LazyColumn {
                                // Each row receives the current selectedCompanyID and the wrapped
                                // selectCompany callback, so tapping a row also clears the search
                                // before the caller gets the id and name.
                                itemsIndexed(data) { index, item ->
                                    SelectCompanyItem(
                                        item,
                                        selectedCompanyID = selectedCompanyID,
                                        selectCompany = selectCompany,
                                    )
                                }
                            }
                        } else {
                            SearchIsEmpty()
                        }
                    }
                }
            }
        }
    }
}

/**
 * The two annotations render the same function twice, each with system UI and its own background
 * color.
 */
@Preview(
    name = "dark theme and ltr layout",
    showBackground = true,
    backgroundColor = 0xFF000000,
    showSystemUi = true,
)
@Preview(
    name = "Light theme and ltr layout",
    showBackground = true,
    backgroundColor = 0xFFFFFCBA,
    showSystemUi = true,
)
/**
 * The body is an empty SimorghTheme block, so each preview shows only its background; the modifier
 * parameter is not applied.
 */
@Composable
fun SelectCompanyBSPreviewLight(
    modifier: Modifier = Modifier,
) {
    SimorghTheme {
    }
}
