/*
 * Renders the archived driver inspection screen as composable content for a ConstraintLayout
 * scope. Each composition marks the tracker, records the composition source, resets the scope and
 * then lays out a column with a top bar, a filter box and a body chosen by the paging refresh
 * state. After composition, a remembered ConstraintLayoutSideEffect clones the scope's container.
 * Its first run fills the shared start and end states, and later runs send snapshots through the
 * channel. The screen's state values are read inside invoke, so changes to them recompose the
 * screen.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.compose.ui.node.Ref
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.ListIsEmpty
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.fenrelio.compose_loading_dots.LoadingWavy
import com.fenrelio.compose_loading_dots.core.DotsLoadingController
import kotlinx.coroutines.channels.Channel

/**
 * Acts as a composable lambda. Its constructor holds the State objects and callbacks that invoke
 * reads on each composition.
 */
private class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val viewModel: ArchivedDriverInspectionViewModel,
    private val navigateToSupportScreen: () -> Unit,
    private val sortStateDelegate: State<SortEnum>,
    private val myTechnicalInspectionList: LazyPagingItems<*>,
    private val navigateToLogOutDialogScreen: () -> Unit,
    private val navigateToArchivedTechnicalInspectionDetailsScreen: (ArchivedDriverInspectionDetailsStateHolder) -> Unit,
    private val rememberDotsLoadingWavyController: DotsLoadingController,
    private val driverInspectionStatusDelegate: State<ApiResult<List<ProfileStageResponse?>?>>,
    private val statusFilterListDelegate: State<List<ArchivedTechnicalInspectionFilterStatusData?>>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Marks the content as composed and clears the constraint scope before laying out children.
        contentTracker.value = Unit
        // Only Unknown is replaced, so a source already recorded as something else is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The side effect at the end clones the scope's container after the children compose.
        // Resetting first means that snapshot holds only what this pass adds.
        scope.reset()
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 0.dp)
            .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Search and back are both enabled. The filter action is remembered by
            // navigateToSupportScreen and viewModel, so it is rebuilt only when one of those
            // changes.
            ApplicationTopAppBar(modifier = Modifier.height(56.dp),
                titleText = stringResource(com.melnotia.simorgh.drivers.core.R.string.bottom_nav_title_technical_inspection_archived),
                titleTextColor = MaterialTheme.colorScheme.onSurface,
                isSearch = true,
                isBackEnable = true,
                onSearchText = com.melnotia.simorgh.drivers.feature.R.string.my_current_technical_inspection_list_search_hint,
                onFilterBy = remember(navigateToSupportScreen, viewModel) {
                    SupportTopBarCallback(navigateToSupportScreen, viewModel)
                })
            // A single local reference feeds both the remember key and SortCallback, so the two
            // always refer to the same State.
            val sortDelegate = sortStateDelegate
            // The sort, status and filter-list values are read here. A change in any of them
            // recomposes this screen.
            FilterBoxArchivedTechnicalInspection(modifier = Modifier.padding(top = 16.dp),
                onFilterItemClicked = remember(viewModel) { FilterItemCallback(viewModel) },
                onSelectionChanged = remember(viewModel, sortDelegate) { SortCallback(viewModel, sortDelegate) },
                sortState = sortDelegate.value,
                driverInspectionStatus = driverInspectionStatusDelegate.value,
                statusFilterList = statusFilterListDelegate.value)
            // The body follows the paging refresh state. Loading shows dots with a label, Error
            // shows a retry screen, and NotLoading shows either an empty placeholder or the list.
            when (myTechnicalInspectionList.loadState.refresh) {
                is LoadState.Loading -> {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 58.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // Uses the controller passed in, which is the same one given to the list
                        // items at 120.
                        LoadingWavy(rememberDotsLoadingWavyController)
                        Spacer(modifier = Modifier.height(8.dp))
                        labelW700MelnoTia(titleText = stringResource(com.melnotia.simorgh.drivers.core.R.string.loading_data),
                            titleTextColor = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                is LoadState.Error -> {
                    // The retry callback is remembered per paging items instance. onError routes
                    // to the logout dialog.
                    RetryRequestScreen(retryCallback = remember(myTechnicalInspectionList) {
                        RetryCallback(myTechnicalInspectionList)
                    },
                        onError = navigateToLogOutDialogScreen)
                }
                is LoadState.NotLoading -> {
                    // After a refresh that returns no rows, itemCount is 0, so the placeholder
                    // shows instead of an empty list.
                    if (myTechnicalInspectionList.itemCount == 0) {
                        ListIsEmpty(modifier = Modifier.padding(top = 58.dp))
                    } else {
                        // weight(1f) gives the list the height left in the column below the top
                        // bar and filter box.
                        LazyColumn(modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                            contentPadding = PaddingValues(start = 0.dp,
                                top = 8.dp,
                                end = 0.dp,
                                bottom = 8.dp),
                            content = remember(myTechnicalInspectionList,
                                navigateToArchivedTechnicalInspectionDetailsScreen, rememberDotsLoadingWavyController) {
                                // The item content is rebuilt only when the items, the details
                                // navigation callback or the controller changes.
                                InspectionItemsContent(myTechnicalInspectionList,
                                    navigateToArchivedTechnicalInspectionDetailsScreen, rememberDotsLoadingWavyController)
                            })
                    }
                }
            }
        }
        // Keyed on scope and channel, so the same callback object is reused across recompositions
        // while those stay the same.
        val sideEffect = remember(scope, channel) {
            ConstraintLayoutSideEffect(scope, start, end, channel)
        }
        // SideEffect runs after each successful composition, giving one constraint snapshot per
        // pass. Later snapshots go through trySend, which does not suspend.
        SideEffect(sideEffect)
    }
}
