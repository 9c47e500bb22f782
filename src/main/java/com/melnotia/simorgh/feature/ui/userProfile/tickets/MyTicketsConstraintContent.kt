/*
 * Composes the tickets screen inside a ConstraintLayout scope. It shows a top app bar, then error,
 * loading or success content picked from responseMyTickets, plus a constrained add-ticket button
 * on success. Each pass resets the scope and creates refs before any constrainAs call uses them.
 * After the pass commits, a SideEffect runs ConstraintSetCapture, which snapshots the scope into
 * start/end or the channel.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.melnotia.simorgh.core.network.responseModel.profile.MyTicketsValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedIconButton
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.drivers.core.R as DriverCoreR
import com.melnotia.simorgh.drivers.feature.R as FeatureR
import kotlinx.coroutines.channels.Channel

class MyTicketsConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val navigateToAddNewOneTicketsScreen: () -> Unit,
    private val navigateUp: () -> Unit,
    private val responseMyTickets: State<ApiResult<List<MyTicketsValueItem>>>,
    private val navigateToLogOutDialogScreen: () -> Unit,
    private val viewModel: MyTicketsViewModel
) {

    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; a source already set elsewhere is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous pass recorded in the scope, so the createRefs and constrainAs
        // calls below start from an empty scope.
        scope.reset()
        // Destructuring takes only the first created ref, which is the one the add button needs.
        val (addNewTicketIconButton) = scope.createRefs()

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // TopAppBar
            ApplicationTopAppBar(
                modifier = Modifier,
                title = stringResource(FeatureR.string.my_tickets_title),
                titleColor = MaterialTheme.colorScheme.onBackground,
                isNavigateUpButtonEnable = true,
                topAppBarActionsListener = remember(navigateUp) {
                    // Keyed on navigateUp, so the handler is rebuilt only when the callback
                    // instance changes.
                    TopAppBarNavigateUpHandler(navigateUp)
                },
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Error and Loading are wrapped in AnimatedVisibility so they animate in and out. The
            // State holds one result at a time, so at most one of the two is visible.
            AnimatedVisibility(visible = responseMyTickets.value is ApiResult.Error) {
                LogOutDialogContent(
                    navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
                    viewModel = viewModel
                )
            }
            AnimatedVisibility(visible = responseMyTickets.value is ApiResult.Loading) {
                MyTicketsLoadingContent()
            }
            // Success content is composed directly, without animation, and stays hidden while the
            // result is Error or Loading.
            if (responseMyTickets.value is ApiResult.Success) {
                // The cast matches the type check just above. It reads the State value a second
                // time.
                val tickets = (responseMyTickets.value as ApiResult.Success<List<MyTicketsValueItem>>).data
                // An empty list shows the empty screen with its add action instead of an empty
                // LazyColumn.
                if (tickets.isEmpty()) {
                    EmptyListScreen(navigateToAddNewOneTicketsScreen)
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .padding(
                                horizontal = 14.dp,
                                vertical = 12.dp
                            )
                            .background(
                                color = MaterialTheme.colorScheme.surface,
                                shape = RoundedCornerShape(32.dp)
                            ),
                        content = remember(tickets) {
                            // Remembered per tickets, so the list content is rebuilt only when a
                            // list that is not equal arrives.
                            TicketListItems(
                                tickets = tickets
                            )
                        }
                    )
                }
            }
        }

        // The button appears on every Success, including an empty list, so it is shown next to the
        // empty screen too.
        if (responseMyTickets.value is ApiResult.Success) {
            MelnoTiaElevatedIconButton(
                modifier = with(scope) {
                    // The button sits outside the Column. Its position comes only from
                    // ReferenceConstraintsBlock, applied to the ref created after reset.
                    Modifier
                        .constrainAs(
                            ref = addNewTicketIconButton,
                            constrainBlock = ReferenceConstraintsBlock
                        )
                },
                iconResId = DriverCoreR.drawable.ic_plus,
                iconSize = 22.dp,
                iconColor = Color.White,
                onClickListener = remember(navigateToAddNewOneTicketsScreen) {
                    // Keyed on the add-ticket callback, so the action object survives
                    // recompositions until that callback changes.
                    NewTicketAction(navigateToAddNewOneTicketsScreen)
                }
            )
        }
        // Remembered on scope and channel only. A new start or end state object passed without
        // changing either key would keep the old capture.
        val onContentChange = remember(scope, channel) {
            ConstraintSetCapture(
                scope = scope,
                start = start,
                end = end,
                channel = channel,
            )
        }
        // SideEffect runs after the composition commits, so the capture sees the refs and
        // constraints recorded during this pass.
        SideEffect(onContentChange)
    }
}
