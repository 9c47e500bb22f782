/*
 * Emits the content of a ConstraintLayout filter bar: a sort icon at the start, a vertical divider
 * after it and, once the status request has succeeded, a horizontal row of filter chips placed
 * after the divider. Before laying out children it marks the tracker and the composition source
 * and resets the scope. After composition, a SideEffect captures the resulting constraint set. The
 * first capture seeds both the start and end states, and every later capture is sent through the
 * channel to be animated.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.drivers.core.R
import kotlinx.coroutines.channels.Channel

@Composable
internal fun ConstraintLayoutScope.FilterBoxConstraintLayoutContent(
    contentTracker: MutableState<Unit?>,
    compositionSource: Ref<CompositionSource>,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    driverInspectionStatus: ApiResult<Unit>,
    changeInspectionStatus: (InspectionStatus) -> Unit,
    statusFilterList: List<InspectionStatus>,
    changeSortState: () -> Unit,
    iconRotation: State<Float>
) {
    // Writing the tracker and turning an Unknown source into Content records that this pass came
    // from content composition.
    contentTracker.value = Unit
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // The scope is reset on every pass before createRefs hands out the references for this
    // composition.
    reset()
    val (filterSortText, inspectionList, divider) = createRefs()
    // Chips appear only for ApiResult.Success; in any other state the row is left out, while the
    // icon and divider still render.
    when (driverInspectionStatus) {
        is ApiResult.Success -> {
            LazyRow(
                modifier = Modifier
                    .constrainAs(
                        ref = inspectionList,
                        constrainBlock = remember(divider) {
                            constrainFilterRowTo(divider)
                        }
                    )
                    .padding(horizontal = 12.dp),
                content = remember(driverInspectionStatus, statusFilterList, changeInspectionStatus) {
                    statusFilterList.filterChipRow(
                        currentStatus = driverInspectionStatus.data,
                        changeInspectionStatus = changeInspectionStatus
                    )
                }
            )
        }

        else -> {}
    }

    VerticalDivider(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .constrainAs(
                ref = divider,
                constrainBlock = remember(filterSortText) {
                    constrainDividerStart(filterSortText)
                }
            )
            .width(1.dp)
            .height(24.dp)
    )

    // The icon is rotated by the current iconRotation value and calls changeSortState when
    // clicked.
    Icon(
        painter = painterResource(id = R.drawable.ic_filter_down),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(
                ref = filterSortText,
                constrainBlock = remember {
                    constrainIconStart()
                }
            )
            .size(FilterChipDefaults.IconSize)
            .rotate(iconRotation.value)
            .clickable(onClick = remember(changeSortState) { changeSortState }),
        tint = MaterialTheme.colorScheme.primary
    )

    // The first pass stores the constraint set, later passes send it for animation
    val updateConstraintSet: () -> Unit = remember(this, channel) {
        {
            // The container object is cloned, so the stored or sent set keeps its values when the
            // scope is edited later.
            val constraintSet = RawConstraintSet(containerObject.clone())
            if (start.value != null && end.value != null) {
                // trySend does not suspend, and its result is not checked.
                channel.trySend(constraintSet)
            } else {
                start.value = constraintSet
                end.value = start.value
            }
        }
    }
    // As a SideEffect, the capture runs after each successful composition, once every constrainAs
    // block above has run.
    SideEffect(updateConstraintSet)
}
