/*
 * Renders one checklist question group: the parent entry as a card with a numbered marker,
 * followed by one indented card per child entry. CheckListQuestionItem unpacks an
 * ArchiveChecklistNode and calls CheckListItem once for the parent and once per child, flagging
 * which role each row plays. CheckListItem then derives every color and status label from the
 * entry's driverIsHealthy value and draws connector rails so the parent and child markers read as
 * one tree. Tapping any card reports that entry's id through the shared onQuestionDetails
 * callback.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnotia.simorgh.core.data.enums.InspectionStatus
import com.melnotia.simorgh.core.designSystem.FontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.MappedChecklistValueItem
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R

/**
 * Draws the parent row first and then each child in list order, so the child rails continue
 * directly below the parent's marker. Each row's marker number and total are read from that
 * entry's own indexOfItem and listCount fields.
 */
@Composable
fun CheckListQuestionItem(checkListItem: ArchiveChecklistNode, onQuestionDetails:(String)->Unit, modifier: Modifier = Modifier, index: Int, listSize: Int) {
    val showTreatmentBottomSheet = remember { mutableStateOf(false) }
    // Keyed on checkListItem, so this count is recomputed whenever a different checkListItem
    // arrives at this call position.
    val checkListSize = remember(checkListItem) { checkListItem.children.size }
    LaunchedEffect(checkListItem) {
        val itemRejected =
            checkListItem.children.firstOrNull { item -> item.driverIsHealthy != true }
        if (checkListItem.parent.driverIsHealthy == true && itemRejected == null) {
            showTreatmentBottomSheet.value = true
        }
    }
    // Both indexOfItem and listCount must be set on the parent, because the !! operator throws
    // NullPointerException when either is null. isParent is true only when children exist, so a
    // childless parent is drawn as a plain standalone row without a downward rail.
    CheckListItem(
        checkListItem=checkListItem.parent,
        onQuestionDetails=onQuestionDetails,
        index = checkListItem.parent.indexOfItem!!,
        listSize = checkListItem.parent.listCount!!,
        isParent = checkListSize > 0
    )
    // Children get isChild = true and the default isParent = false, so each one takes the child
    // branch in CheckListItem. An empty children list draws nothing more. The same non-null rule
    // applies to each child's indexOfItem and listCount.
    if (checkListSize > 0)
        checkListItem.children.forEach {
            CheckListItem(
                checkListItem = it,
                onQuestionDetails=onQuestionDetails,
                index = it.indexOfItem!!,
                listSize = it.listCount!!,
                isChild = true
            )
        }
}

/**
 * Draws one checklist entry as a marker column beside a tappable card. isParent wins if both flags
 * are true, because the branches are checked in that order. With neither flag set, the marker is
 * drawn alone.
 */
@Composable
fun CheckListItem(
    modifier: Modifier = Modifier,
    checkListItem: MappedChecklistValueItem,
    onQuestionDetails:(String)->Unit,
    index: Int,
    listSize: Int,
    isParent: Boolean = false,
    isChild: Boolean = false
) {
    // The nullable Boolean maps to three states: true approves, false rejects, and null means no
    // answer yet. Every color and the status text below derive from this single value, so adding a
    // state means extending each when block.
    val inspectionStatus = when (checkListItem.driverIsHealthy) {
        true -> InspectionStatus.APPROVED
        false -> InspectionStatus.REJECTED
        null -> InspectionStatus.PENDING
    }
    val color = when (inspectionStatus) {
        InspectionStatus.APPROVED -> MaterialTheme.colorScheme.onTertiaryContainer
        InspectionStatus.REJECTED -> MaterialTheme.colorScheme.onErrorContainer
        InspectionStatus.PENDING -> MaterialTheme.colorScheme.surfaceContainerLow
    }
    val backgroundColor = when (inspectionStatus) {
        InspectionStatus.APPROVED -> MaterialTheme.colorScheme.tertiaryContainer
        InspectionStatus.REJECTED -> MaterialTheme.colorScheme.errorContainer
        InspectionStatus.PENDING -> MaterialTheme.colorScheme.surfaceContainerLow
    }
    // borderColor is passed positionally to IndexCircleShapeComponent and also paints every
    // connector rail, so the rails take the entry's status color.
    val borderColor = when (inspectionStatus) {
        InspectionStatus.APPROVED -> MaterialTheme.colorScheme.tertiaryContainer
        InspectionStatus.REJECTED -> MaterialTheme.colorScheme.errorContainer
        InspectionStatus.PENDING -> MaterialTheme.colorScheme.outline
    }
    val cardBorderColor = when (inspectionStatus) {
        InspectionStatus.APPROVED -> MaterialTheme.colorScheme.tertiaryContainer
        InspectionStatus.REJECTED -> MaterialTheme.colorScheme.errorContainer
        InspectionStatus.PENDING -> MaterialTheme.colorScheme.outline
    }
    // statusColor fills the status pill. Only the pill's fill changes with the status; its text
    // color stays fixed.
    val statusColor = when (inspectionStatus) {
        InspectionStatus.APPROVED -> MaterialTheme.colorScheme.tertiary
        InspectionStatus.REJECTED -> MaterialTheme.colorScheme.onErrorContainer
        InspectionStatus.PENDING -> MaterialTheme.colorScheme.onSurfaceVariant
    }

    // IntrinsicSize.Max makes the row as tall as its tallest child, normally the card. This gives
    // the fillMaxHeight dividers in the marker column a finite height to stretch to, so the rails
    // match the card's height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .background(Color.Transparent),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        ConstraintLayout {
            // Only the child branch places startLineRef and bottomLineRef. The parent branch uses
            // just indexRef and endLineRed.
            val (startLineRef, indexRef, endLineRed, bottomLineRef) = createRefs()

            if (isParent) {
                IndexCircleShapeComponent(
                    modifier = Modifier.constrainAs(indexRef) {
                        start.linkTo(parent.start, margin = 0.dp)
                        // With both top and bottom linked, the marker is centered in the space
                        // below the 12 dp margin. For example, in a 100 dp row its center sits at
                        // 12 + 88/2 = 56 dp, which is 6 dp below the middle.
                        top.linkTo(parent.top, margin = 12.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                    },
                    listSize = listSize,
                    index = index,
                    color,
                    borderColor,
                )
                // Because it is linked to the marker's start and end, this rail is centered on the
                // marker and reaches the row's bottom, where the first child row's leading rail
                // picks it up.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .constrainAs(endLineRed) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(indexRef.start)
                            end.linkTo(indexRef.end)
                        },
                    thickness = 4.dp,
                    color = borderColor,
                )
            } else if (isChild) {
                // The leading rail spans the full row height between the row's start and the
                // marker's start, continuing the line coming down from the parent or from the
                // previous child.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .constrainAs(startLineRef) {
                            centerVerticallyTo(parent)
                            start.linkTo(parent.start, 0.dp)
                            end.linkTo(indexRef.start)
                        },
                    thickness = 4.dp,
                    color = borderColor,
                )
                // The 6 dp start margin indents child markers relative to the parent's marker,
                // which uses a 0 dp start margin.
                IndexCircleShapeComponent(
                    modifier = Modifier.constrainAs(indexRef) {
                        start.linkTo(parent.start, margin = 6.dp)
                        top.linkTo(parent.top, margin = 0.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                    },
                    listSize = listSize,
                    index = index,
                    color,
                    borderColor,
                )
                // This segment is anchored to the top and links its end to the foot's start. The
                // foot links its start back to this segment's end and sits on the row's bottom, so
                // together they form an elbow after the marker.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .constrainAs(endLineRed) {
                            top.linkTo(parent.top)
                            start.linkTo(indexRef.end)
                            end.linkTo(bottomLineRef.start)
                        },
                    thickness = 4.dp,
                    color = borderColor,
                )
                HorizontalDivider(
                    modifier = Modifier
                        .constrainAs(bottomLineRef) {
                            start.linkTo(endLineRed.end)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(14.dp),
                    thickness = 4.dp,
                    color = borderColor,
                )

            } else {
                // A standalone entry has only top and bottom links, so its marker is centered
                // vertically and drawn without rails.
                IndexCircleShapeComponent(
                    modifier = Modifier.constrainAs(indexRef) {
                        top.linkTo(parent.top, margin = 0.dp)
                        bottom.linkTo(parent.bottom, margin = 0.dp)
                    },
                    listSize = listSize,
                    index = index,
                    color,
                    borderColor,
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The caller's modifier goes on the card, not on the outer row. Because clickable comes
        // after padding, taps inside the 9 dp vertical padding do not reach onQuestionDetails.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 9.dp)
                .clickable {
                    // Parent and child cards report their own id through the same callback, so the
                    // call itself does not tell the receiver which role was tapped.
                    onQuestionDetails(checkListItem.id)
                },
            colors = CardDefaults.cardColors(containerColor = backgroundColor),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, cardBorderColor)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text column take whatever width the chevron leaves, which
                // keeps the chevron pinned at the row's end.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Names are limited to two lines, which keeps the card's height bounded for
                    // long names.
                    labelW700MelnoTia(
                        text = checkListItem.name.nullCheck(),
                        maxLines = 2
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        // The pill text follows the same status used for the colors above. The
                        // text color is onTertiary in all three states.
                        labelW400MelnoTia(
                            text = when (inspectionStatus) {
                                InspectionStatus.APPROVED -> stringResource(R.string.my_current_technical_inspection_check_list_details_is_healthy)
                                InspectionStatus.REJECTED -> stringResource(R.string.my_current_technical_inspection_check_list_details_is_not_healthy)
                                InspectionStatus.PENDING -> stringResource(R.string.my_current_technical_inspection_check_list_is_null)
                            },
                            modifier = Modifier
                                .background(
                                    statusColor,
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(horizontal = 15.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onTertiary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // A null code shows "--" after the prefix, so the pill keeps its shape
                        // even when no code is set. The explicit fontFamily applies only to this
                        // label.
                        labelW400MelnoTia(
                            text = "کد ${checkListItem.code ?: "--"}",
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.outlineVariant,
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(horizontal = 15.dp, vertical = 4.dp),
                            fontFamily = FontsIranSansFaNumFamily,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
                // A null contentDescription marks the chevron as decorative for accessibility
                // services, since the whole card is already the click target.
                Icon(
                    painter = painterResource(id = com.melnotia.simorgh.drivers.core.R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 7.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )

            }
        }
    }
}


@Preview
@Composable
fun CurrentCheckListQuestionItemPreview() {
    SimorghTheme(false, false, true) {
    }
}

@Preview
@Composable
fun CurrentCheckListQuestionItemPreviewDark() {
    SimorghTheme(true, false, true) {
    }
}
