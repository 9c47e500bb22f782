/*
 * Draws a searchable, filterable and sortable paged list of archived technical inspections, all
 * backed by ArchivedDriverInspectionViewModel. The screen reads the view model's flows as Compose
 * state and sends every user input back to it: search text and clearing from the top bar, and
 * status chip taps and sort toggles from the filter box. The paged list's refresh state decides
 * whether a loading indicator, a retry screen, an empty view or the list itself is shown.
 * FilterBoxArchivedTechnicalInspection holds no state of its own, draws only what it is given and
 * reports clicks through callbacks. The preview renders that filter box with fixed sample data in
 * light and dark mode.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import android.content.res.Configuration
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.ListIsEmpty
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.core.R
import com.melnotia.simorgh.feature.ui.component.ArchivedTechnicalInspectionItem
import com.melnotia.simorgh.drivers.feature.R as FeatureR
import com.fenrelio.compose_loading_dots.LoadingWavy
import com.fenrelio.compose_loading_dots.core.rememberDotsLoadingController

/**
 * The screen holds no state of its own: everything it shows comes from the view model, and its
 * only ways out are the three navigation callbacks, where a tapped row passes its request id to
 * the details screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchivedDriverInspectionScreen(
    viewModel: ArchivedDriverInspectionViewModel = hiltViewModel(),
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToArchivedTechnicalInspectionDetailsScreen: (RequestId: String) -> Unit,
) {
    // Keyed on Unit, this effect runs once each time the screen enters composition and not on
    // recompositions, so the status list for the filter chips is requested once rather than on
    // every redraw.
    LaunchedEffect(Unit) {
        viewModel.getDriverInspectionStatus()
    }

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value, so
    // no updates are gathered while the screen is in the background.
    val driverInspectionStatus by viewModel.driverInspectionStatus.collectAsStateWithLifecycle()
    // The paged items expose loadState, and the when block below branches on its refresh and
    // append parts.
    val myTechnicalInspectionList = viewModel.myTechnicalInspections.collectAsLazyPagingItems()

    val sortState by viewModel.sortState.collectAsStateWithLifecycle()
    val statusFilterList by viewModel.statusFilterList.collectAsStateWithLifecycle()

    // One controller drives every LoadingWavy on this screen, so a change here changes them all.
    val controller = rememberDotsLoadingController()
    // This block runs on every recomposition and re-sends the same settings; because the colour is
    // read from the theme, switching between light and dark mode recolours the dots.
    controller.apply {
        updateSelectedDotsCount(4)
        updateSelectedDotsDuration(200)
        updateSelectedEasing(LinearEasing)
        updateSelectedDotsColor(MaterialTheme.colorScheme.secondary)
        updateSelectedDotsSize(14.dp)
    }

    // The layout holds a single Column and sets no constraints on it.
    ConstraintLayout {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Support opens the support screen; search input and its clearing go to the view model.
            ApplicationTopAppBar(
                modifier = Modifier.height(56.dp),
                title = stringResource(R.string.bottom_nav_title_technical_inspection_archived),
                titleTextColor = MaterialTheme.colorScheme.onSurface,
                isShowSearch = true,
                isShowSupport = true,
                hintSearch = FeatureR.string.my_current_technical_inspection_list_search_hint,
                appBarButtonAction = { action ->
                    when (action) {
                        // Any action not matched here, including any future action type, falls
                        // into the empty else branch and is ignored.
                        TopAppBarActions.GoToSupport -> navigateToSupportScreen.invoke()
                        is TopAppBarActions.Search -> viewModel.updateSearchInput(action.input)
                        TopAppBarActions.SearchClear -> viewModel.clearSearchFilter()
                        else -> {}
                    }
                }
            )

            // The sort callback flips the current state: Descending becomes Ascending, and
            // Ascending becomes Descending.
            FilterBoxArchivedTechnicalInspection(
                modifier = Modifier.padding(top = 16.dp),
                changeInspectionStatus = { id ->
                    viewModel.changeInspectionStatus(id)
                },
                changeSortState = {
                    viewModel.changeSortListState(
                        if (sortState == SortEnum.Ascending) SortEnum.Descending else SortEnum.Ascending
                    )
                },
                sortState = sortState,
                driverInspectionStatus = driverInspectionStatus,
                statusFilterList = statusFilterList
            )

            // Only the refresh state picks the branch, which covers the first load and any full
            // reload; while it is Loading or Error, no rows are drawn, even rows shown earlier.
            when (myTechnicalInspectionList.loadState.refresh) {

                is LoadState.Loading -> {

                    // The 58dp top padding matches the empty view, so the loading and empty states
                    // appear at the same height under the filter box.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 58.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        LoadingWavy(
                            controller = controller
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        labelW700MelnoTia(
                            text = stringResource(R.string.loading_data),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }

                is LoadState.Error -> {

                    // retry() asks Paging to repeat the failed load, and a successful retry moves
                    // the refresh state on, which swaps this screen for the list or the empty
                    // view.
                    RetryRequestScreen(
                        onConfirmLogOut = navigateToLogOutDialogScreen,
                        onRetryClick = {
                            myTechnicalInspectionList.retry()
                        }
                    )
                }

                is LoadState.NotLoading -> {

                    // An empty result is shown only after a load has finished, never while the
                    // first page is still loading.
                    if (myTechnicalInspectionList.itemCount == 0) {
                        ListIsEmpty(
                            modifier = Modifier.padding(top = 58.dp)
                        )
                    } else {

                        // weight(1f) gives the list whatever height is left below the bar and the
                        // filter box, so it scrolls inside that space instead of growing past the
                        // screen.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentPadding = PaddingValues(
                                top = 8.dp,
                                bottom = 8.dp
                            )
                        ) {
                            // Reading an item by index also tells Paging which position is being
                            // viewed, which is what triggers loading of the next page near the
                            // end. A placeholder returns null and draws nothing, and its key then
                            // becomes the text "null".
                            items(
                                count = myTechnicalInspectionList.itemCount,
                                key = { index ->
                                    myTechnicalInspectionList[index]?.id.toString()
                                }
                            ) { item ->
                                myTechnicalInspectionList[item]?.let {

                                    ArchivedTechnicalInspectionItem(
                                        item = it,
                                        onTechnicalInspectionDetails = navigateToArchivedTechnicalInspectionDetailsScreen
                                    )
                                }
                            }

                            // While the next page is loading, a loading indicator is drawn
                            // once below the last row.
                            if ((myTechnicalInspectionList.loadState.append as? LoadState.Loading) != null) {
                                // The indicator is added as one extra list item, so it scrolls
                                // with the rows and goes away when append leaves the Loading
                                // state.
                                item {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        LoadingWavy(
                                            controller = controller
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
}

/**
 * The filter box is stateless: it draws the chips, divider and sort icon from its parameters, and
 * both callbacks default to no-ops so it can be used without handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBoxArchivedTechnicalInspection(
    modifier: Modifier = Modifier,
    changeInspectionStatus: (DriverInspectionStatus: Int) -> Unit = {},
    changeSortState: () -> Unit = {},
    sortState: SortEnum,
    driverInspectionStatus: ApiResult<List<ResponseEnumInfoItem>>,
    statusFilterList: List<Int>
) {
    // The sort icon points up while the list is sorted ascending
    val iconRotation by animateFloatAsState(
        targetValue = if (sortState == SortEnum.Ascending) 180f else 0f,
        label = ""
    )

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.primaryContainer,
                RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        // The three pieces are chained from the end edge: the icon is pinned to the parent's end,
        // the divider's end to the icon's start, and the chip row stretches from the parent's
        // start to the divider; start and end follow the layout direction, so in a right-to-left
        // locale this order flips.
        val (sortIconRef, statusRowRef, dividerRef) = createRefs()

        // Until the status request succeeds, no chips are drawn, but the divider and sort icon are
        // still shown, so sorting works even if the statuses fail to load.
        if (driverInspectionStatus is ApiResult.Success) {
            LazyRow(
                modifier = Modifier
                    .constrainAs(statusRowRef) {
                        start.linkTo(parent.start)
                        end.linkTo(dividerRef.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = 12.dp)
            ) {
                // A chip counts as selected when its numeralValue is in statusFilterList; tapping
                // it only reports that value. For example, with a filter list of 1 and 3, the chip
                // with value 2 shows as unselected and a tap sends 2.
                items(driverInspectionStatus.data) { status ->
                    FilterChip(
                        selected = statusFilterList.contains(status.numeralValue),
                        onClick = {
                            changeInspectionStatus(status.numeralValue)
                        },
                        label = {
                            labelW700MelnoTia(
                                text = status.display
                            )
                        }
                    )
                }
            }
        }

        // The 12dp padding on each side around a 1dp-wide line keeps a 25dp-wide slot between the
        // chip row and the icon.
        VerticalDivider(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .constrainAs(dividerRef) {
                    end.linkTo(sortIconRef.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(1.dp)
                .height(24.dp)
        )

        // The whole icon is the tap target for sorting, and it has no content description.
        Icon(
            painter = painterResource(R.drawable.ic_filter_down),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(sortIconRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .size(FilterChipDefaults.IconSize)
                .rotate(iconRotation)
                .clickable {
                    changeSortState()
                },
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * The two previews differ only in UI mode, so the same sample data is checked against both light
 * and dark colour schemes.
 */
@Preview(
    name = "Preference Light",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    locale = "iw",
    apiLevel = 28
)
@Preview(
    name = "Preference Dark",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    locale = "iw",
    apiLevel = 28
)
@Composable
fun FilterBoxArchivedTechnicalInspectionPreview(
    modifier: Modifier = Modifier,
    changeInspectionStatus: (DriverInspectionStatus: Int) -> Unit = {},
    changeSortState: () -> Unit = {},
    sortState: SortEnum = SortEnum.Descending
) {

    // The theme wrapper supplies the colour scheme that the filter box reads for its background,
    // chips and icon tint.
    SimorghTheme {

        // Because statusFilterList holds 1, 2 and 3, all three sample chips render as selected,
        // and the default Descending sort state draws the icon at 0 degrees of rotation.
        FilterBoxArchivedTechnicalInspection(
            changeInspectionStatus = changeInspectionStatus,
            changeSortState = changeSortState,
            sortState = sortState,
            driverInspectionStatus = ApiResult.Success(
                listOf(
                    ResponseEnumInfoItem(
                        numeralValue = 1,
                        display = "تعیین نشده",
                        name = "NotDetermined"
                    ),
                    ResponseEnumInfoItem(
                        numeralValue = 2,
                        display = "تایید اولیه",
                        name = "InitialApproval"
                    ),
                    ResponseEnumInfoItem(
                        numeralValue = 3,
                        display = "رد اولیه",
                        name = "InitialRejection"
                    )
                )
            ),
            statusFilterList = mutableListOf(1, 2, 3)
        )
    }
}
