/*
 * Builds the vehicle list screen inside a ConstraintLayout scope. It shows a top bar, then a retry
 * screen, loading content or the vehicle list depending on the ApiResult, and an add button only
 * on success. Each composition resets the scope, recreates the button ref and marks the tracker
 * and composition source. A SideEffect then snapshots the constraint container and either seeds
 * start and end or sends the snapshot through the channel.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.ListIsEmpty
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedIconButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.core.R

import kotlinx.coroutines.channels.Channel

@Composable
fun MyVehiclesConstraintLayoutContent(
    contentTracker: MutableState<Unit?>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    myVehiclesState: ApiResult<MutableList<MyVehiclesValueItem>?>,
    navigateToCreateOrUpdateVehicle: () -> Unit,
    appBarButtonAction: (ButtonType) -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
    reloadMyVehicleList: () -> Unit,
    showDeleteVehicleDialog: (MyVehiclesValueItem) -> Unit
) {

    // Assigned on every composition, so readers of contentTracker see that the content block has
    // run; Unit carries no data.
    contentTracker.value = Unit
    // Only an Unknown source is replaced; a source that is already set is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Reset must come before createRefs so each composition hands out refs from the start again
    // instead of piling up new ones.
    scope.reset()
    val (
        button
    ) = scope.createRefs()
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
        ApplicationTopAppBar(
            modifier = Modifier.height(56.dp),
            title = stringResource(id = R.string.bottom_nav_title_vehicle_list),
            colorHolder = MaterialTheme.colorScheme.onSurface,
            reloadButton = true,
            onClick = appBarButtonAction,
        )
        // Error and Loading each drive their own animated block, so switching state fades one out
        // while the other fades in.
        AnimatedVisibility (
            visible = myVehiclesState is ApiResult.Error,
            content = {
                RetryRequestScreen(
                    onLogOutClick = navigateToLogOutDialogScreen,
                    onRefreshClick = reloadMyVehicleList,
                )
            }
        )
        AnimatedVisibility(
            visible = myVehiclesState is ApiResult.Loading,
            content = { loadingContent() }
        )
        // Success with null data shows only the spacer, and an empty list shows ListIsEmpty; only
        // a non-empty list reaches the LazyColumn.
        if (myVehiclesState is ApiResult.Success) {
            Spacer(modifier = Modifier.height(8.dp))
            // return@Column leaves only the Column lambda, so the add button below is still
            // composed.
            val data = myVehiclesState.data ?: return@Column
            if (data.isEmpty()) {
                ListIsEmpty()
                return@Column
            }
            // The item content is rebuilt only when the data or the delete callback differs from
            // the previous composition.
            val itemsContent = remember(data, showDeleteVehicleDialog) { vehicleItems(data, showDeleteVehicleDialog) }
                LazyColumn(
                    modifier = Modifier,
                    content = itemsContent
                )

        }
        }
        // Outside the Column, this check shows the button for every Success, even when the data is
        // null or empty.
        if (myVehiclesState is ApiResult.Success) {
            MelnoTiaElevatedIconButton(
                modifier = with(scope) { Modifier.constrainAs(button, addButtonConstraints) },
                icon = R.drawable.ic_plus,
                iconSize = 22.dp,
                iconColor = Color.White,
                clickEvent = remember(navigateToCreateOrUpdateVehicle) { createOrUpdateVehicleClick (navigateToCreateOrUpdateVehicle) }
            )
        }

    // The first composition stores the constraint set directly; later ones hand it to the channel.
    SideEffect(
        {
            // Cloning gives the snapshot its own copy, so later changes to the container during
            // recomposition do not alter a set already stored or sent.
            val set = RawConstraintSet(scope.containerObject.clone())
            // For example, on the first run both are null and both receive the same set. After
            // that both are non-null, so each new set goes to trySend, which does not suspend and
            // ignores a full or closed channel.
            if (start.value != null && end.value != null) {
                channel.trySend(set)
            } else {
                start.value = set
                end.value = set
            }
        }
    )
}
