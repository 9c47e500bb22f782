/*
 * Composes the children of one checklist row inside a ConstraintLayout and then hands its scope to
 * whoever lays the row out. A parent row gets a circle with a divider hanging below it. A child
 * row gets a divider above the circle, a divider below it and a short horizontal stub at the
 * bottom. Any other row gets the circle alone. Before any child is composed, the function records
 * that content has composed, resets the scope and creates fresh references. After composition
 * succeeds, a SideEffect publishes the scope, either into the two status states or through the
 * channel.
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

/**
 * ConstraintLayout lambda
 * */
@Composable
internal fun ConstraintLayoutScope.CheckListItemConstraintContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    channel: Channel<ConstraintLayoutScope>,
    statusStart: MutableState<ConstraintLayoutScope?>,
    statusEnd: MutableState<ConstraintLayoutScope?>,
    isParent: Boolean,
    isChild: Boolean,
    listSize: Int,
    index: Int,
    circleShapeColor: Color,
    circleShapeBorderColor: Color
) {
    // Writing the tracker makes the measure policy recompose in the same pass as the content
    contentTracker.value = Unit
    // The source only moves from Unknown to Content, so a value that was already set is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the constraints recorded by the previous composition, so each pass rebuilds the refs
    // and links from scratch.
    reset()
    // All four refs are created on every pass, but startPoint and endPoint get constraints only in
    // the child branch.
    val (startPoint, indexCircleShape, verticalDivider, endPoint) = createRefs()
    // isParent is checked first, so a row flagged as both parent and child takes the parent
    // layout.
    if (isParent) {
        IndexCircleShapeComponent(
            modifier = Modifier
                .constrainAs(indexCircleShape) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            listSize = listSize,
            index = index,
            circleShapeColor = circleShapeColor,
            circleShapeBorderColor = circleShapeBorderColor
        )
        // Linking both start and end to the circle's edges centres the 4dp line under the circle.
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .constrainAs(verticalDivider) {
                    top.linkTo(indexCircleShape.bottom)
                    start.linkTo(indexCircleShape.start)
                    end.linkTo(indexCircleShape.end)
                },
            thickness = 4.dp, color = circleShapeBorderColor
        )
    } else if (isChild) {
        // This upper line ends at the circle's top edge and is centred on it the same way as the
        // lower line.
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .constrainAs(startPoint) {
                    bottom.linkTo(indexCircleShape.top)
                    start.linkTo(indexCircleShape.start)
                    end.linkTo(indexCircleShape.end)
                },
            thickness = 4.dp, color = circleShapeBorderColor
        )
        IndexCircleShapeComponent(
            modifier = Modifier
                .constrainAs(indexCircleShape) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            listSize = listSize,
            index = index,
            circleShapeColor = circleShapeColor,
            circleShapeBorderColor = circleShapeBorderColor
        )
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .constrainAs(verticalDivider) {
                    top.linkTo(indexCircleShape.bottom)
                    start.linkTo(indexCircleShape.start)
                    end.linkTo(indexCircleShape.end)
                    // Ending at the stub's bottom makes the vertical line meet the horizontal stub
                    // at the row's bottom.
                    bottom.linkTo(endPoint.bottom)
                },
            thickness = 4.dp, color = circleShapeBorderColor
        )
        // A 14dp stub starts at the vertical line's end edge and is pinned to the parent's bottom.
        HorizontalDivider(
            modifier = Modifier
                .constrainAs(endPoint) {
                    start.linkTo(verticalDivider.end)
                    bottom.linkTo(parent.bottom)
                }
                .width(14.dp),
            thickness = 4.dp, color = circleShapeBorderColor
        )
    } else {
        // A row that is neither parent nor child shows only the index circle.
        IndexCircleShapeComponent(
            modifier = Modifier
                .constrainAs(indexCircleShape) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            listSize = listSize,
            index = index,
            circleShapeColor = circleShapeColor,
            circleShapeBorderColor = circleShapeBorderColor
        )
    }
    // The receiver is captured so the SideEffect lambda below refers to this scope.
    val scope = this
    // Runs only after this composition has been applied.
    SideEffect {
        // If either state is still null, both are set to the same scope; later passes send the
        // scope through the channel instead.
        if (statusStart.value == null || statusEnd.value == null) {
            statusStart.value = scope
            statusEnd.value = scope
        } else {
            // trySend does not suspend and its result is ignored, so a scope that the channel
            // cannot take is dropped.
            channel.trySend(scope)
        }
    }
}
