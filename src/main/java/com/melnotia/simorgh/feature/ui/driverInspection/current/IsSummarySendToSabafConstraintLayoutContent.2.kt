/*
 * Builds the body of a ConstraintLayout for an inspection summary: a card with healthy and
 * not-healthy counts and an optional ring-style pie chart, then a lazy list of missing checklist
 * items, then a bottom row holding one send button. Each call to invoke runs inside the given
 * ConstraintLayoutScope. It resets the scope, creates two refs, constrains the upper column
 * against the bottom row, and compares the scope's helpersHashCode before and after to decide
 * whether onHelpersChanged must run. The Suppress annotation lets this file reach internal members
 * of the constraint layout library, such as reset and helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMissingItemsItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.core.R as CoreR
import ir.ehsannarmani.compose_charts.PieChart
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.Pie

/**
 * Holds every input as a constructor value, so one instance draws one fixed snapshot of the screen
 * state. Callers build a new instance when the counts, chart data, API result or flags change, and
 * then invoke it inside a composable context.
 */
class IsSummarySendToSabafConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val visibleAnswerProgress: Boolean,
    private val technicalInspectionMissingItems: ApiResult<MutableList<ResponseMissingItemsItem>>,
    private val chartData: List<Pie>,
    private val isTechnicalManagerHealthyCount: Int,
    private val isNotTechnicalManagerHealthyCount: Int,
    private val navigateCheckListItem: (ResponseMissingItemsItem) -> Unit,
    private val isEligibleToSend: Boolean?,
    private val changeStateShowSendToSabafDialog: () -> Unit
) {
    /**
     * Uses the operator form so that the owner can run the content as instance(). It must run
     * during composition, because it emits composables and reads MaterialTheme.
     */
    @Composable
    operator fun invoke() {
        // Writes to the shared tracker state at the start of every run, so the owner can link this
        // content's composition to that state; whether observers are notified depends on how the
        // state was created.
        contentTracker.value = Unit
        // helpersHashCode is library-internal; it tells whether helpers changed during this composition
        val helpersHashCode = scope.helpersHashCode
        // Clears the scope before createRefs, so each composition declares its refs and
        // constraints from scratch instead of adding to those from earlier passes.
        scope.reset()
        with(scope) {
            // Creates two refs: box for the scrolling upper column and row for the bottom button
            // row.
            val (box, row) = createRefs()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(Color.Transparent)
                    .fillMaxSize()
                    .constrainAs(box) {
                        // Ties the upper column's bottom to the button row's top with a 20dp gap
                        // and its top to the parent. With fillToConstraints height, the column
                        // stretches over the space above the buttons instead of using its own
                        // measured height.
                        bottom.linkTo(row.top, margin = 20.dp)
                        top.linkTo(parent.top)
                        this.width = Dimension.fillToConstraints
                        this.height = Dimension.fillToConstraints
                    }) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 20.dp,
                            ambientColor = Color(0x1A04060F),
                            spotColor = Color(0x1A04060F)
                        )
                        .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 20.dp, vertical = 23.dp)
                ) {
                    // Places the counts column and the chart at opposite ends; the chart is only
                    // drawn when chartData has entries.
                    Row(
                        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1f gives this column all width left after the fixed 100dp chart
                        // box, or the full row width when no chart is shown.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 24.dp)
                        ) {
                            // Shows the healthy line in the tertiary color: a 10dp dot, a 12dp
                            // gap, the label and then the count.
                            Row(verticalAlignment = Alignment.CenterVertically) {

                                Icon(
                                    painter = painterResource(id = CoreR.drawable.ic_ellipse),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(10.dp)
                                        .padding(1.dp),
                                    tint = MaterialTheme.colorScheme.tertiary,
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                labelW400MelnoTia(
                                    text = stringResource(id = R.string.my_current_technical_inspection_check_list_summary_is_health),
                                    fontSize = 14.sp,
                                    fontFamily = FontsIranSansFaNumFamily,
                                    color = MaterialTheme.colorScheme.tertiary
                                )
                                // Prints the count straight after the label with no spacing of its
                                // own, so a count of 5 shows as the label followed by "5".
                                labelW400MelnoTia(
                                    text = isTechnicalManagerHealthyCount.toString(),
                                    fontSize = 14.sp,
                                    fontFamily = FontsIranSansFaNumFamily,
                                    color = MaterialTheme.colorScheme.tertiary
                                )
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                            HorizontalDivider(modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp), thickness = 1.dp, color = MaterialTheme.colorScheme.outline)
                            Spacer(modifier = Modifier.height(12.dp))
                            // Shows the not-healthy line in the same layout as the healthy one,
                            // but in the error color.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = CoreR.drawable.ic_ellipse),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(10.dp)
                                        .padding(1.dp),
                                    tint = MaterialTheme.colorScheme.error
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                labelW400MelnoTia(
                                    text = stringResource(id = R.string.my_current_technical_inspection_check_list_summary_is_not_health),
                                    fontSize = 14.sp,
                                    fontFamily = FontsIranSansFaNumFamily,
                                    color = MaterialTheme.colorScheme.error
                                )
                                labelW400MelnoTia(
                                    text = isNotTechnicalManagerHealthyCount.toString(),
                                    fontSize = 14.sp,
                                    fontFamily = FontsIranSansFaNumFamily,
                                    color = MaterialTheme.colorScheme.error
                                )
                            }
                        }
                        // Skips the chart when the list is empty, while both count lines above
                        // still render.
                        if (chartData.isNotEmpty()) {
                            // A damping ratio of 0.3 makes the spring under-damped, so the slices
                            // overshoot and settle on entry. Exit animations use plain 300ms
                            // tweens instead.
                            val springSpec =
                                spring<Float>(dampingRatio = 0.3f, stiffness = 200f)
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .size(100.dp)
                            ) {
                                // selectedScale 1f and selectedPaddingDegree 0f keep a selected
                                // slice from growing or moving apart. Labels are turned off, and
                                // the 16dp stroke style draws the chart as a ring inside the 100dp
                                // box.
                                PieChart(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    data = chartData,
                                    selectedScale = 1f,
                                    selectedPaddingDegree = 0f,
                                    colorAnimEnterSpec = tween(300),
                                    scaleAnimEnterSpec = springSpec,
                                    spaceDegreeAnimEnterSpec = springSpec,
                                    colorAnimExitSpec = tween(300),
                                    scaleAnimExitSpec = tween(300),
                                    spaceDegreeAnimExitSpec = tween(300),
                                    labelHelperProperties = LabelHelperProperties(enabled = false),
                                    style = Pie.Style.Stroke(width = 16.dp)
                                )
                            }

                        }
                    }
                }
                Spacer(modifier = Modifier.height(30.dp))
                // Only a Success result shows the list; any other ApiResult state leaves the space
                // below the card empty.
                if (technicalInspectionMissingItems is ApiResult.Success) {
                    // A null or empty data list also shows no list.
                    technicalInspectionMissingItems.data?.let { data ->
                        if (data.isNotEmpty()) {
                            // Keys the remembered LazyListScope content on the data and the click
                            // callback. The content is rebuilt only when one of them changes, not
                            // on every recomposition.
                            val missingItemsContent = remember(data, navigateCheckListItem) {
                                missingItemsContent(
                                    items = data,
                                    navigateCheckListItem = navigateCheckListItem
                                )
                            }
                            LazyColumn(
                                content = missingItemsContent,
                                modifier = Modifier
                                    .fillMaxWidth()
                            )
                        }
                    }
                }
            }
            // Hides the whole button row while visibleAnswerProgress is true, so no send action is
            // possible during that state.
            if (!visibleAnswerProgress)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(row) {
                            // Pins the row only to the parent's bottom, so its height comes from
                            // the button. The upper column's bottom link then follows wherever the
                            // row's top ends up.
                            bottom.linkTo(parent.bottom)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Enables the button only when isEligibleToSend is exactly true; null and
                    // false both disable it. A click does not send anything directly; it calls
                    // changeStateShowSendToSabafDialog, which the owner uses to show a dialog.
                    MelnoTiaElevatedButton(
                        nameOfButton = stringResource(id = CoreR.string.button_send_to_sabaf),
                        drawablePainter = CoreR.drawable.ic_outline_check_circle_24,
                        isEnable = isEligibleToSend == true,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                        onClick = { changeStateShowSendToSabafDialog() },
                        textSmallSize = 12.sp
                    )
                }
        }
        // Compares the hash taken before reset with the hash after the constraints were declared.
        // When they differ, SideEffect schedules onHelpersChanged to run after the composition is
        // applied, so the owner's reaction does not change state in the middle of composing.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(effect = onHelpersChanged)
        }
    }
}
