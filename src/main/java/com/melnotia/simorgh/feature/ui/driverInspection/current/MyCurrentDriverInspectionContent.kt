/*
 * Builds the current driver inspection screen from an ApiResult list. A top bar and a filter box
 * always show, followed by an error, loading or list area chosen by the result's state, with an
 * add button over the list on success. Each callback passed to a child is wrapped in a small
 * Function class and remembered, so the same wrapper instance reaches the child until its keyed
 * inputs change. The sort wrapper captures the current SortEnum, so it is rebuilt on every sort
 * change and each tap asks for the opposite order.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.data.model.DriverInspectionModel
import com.melnotia.simorgh.core.data.model.DriverInspectionStatusModel
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.ListIsEmpty
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedIconButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R

@Composable
@ExperimentalMaterial3Api
fun MyCurrentDriverInspection(
    myTechnicalInspectionList: ApiResult<List<DriverInspectionModel>>,
    navigateToCreateNewOneDriverInspection: () -> Unit,
    appBarButtonAction: (String) -> Unit,
    changeInspectionStatus: (Int) -> Unit,
    sortState: SortEnum,
    changeSortListState: (SortEnum) -> Unit,
    driverInspectionStatus: ApiResult<List<DriverInspectionStatusModel>>,
    statusFilterList: List<String>,
    navigateToLogOutDialogScreen: () -> Unit,
    refreshScreen: () -> Unit,
    navigateToMyCurrentDriverInspectionCheckListScreen: (Int) -> Unit
) {
    // ConstraintLayout lets the add button sit over the Column at a fixed offset. The Column fills
    // the whole area, and the button comes later, so the button is drawn on top of it.
    ConstraintLayout(Modifier.fillMaxSize()) {
        // Only one reference is needed, for the add button below.
        val (addNewSinButton) = createRefs()
        Column(
            modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ApplicationTopAppBar(
                modifier = Modifier.height(56.dp),
                title = stringResource(CoreR.string.bottom_nav_title_technical_inspection),
                titleColor = MaterialTheme.colorScheme.onSurface,
                showSortButton = true,
                showRightAction = true,
                showLeftAction = true,
                searchTextPlaceHolderRes = R.string.my_current_technical_inspection_list_search_hint,
                searchButtonAction = appBarButtonAction
            )
            FilterBoxTechnicalInspection(
                Modifier.padding(top = 16.dp),
                remember(changeInspectionStatus) {
                    MyCurrentDriverInspectionStatusAction(changeInspectionStatus)
                },
                remember(sortState, changeSortListState) {
                    MyCurrentDriverInspectionSortAction(sortState, changeSortListState)
                },
                sortState,
                driverInspectionStatus,
                statusFilterList
            )
            // In the error state, LogoutDialog receives the logout and refresh callbacks, each
            // wrapped and remembered by the lambda it wraps.
            AnimatedVisibility(
                visible = myTechnicalInspectionList is ApiResult.Error
            ) {
                LogoutDialog(
                    navigateToLogOutDialogScreen = remember(navigateToLogOutDialogScreen) {
                        MyCurrentDriverInspectionLogOutAction(navigateToLogOutDialogScreen)
                    },
                    refreshScreen = remember(refreshScreen) {
                        MyCurrentDriverInspectionRefreshAction(refreshScreen)
                    }
                )
            }

            AnimatedVisibility(
                visible = myTechnicalInspectionList is ApiResult.Loading
            ) {
                // The semantics block adds an accessibility click action that does nothing but
                // report itself as handled.
                LoadingWheel(
                    contentDescription = stringResource(CoreR.string.loading_dialog),
                    modifier = Modifier
                        .background(color = Color.Transparent)
                        .semantics { onClick { true } },
                )
            }

            // A smart cast lets data be read directly. An empty list shows ListIsEmpty instead of
            // an empty LazyColumn, while the add button below still appears.
            if (myTechnicalInspectionList is ApiResult.Success) {
                val data = myTechnicalInspectionList.data
                if (data.isEmpty()) {
                    ListIsEmpty()
                } else {
                    LazyColumn {
                        // Items come from a LazyListScope extension that also receives the refresh
                        // and logout lambdas directly, without the wrappers used above.
                        myCurrentDriverInspectionItems(
                            inspectionList = data,
                            navigateToMyCurrentDriverInspectionCheckListScreen = navigateToMyCurrentDriverInspectionCheckListScreen,
                            refreshScreen = refreshScreen,
                            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen
                        )
                    }
                }
            }
        }


        // The add button is only offered once the list has loaded successfully
        if (myTechnicalInspectionList is ApiResult.Success) {
            MelnoTiaElevatedIconButton(
                modifier = Modifier
                    .constrainAs(addNewSinButton) {
                        end.linkTo(parent.end, margin = 16.dp)
                        // The button is pinned 392dp below the top and 16dp from the end, whatever
                        // the list length or screen height.
                        top.linkTo(parent.top, margin = 392.dp)
                    },
                emailIcon = CoreR.drawable.ic_plus,
                iconSize = 22.dp,
                iconTint = Color.White,
                onClick = { navigateToCreateNewOneDriverInspection() }
            )
        }
    }
}
