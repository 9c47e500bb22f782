/*
 * Builds the content of a ConstraintLayout filter bar. Each run marks the content as composed,
 * resets the scope and lays out three pieces. A status chip row appears only when the status
 * request succeeded; a divider and a rotatable sort icon always appear. After composition, a
 * SideEffect captures the resulting constraint set. The first capture seeds the start and end
 * states, and later ones go to the channel. The same state objects and channel must therefore be
 * shared with the code that reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.drivers.core.R
import kotlinx.coroutines.channels.Channel

internal class FilterBoxTechnicalInspectionContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val driverInspectionStatus: ApiResult<List<ResponseEnumInfoItem>>,
    private val changeInspectionStatus: (index: Int) -> Unit,
    private val statusFilterList: List<Int>,
    private val changeSortState: () -> Unit,
    private val iconRotation: State<Float>
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unit is assigned to the shared state on every invocation, so the write happens on each
        // composition of this content.
        contentTracker.value = Unit
        // Only the first composition moves the source from Unknown to Content; a source already
        // set is left as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting clears the references from the previous pass, so the three references below
        // are created fresh each time.
        scope.reset()
        // The destructuring order fixes the roles: the first reference is the sort icon, the
        // second the chip row and the third the divider.
        val (sortIcon, lazyDriverFilter, divider) = scope.createRefs()
        with(scope) {
            // While the status list is loading or has failed, the chip row is skipped, but the
            // divider and the sort icon still lay out.
            if (driverInspectionStatus is ApiResult.Success) {
                LazyRow(
                    modifier = Modifier
                        .constrainAs(lazyDriverFilter, DividerConstrainAction(divider))
                        .padding(horizontal = 12.dp),
                    content = FilterStatusRowBuilder(driverInspectionStatus, statusFilterList, changeInspectionStatus)
                )
            }
            // The divider is positioned relative to the sort icon, and the chip row's end links to
            // the divider with a 16 dp gap.
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .constrainAs(divider, SortAnchorConstraint(sortIcon))
                    .width(1.dp)
                    .height(24.dp)
            )
            // Reading iconRotation.value here recomposes the icon whenever the rotation changes,
            // and a click calls changeSortState.
            Icon(
                painter = painterResource(R.drawable.ic_filter_down),
                contentDescription = "Localized Description",
                modifier = Modifier
                    .constrainAs(sortIcon, ParentEndConstraint)
                    .size(FilterChipDefaults.IconSize)
                    .rotate(iconRotation.value)
                    .clickable(
                        onClick = { changeSortState() }),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // SideEffect runs only after this composition succeeds, so the capture sees the
        // constraints set up in this pass.
        SideEffect(ConstraintSetCapture(scope,start, end, channel))
    }
}
