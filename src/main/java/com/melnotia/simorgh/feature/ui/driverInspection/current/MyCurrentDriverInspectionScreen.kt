/*
 * Shows a driver's current technical inspections as a list, with a status-filter and sort box, a
 * top bar with search, refresh and support, and a button that starts a new inspection. The
 * stateful entry composable starts the view model's loads once and collects its flows into state.
 * It opens the disclaimer when the loaded profile has no valid one, and turns top-bar actions into
 * view model calls. It then passes plain values and callbacks to a stateless layout. That layout
 * picks loading, error-with-retry, empty or list content from the list's ApiResult. Previews feed
 * the stateless layout fixed sample data.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.responseModel.profile.ResponseUserProfile
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.ListIsEmpty
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedIconButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.core.R as CoreR

/**
 * Stateful wrapper. It owns the view model, and all navigation is passed in as callbacks, so the
 * layout below never touches the view model directly.
 */
@Composable
fun MyCurrentDriverInspectionScreen(
    viewModel: MyCurrentDriverInspectionViewModel = hiltViewModel(),
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToDisclaimer: (Boolean) -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateToMyCurrentDriverInspectionCheckListScreen: (String) -> Unit,
    navigateToCreateNewOneDriverInspection: () -> Unit,
) {

    // Keyed on Unit, so the three loads run when this composable first enters composition and are
    // not repeated on recomposition. A later reload comes only from the refresh action or the
    // retry callback.
    LaunchedEffect(Unit) {
        viewModel.getDriverInspectionStatus()
        viewModel.getMyDriverInspection()
        // The profile is loaded only here. Refresh and retry reload the statuses and the list but
        // not the profile, so the disclaimer check below sees only this one load.
        viewModel.userProfileDetails()
    }


    // With collectAsStateWithLifecycle, the flows are collected only while the lifecycle is at
    // least started. Each read below therefore follows the latest emitted value.
    val driverInspectionStatus by viewModel.driverInspectionStatus.collectAsStateWithLifecycle()
    val myTechnicalInspectionList by viewModel.technicalInspectionState.collectAsStateWithLifecycle()
    val userProfile by viewModel.userProfileState.collectAsStateWithLifecycle()

    val sortState by viewModel.sortState.collectAsStateWithLifecycle()
    // Holds the numeric status values the user has selected. It is passed to the chip row to mark
    // chips as selected.
    val statusFilterList by viewModel.statusFilterList.collectAsStateWithLifecycle()


    if (userProfile is ApiResult.Success) {
        // A property delegated with by cannot be smart cast after the is check, so the value is
        // cast explicitly to reach data.
        val profile = (userProfile as ApiResult.Success<ResponseUserProfile>).data
        // A null hasValidDisclaimer counts as not accepted, so it also opens the disclaimer. The
        // navigation runs in an effect keyed on the profile, so it fires once per loaded profile
        // rather than on every recomposition.
        if (profile.hasValidDisclaimer != true) LaunchedEffect(profile) { navigateToDisclaimer(false) }
    }

    // The first two positional lambdas fill appBarButtonAction and refreshScreen, in that order.
    MyCurrentDriverInspection(
        { action ->
            when (action) {
                // Any action not matched in this when falls to the empty else branch and is
                // ignored.
                TopAppBarActions.GoToSupport -> navigateToSupportScreen.invoke()
                is TopAppBarActions.Search -> viewModel.filterListBySearchInput(action.input)
                // Clearing the search is its own view model call rather than a search with empty
                // input.
                TopAppBarActions.SearchClear -> viewModel.clearSearchFilter()
                is TopAppBarActions.RefreshScreen -> {
                    // A refresh reloads the statuses first and then the list, the same pair of
                    // calls used by the retry callback below.
                    viewModel.getDriverInspectionStatus()
                    viewModel.getMyDriverInspection()
                }

                else -> {}
            }
        },
        {
            // Passed down as refreshScreen. The error view and the list content call it to retry.
            viewModel.getDriverInspectionStatus()
            viewModel.getMyDriverInspection()
        },
        driverInspectionStatus = driverInspectionStatus,
        sortState = sortState,
        statusFilterList = statusFilterList,
        myTechnicalInspectionList = myTechnicalInspectionList,
        navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
        navigateToMyCurrentDriverInspectionCheckListScreen = navigateToMyCurrentDriverInspectionCheckListScreen,
        changeInspectionStatus = { viewModel.changeInspectionStatus(it) },
        changeSortListState = { viewModel.changeSortListState(it) },
        navigateToCreateNewOneDriverInspection = navigateToCreateNewOneDriverInspection,

        )

}

/**
 * Stateless layout. Its output depends only on its arguments, which lets the previews drive it
 * with fixed data.
 */
@Composable
private fun MyCurrentDriverInspection(
    appBarButtonAction: (TopAppBarActions) -> Unit,
    refreshScreen: () -> Unit,
    driverInspectionStatus: ApiResult<List<ResponseEnumInfoItem>>,
    sortState: SortEnum,
    statusFilterList: List<Int>,
    myTechnicalInspectionList: ApiResult<List<MyTechnicalInspectionValueItemEntity>>,
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToMyCurrentDriverInspectionCheckListScreen: (String) -> Unit,
    changeInspectionStatus: (Int) -> Unit,
    changeSortListState: (SortEnum) -> Unit,
    navigateToCreateNewOneDriverInspection: () -> Unit,
) {

    // A ConstraintLayout is used so the plus button can be pinned over the column's bottom-end
    // corner instead of flowing after the list.
    ConstraintLayout(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 24.dp)
    ) {
        // Only one constrained child, the plus button, needs a reference. The column is placed
        // without constraints.
        val (plusButton) = createRefs()


        Column(
            Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.surface),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The fixed 56dp height keeps the bar the same size whether or not the search field is
            // open.
            ApplicationTopAppBar(
                Modifier.height(56.dp),
                title = stringResource(id = CoreR.string.bottom_nav_title_technical_inspection),
                titleTextColor = MaterialTheme.colorScheme.onSurface,
                isShowSupport = true,
                isShowSearch = true,
                hintSearch = R.string.my_current_technical_inspection_list_search_hint,
                isShowRefresh = true,
                appBarButtonAction = appBarButtonAction
            )


            // The sort callback comes from MyCurrentDriverInspectionSortAction, built from the
            // current sort state and changeSortListState. The filter box then calls it with no
            // arguments.
            FilterBoxTechnicalInspection(
                modifier = Modifier.padding(top = 16.dp),
                changeInspectionStatus = { changeInspectionStatus.invoke(it) },
                changeSortState = MyCurrentDriverInspectionSortAction(sortState, changeSortListState),
                sortState = sortState,
                driverInspectionStatus = driverInspectionStatus,
                statusFilterList = statusFilterList
            )


            // Error, loading and success are checked separately. Each ApiResult state therefore
            // shows only its own block, and the two animated blocks fade in and out as the state
            // changes.
            AnimatedVisibility(myTechnicalInspectionList is ApiResult.Error) {
                // RetryRequestContent returns content that is run in the AnimatedVisibility scope
                // through invoke(this). It receives the retry and logout callbacks.
                RetryRequestContent(
                    navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
                    refreshScreen = refreshScreen
                ).invoke(this)
            }

            AnimatedVisibility(myTechnicalInspectionList is ApiResult.Loading) {
                loadingContent()
            }


            // Here a smart cast works because the parameter is a plain val. This is unlike the
            // delegated property in the wrapper.
            if (myTechnicalInspectionList is ApiResult.Success) {
                val data = myTechnicalInspectionList.data
                // A successful but empty result shows the empty-list view instead of an empty
                // LazyColumn.
                if (data.isEmpty()) {
                    ListIsEmpty()
                } else {
                    LazyColumn {
                        // DriverInspectionListContent builds the items and is applied to the
                        // LazyColumn's LazyListScope through invoke(this). Besides the list, it
                        // gets the checklist navigation, the refresh callback and the logout
                        // callback.
                        DriverInspectionListContent(
                            list = data,
                            navigateToMyCurrentDriverInspectionCheckListScreen,
                            refreshScreen, navigateToLogOutDialogScreen
                        ).invoke(this)
                    }
                }


            }

        }


        // The plus button appears only once the list has loaded successfully, and that includes an
        // empty list. It stays hidden during loading and error.
        if (myTechnicalInspectionList is ApiResult.Success) {
            // plus button
            MelnoTiaElevatedIconButton(
                modifier = Modifier.constrainAs(plusButton) {
                    // The bottom margin lifts the button above the screen edge. The end link uses
                    // the layout's 24dp horizontal padding.
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    end.linkTo(parent.end)
                },
                buttonIcon = CoreR.drawable.ic_plus,
                buttonIconSize = 22.dp,
                textAndTintIconColor = Color.White,
                onClickAction = { navigateToCreateNewOneDriverInspection.invoke() }
            )
        }
    }
}


/**
 * A row of status chips that scrolls sideways, then a divider, then a sort icon at the end, laid
 * out right to left by constraints.
 */
@Composable
fun FilterBoxTechnicalInspection(
    modifier: Modifier = Modifier,
    changeInspectionStatus: (Int) -> Unit = {},
    changeSortState: () -> Unit = {},
    sortState: SortEnum,
    driverInspectionStatus: ApiResult<List<ResponseEnumInfoItem>>,
    statusFilterList: List<Int>,

    ) {


    // Ascending turns the icon 180 degrees, and any other sort state turns it to 0. Changing
    // sortState animates between the two rather than jumping.
    val angle: Float by animateFloatAsState(
        targetValue = if (sortState == SortEnum.Ascending) 180f else 0f, label = ""
    )

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(16.dp))
            .padding(vertical = 16.dp, horizontal = 16.dp)
    ) {

        // The chips are placed relative to the divider, and the divider relative to the icon, so
        // the icon fixes the right edge of the chain.
        val (icon, chips, divider) = createRefs()

        // chip content
        if (driverInspectionStatus is ApiResult.Success) {
            // The chip row exists only while the statuses are loaded. On loading or error the box
            // still shows the divider and the icon, with empty space where the chips go.
            LazyRow(
                modifier = Modifier
                    .constrainAs(chips) {
                        start.linkTo(parent.start)
                        // The end of the chip row stops at the divider's start. Together with the
                        // width rule below, the row takes all the space left of the divider.
                        end.linkTo(divider.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // fillToConstraints sizes the row to the gap between its start and end
                        // links instead of its content, so long chip lists scroll inside that gap.
                        width = Dimension.fillToConstraints
                    }
                    .padding(horizontal = 12.dp)
            ) {
                // FilterStatusRowBuilder builds the chips from the status result and the selected
                // values, and is applied to the LazyRow scope. Tapping a chip passes its value to
                // changeInspectionStatus.
                FilterStatusRowBuilder(
                    driverInspectionStatus, statusFilterList, changeInspectionStatus
                ).invoke(this)
            }
        }


        //Divider
        VerticalDivider(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .constrainAs(divider) {
                    // The divider's end is tied to the icon's start, so it moves with the icon.
                    end.linkTo(icon.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(1.dp)
                .height(24.dp),
        )

        //Icon
        Icon(
            painter = painterResource(id = CoreR.drawable.ic_filter_down),
            contentDescription = "Localized Description",
            modifier = Modifier
                .constrainAs(icon) {
                    // The icon is pinned to the parent end and centred vertically by its top and
                    // bottom links.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .size(FilterChipDefaults.IconSize)
                .rotate(angle)
                .clickable(onClick = { changeSortState.invoke() }),
            tint = MaterialTheme.colorScheme.primary,
        )

    }

}


/**
 * A light-theme preview of the full layout with one entry in the SentSuccessfully state.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun MyCurrentDriverInspectionPreviewSentSuccessfully(modifier: Modifier = Modifier) {
    SimorghTheme {
       sentSuccessfullyPreviewContent()
    }

}

/**
 * The same layout in the dark theme, with one entry in the SendInProgress state.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun MyCurrentDriverInspectionPreviewSendInProgress(modifier: Modifier = Modifier) {
    SimorghTheme(
        darkTheme = true,
    ) {
       sendInProgressPreviewContent()

    }

}


/**
 * Its parameters all have defaults, so the preview renders the filter box with descending sort and
 * all three sample statuses selected.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun FilterBoxTechnicalInspectionPreview(
    changeInspectionStatus: (Int) -> Unit = {},
    changeSortState: () -> Unit = {},
    sortState: SortEnum = SortEnum.Descending
) {
    SimorghTheme {

        // Every sample status value (1, 2, 3) is in the selected list, so all chips render as
        // selected.
        FilterBoxTechnicalInspection(
            changeInspectionStatus = changeInspectionStatus,
            changeSortState = changeSortState,
            sortState = sortState,
            driverInspectionStatus = ApiResult.Success(
                data = listOf(
                    ResponseEnumInfoItem(
                        numeralValue = 1,
                        display = "تعیین نشده",
                        name = "NotDetermined"
                    ), ResponseEnumInfoItem(
                        numeralValue = 2,
                        display = "تایید اولیه",
                        name = "InitialApproval"
                    ), ResponseEnumInfoItem(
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


/**
 * Puts the shared loading list view at the top of the area and centres it horizontally.
 */
@Composable
private fun loadingContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingStateList()
    }
}

/**
 * The trailing positional lambdas fill, in order, the logout navigation, the checklist navigation
 * taking a String, the status change taking an Int, the sort change taking a SortEnum, and
 * new-inspection navigation.
 */
@Composable
private fun sentSuccessfullyPreviewContent() {
    // The sort is Ascending here, so the preview shows the sort icon turned 180 degrees.
    MyCurrentDriverInspection(
        { _: TopAppBarActions -> },
        {},
        driverInspectionStatus = ApiResult.Success(
            data = listOf(
                ResponseEnumInfoItem(
                    name = "InProgress", display = "درحال بررسی", numeralValue = 1
                )
            )
        ),
        sortState = SortEnum.Ascending,
        statusFilterList = mutableListOf(1),
        myTechnicalInspectionList = ApiResult.Success(
            data = listOf(
                MyTechnicalInspectionValueItemEntity(
                    createdTimePersian = "1405/05/05",
                    companyCityName = "شهرستان جهرم",
                    companyName = "کامیونداران جهرم",
                    cityId = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
                    loaderActivityTypeName = "باری",
                    vehicleSmartCardNumber = "4127715",
                    id = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
                    sabafStatusCode = 1,
                    vehiclePlaqueSerial = "27",
                    isEligibleToSend = false,
                    vehiclePlaqueThree = "166",
                    sabafStatusName = "تعیین نشده",
                    driverInspectionStatus = DriverInspectionStatus.SentSuccessfully,
                    status = "SentSuccessfully",
                    statusCode = 4,
                    sabafStatus = "NotDetermined",
                    statusName = "در انتظار بررسی",
                    vehicleId = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
                    vehiclePlaqueTwo = "82",
                    vehiclePlaqueNo = "8211166",
                    vehiclePlaqueOne = "ع"
                )
            )
        ),
        {},
        { _: String -> },
        { _: Int -> },
        { _: SortEnum -> },
        {})
}

/**
 * This is the same sample as the one above, except that the entry is in SendInProgress with
 * status id 3 and a matching status name. Keep the other fields identical so the two
 * differ only in inspection state.
 */
@Composable
private fun sendInProgressPreviewContent() {
    // The arguments line up positionally in the same way as the sent-successfully preview.
    MyCurrentDriverInspection(
        { _: TopAppBarActions -> },
        {},
        driverInspectionStatus = ApiResult.Success(
            data = listOf(
                ResponseEnumInfoItem(
                    name = "InProgress", display = "درحال بررسی", numeralValue = 1
                )
            )
        ),
        sortState = SortEnum.Ascending,
        statusFilterList = mutableListOf(1),
        myTechnicalInspectionList = ApiResult.Success(
            data = listOf(
                MyTechnicalInspectionValueItemEntity(
                    createdTimePersian = "1405/05/05",
                    companyCityName = "شهرستان جهرم",
                    companyName = "کامیونداران جهرم",
                    cityId = "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
                    loaderActivityTypeName = "باری",
                    vehicleSmartCardNumber = "4127715",
                    id = "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
                    sabafStatusCode = 1,
                    vehiclePlaqueSerial = "27",
                    isEligibleToSend = false,
                    vehiclePlaqueThree = "166",
                    sabafStatusName = "تعیین نشده",
                    driverInspectionStatus = DriverInspectionStatus.SendInProgress,
                    status = "SendInProgress",
                    statusCode = 3,
                    sabafStatus = "NotDetermined",
                    statusName = "در حال ارسال",
                    vehicleId = "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
                    vehiclePlaqueTwo = "82",
                    vehiclePlaqueNo = "8211166",
                    vehiclePlaqueOne = "ع"
                )
            )
        ),
        {},
        { _: String -> },
        { _: Int -> },
        { _: SortEnum -> },
        {})
}
