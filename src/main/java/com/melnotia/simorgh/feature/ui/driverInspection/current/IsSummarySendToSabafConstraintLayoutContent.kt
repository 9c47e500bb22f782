/*
 * Composes the body of a ConstraintLayout that summarises an inspection checklist, with a result
 * card, a list of missing items and an optional bottom button row. Each call to invoke first marks
 * the content as composed through contentTracker and compositionSource. It then resets the shared
 * ConstraintLayoutScope and creates two references, one for the body column and one for the button
 * row. The body column is pinned between the parent top and the top of the button row. After every
 * composition a SideEffect passes the scope, the start and end holders and the channel to
 * constraintLayoutSideEffect, so the tracker updates, the reset and the reference creation must
 * stay ahead of every constrainAs call.
 */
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.getFontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMissingItemsItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.drivers.feature.R
import ir.ehsannarmani.compose_charts.PieChart
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.Pie
import kotlinx.coroutines.channels.Channel
import com.melnotia.simorgh.drivers.core.R as CoreR

// Content of the summary ConstraintLayout: health counts, pie chart, missing items and the send button.
private class IsSummarySendToSabafConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val visibleAnswerProgress: Boolean,
    private val technicalInspectionMissingItems: ApiResult<List<ResponseMissingItemsItem>>,
    private val chartData: List<Pie>,
    private val isTechnicalManagerHealthyCount: Int,
    private val isNotTechnicalManagerHealthyCount: Int,
    private val navigateCheckListItem: (item: ResponseMissingItemsItem) -> Unit,
    private val isEligibleToSend: Boolean?,
    private val changeStateShowSendToSabafDialog: () -> Unit
) {
    /**
     * Declared as operator invoke so an instance can be called like a composable content lambda.
     * All constructor values are read during composition, so a new instance with new values is
     * needed to show new data.
     */
    @Composable
    operator fun invoke() {
        // Marks the content as recomposed so the layout measures again
        contentTracker.value = Unit
        // The source is only moved from Unknown to Content; any other value already stored in the
        // Ref is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope before createRefs makes each recomposition build the same two
        // references in the same order, instead of adding new ones to those made earlier.
        scope.reset()
        // Destructuring takes the first two references: ref is for the body column and constraints
        // is for the bottom button row.
        val (ref, constraints) = scope.createRefs()
        // constrainAs is an extension available only inside ConstraintLayoutScope, so the modifier
        // is built within with(scope).
        val modifier = with(scope) {
            // The transparent background and fillMaxSize let the body take all the space its
            // constraints give it; the card below supplies the visible surface.
            Modifier
                .background(Color.Transparent)
                .fillMaxSize()
                .constrainAs(ref, remember(constraints) {
                    // The body's top is tied to the parent and its bottom to the top of the button
                    // row reference, so the body ends where the row begins.
                    val constrainBlock: ConstrainScope.() -> Unit = {
                        top.linkTo(parent.top)
                        bottom.linkTo(constraints.top)
                    }
                    // The lambda itself is the remembered value, keyed on the constraints
                    // reference. The modifier therefore gets the same block instance until that
                    // reference changes.
                    constrainBlock
                })
        }
        // Outer column holding the card, a 30dp gap, and the missing-items list when there is one.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(
                            elevation = 20.dp,
                            ambientColor = Color(0x1A04060F),
                            spotColor = Color(0x1A04060F)
                        )
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .padding(
                            horizontal = 20.dp,
                            vertical = 23.dp,
                        ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
                        Row(horizontalArrangement = Arrangement.Absolute.SpaceBetween, verticalAlignment = Alignment.CenterVertically, content = {
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 24.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                content = {
                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                        content = {
                                            Icon(
                                                painter = painterResource(id = CoreR.drawable.ic_ellipse),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .size(10.dp)
                                                    .padding(1.dp),
                                                tint = MaterialTheme.colorScheme.tertiary
                                            )
                                            Spacer(modifier = Modifier.width(12.dp))
                                            labelW400MelnoTia(
                                                text = stringResource(id = R.string.my_current_technical_inspection_check_list_summary_is_health),
                                                fontSize = 14.sp,
                                                fontFamily = getFontsIranSansFaNumFamily(),
                                                textColor = MaterialTheme.colorScheme.tertiary
                                            )
                                            labelW400MelnoTia(
                                                text = isTechnicalManagerHealthyCount.toString(),
                                                fontSize = 14.sp,
                                                fontFamily = getFontsIranSansFaNumFamily(),
                                                textColor = MaterialTheme.colorScheme.tertiary
                                            )
                                        }
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    HorizontalDivider(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(1.dp),
                                        thickness = 1.dp,
                                        color = MaterialTheme.colorScheme.outline
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
                                        content = {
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
                                                fontFamily = getFontsIranSansFaNumFamily(),
                                                textColor = MaterialTheme.colorScheme.error
                                            )
                                            labelW400MelnoTia(
                                                text = isNotTechnicalManagerHealthyCount.toString(),
                                                fontSize = 14.sp,
                                                fontFamily = getFontsIranSansFaNumFamily(),
                                                textColor = MaterialTheme.colorScheme.error
                                            )
                                        }
                                    )
                                }
                            )
                            if (chartData.isNotEmpty()) {
                                // The chart is composed only when chartData has slices; with an
                                // empty list the row holds only the count column, which takes the
                                // full width through weight(1f). The 100dp box with a 16dp stroke
                                // draws a ring. selectedScale 1f and selectedPaddingDegree 0f stop
                                // a selected slice from growing or moving apart, and the chart's
                                // own labels are turned off.
                                Box(contentAlignment = Alignment.Center, modifier = Modifier.size(100.dp),
                                    content = {
                                        PieChart(
                                            modifier = Modifier
                                                .fillMaxSize(),
                                            data = chartData,
                                            style = ir.ehsannarmani.compose_charts.models.Pie.Style.Stroke(
                                                width = 16.dp,
                                            ),
                                            selectedScale = 1f,
                                            selectedPaddingDegree = 0f,
                                            colorAnimEnterSpec = tween(300),
                                            scaleAnimEnterSpec = spring(dampingRatio = 0.3f, stiffness = 200f),
                                            spaceDegreeAnimEnterSpec = spring(dampingRatio = 0.3f, stiffness = 200f),
                                            colorAnimExitSpec = tween(300),
                                            scaleAnimExitSpec = tween(300),
                                            spaceDegreeAnimExitSpec = tween(300),
                                            labelHelperProperties = LabelHelperProperties(enable = false)
                                        )
                                    }
                                )
                            }
                        })
                    })
                Spacer(modifier = Modifier.height(30.dp))
                if (technicalInspectionMissingItems is ApiResult.Success) {
                    // A Success with null data returns from the outer Column's content lambda.
                    // Because this is the last block in that lambda, no list is shown and nothing
                    // else is skipped.
                    val technicalInspectionMissingItemsList = technicalInspectionMissingItems.data ?: return@Column
                    // An empty list composes no LazyColumn at all, so the area below the card
                    // stays blank.
                    if (technicalInspectionMissingItemsList.isNotEmpty()) {
                        // The LazyColumn content builder is remembered on both the list and the
                        // click callback. It is rebuilt only when one of them changes, not on
                        // every recomposition.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            content = remember(technicalInspectionMissingItemsList, navigateCheckListItem) {
                                // lazyItems receives the list and navigateCheckListItem; the
                                // LazyListScope block it returns becomes the LazyColumn content.
                                lazyItems(
                                    items = technicalInspectionMissingItemsList,
                                    navigateCheckListItem
                                )
                            }
                        )
                    }
                }
            }
        )
        // The button row is composed only while visibleAnswerProgress is false; when it is true,
        // no composable is attached to the constraints reference.
        if (!visibleAnswerProgress) {
            // with(scope) is needed again so constrainAs can attach this row to the second
            // reference.
            Row(modifier = with(scope) {
                // fillMaxWidth gives the row its width; only the vertical position comes from the
                // constraint block.
                Modifier
                    .fillMaxWidth()
                    .constrainAs(constraints) {
                        // Only the bottom edge is linked, so the row sits at the parent's bottom
                        // with the height of its content, and the body column's bottom stops at
                        // the row's top.
                        bottom.linkTo(parent.bottom)
                    }
            },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    MelnoTiaElevatedButton(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f),
                        enable = isEligibleToSend == true,
                        icon = CoreR.drawable.ic_outline_check_circle_24,
                        text = stringResource(id = CoreR.string.button_send_to_sabaf),
                        fontSize = 12.sp,
                        onClick = remember(changeStateShowSendToSabafDialog) {
                            // enable compares with true, so a null isEligibleToSend disables the
                            // button just as false does. The click handler returned by
                            // sendToSabafClick is remembered on the dialog callback and rebuilt
                            // only when that callback changes.
                            sendToSabafClick(changeStateShowSendToSabafDialog)
                        }
                    )
                }
            )
        }
        // SideEffect runs its lambda after every successful composition of this content, not just
        // once.
        SideEffect(remember(scope, channel) {
            // The effect is remembered on scope and channel only. The start and end MutableState
            // holders are captured when it is built, and their current values are read whenever
            // the effect runs.
            constraintLayoutSideEffect(scope, start, end, channel)
        })
    }
}
