/*
 * Fills a ConstraintLayout for one checklist row with an index circle and, for parent or child
 * rows, connector lines drawn as 4 dp dividers in the border colour. Each call to invoke marks the
 * content as recomposed and sets the composition source if it is still unknown. It then resets the
 * scope, creates fresh refs, and emits the shapes for the chosen branch. After the composition is
 * applied, a SideEffect copies start into end and signals the channel so the measurer can run
 * again. The tracker, source ref, start/end states and channel are all shared with the code that
 * measures the layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

internal class CheckListItemConstraintLayoutContent(
    private val contentTracker: MutableState<Any?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Int>,
    private val end: MutableState<Int>,
    private val isParent: Boolean,
    private val listSize: Int,
    private val index: Int,
    private val circleShapeColor: Color,
    private val circleShapeBorderColor: Color,
    private val isChild: Boolean
) {
    @Composable
    operator fun invoke() {
        // Mark the content as recomposed so the layout re-measures
        contentTracker.value = Unit
        // Only Unknown is changed to Content; a source set earlier by other code is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears what the previous composition registered in the scope, so the refs below are new
        // ones rather than additions to the last pass.
        scope.reset()

        // All four refs are created on every pass, though the parent and plain branches constrain
        // only some of them.
        val (endCircleLine, circleImage, startCircleLine, horizontalLine) = scope.createRefs()

        with(scope) {
            // isParent is checked first, so a row with both flags true is drawn as a parent.
            if (isParent) {
                // An empty constraint block leaves the circle unconstrained, so it sits at the
                // layout's start.
                IndexCircleShapeComponent(
                    Modifier.constrainAs(
                        ref = circleImage,
                        constrainBlock = {}
                    ),
                    listSize,
                    index,
                    circleShapeColor,
                    circleShapeBorderColor
                )

                // The line runs from the circle's bottom to the parent's bottom, forming the
                // connector below a parent's circle.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .constrainAs(
                            ref = startCircleLine,
                            constrainBlock = {
                                linkTo(circleImage.bottom, parent.bottom)
                            }
                        ),
                    thickness = 4f.dp,
                    color = circleShapeBorderColor
                )
            } else if (isChild) {
                // The line runs from the parent's top down to the circle's top, linking this child
                // to the row above.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .constrainAs(
                            ref = endCircleLine,
                            constrainBlock = {
                                linkTo(parent.top, circleImage.top)
                            }
                        ),
                    thickness = 4f.dp,
                    color = circleShapeBorderColor
                )

                IndexCircleShapeComponent(
                    Modifier.constrainAs(
                        ref = circleImage,
                        constrainBlock = {}
                    ),
                    listSize,
                    index,
                    circleShapeColor,
                    circleShapeBorderColor
                )

                // The line below the circle ends at the top of the horizontal stub.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .constrainAs(
                            ref = startCircleLine,
                            constrainBlock = {
                                linkTo(circleImage.bottom, horizontalLine.top)
                            }
                        ),
                    thickness = 4f.dp,
                    color = circleShapeBorderColor
                )

                // A 14 dp stub centred (bias 0.5) between the top and bottom of the line below the
                // circle.
                HorizontalDivider(
                    modifier = Modifier
                        .constrainAs(
                            ref = horizontalLine,
                            constrainBlock = {
                                linkTo(
                                    startCircleLine.top,
                                    startCircleLine.bottom,
                                    bias = 0.5f
                                )
                            }
                        )
                        .width(14.dp),
                    thickness = 4f.dp,
                    color = circleShapeBorderColor
                )
            } else {
                // Neither parent nor child: only the circle is drawn, with no connector lines.
                IndexCircleShapeComponent(
                    Modifier.constrainAs(
                        ref = circleImage,
                        constrainBlock = {}
                    ),
                    listSize,
                    index,
                    circleShapeColor,
                    circleShapeBorderColor
                )
            }
        }
        // Notify the measurer once the composition has been applied
        SideEffect {
            // Signals only when start and end differ, then makes them equal, so later
            // recompositions with no change send nothing. trySend does not suspend, and its result
            // is ignored.
            if (start.value != end.value) {
                end.value = start.value
                channel.trySend(Unit)
            }
        }
    }
}
