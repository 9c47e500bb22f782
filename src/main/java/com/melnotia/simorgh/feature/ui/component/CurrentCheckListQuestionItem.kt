/*
 * Renders one checklist question group as a parent row followed by one row per child. Each row has
 * a numbered circle, connector lines and a tappable card. CurrentCheckListQuestionItem unpacks an
 * ArchiveChecklistNode and calls CheckListItem for the parent and then for each child, in list
 * order. The isParent and isChild flags it passes choose which connector layout is drawn, so
 * consecutive rows visually join into one tree. Inside CheckListItem, the item's nullable
 * driverIsHealthy is mapped to an InspectionStatus, and that single status picks every colour and
 * the status label. Tapping any card sends that item's id to onQuestionDetails.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.data.enums.InspectionStatus
import com.melnotia.simorgh.core.data.enums.InspectionStatus.IsHealthy
import com.melnotia.simorgh.core.data.enums.InspectionStatus.IsNotHealthy
import com.melnotia.simorgh.core.data.enums.InspectionStatus.IsNull
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.MappedChecklistValueItem
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R

/**
 * Draws a parent row and then its child rows. Circle numbers come from each item's own indexOfItem
 * and listCount.
 */
@Composable
fun CurrentCheckListQuestionItem(
    checkListItem: ArchiveChecklistNode,
    onQuestionDetails: (String) -> Unit,
    modifier: Modifier = Modifier,
    index: Int,
    listSize: Int
) {


    // Starts false, and only the effect below ever sets it, always to true. Because remember has
    // no key, the value survives a recomposition with a different checkListItem.
    val allItemIsHealthy = remember {
        mutableStateOf(false)
    }
    // Keyed on checkListItem, so the size is recomputed only when a node that is not equal to the
    // previous one arrives. A count above zero makes the parent draw a trailing connector line.
    val childCount = remember(checkListItem) {
        checkListItem.children.size
    }

    // Marks the node healthy when the parent and every child are healthy.
    LaunchedEffect(checkListItem) {
        // Finds the first child whose value is false or null. A null result means every child is
        // exactly true, which is also the case for an empty child list. Example: children [true,
        // null] returns the second child, so the flag stays false.
        val item = checkListItem.children.firstOrNull { it.driverIsHealthy != true }


        // The parent must be exactly true; an unanswered (null) parent blocks the flag even when
        // all children are healthy.
        if (checkListItem.parent.driverIsHealthy == true && item == null) {
            allItemIsHealthy.value = true
        }
    }


    // The parent is drawn first so the children's connectors hang below it. Both `!!` calls
    // require indexOfItem and listCount to be set, otherwise composition throws a
    // NullPointerException. A parent without children gets the plain standalone circle.
    CheckListItem(
        checkListItem = checkListItem.parent,
        onQuestionDetails = onQuestionDetails,
        index = checkListItem.parent.indexOfItem!!,
        listSize = checkListItem.parent.listCount!!,
        isParent = childCount > 0,
        isChild = false
    )

    if (childCount > 0) {
        // Each child gets isChild = true, so it draws the incoming line from above plus its side
        // stub. Its own indexOfItem and listCount must also be non-null.
        checkListItem.children.forEach { child ->
            CheckListItem(
                checkListItem = child,
                onQuestionDetails = onQuestionDetails,
                index = child.indexOfItem!!,
                listSize = child.listCount!!,
                isParent = false,
                isChild = true

            )
        }

    }

}


/**
 * Draws one row: a connector column on the left, then a card showing the name, status and code. If
 * both isParent and isChild are true, the parent layout wins because it is checked first.
 */
@Composable
fun CheckListItem(
    modifier: Modifier = Modifier,
    checkListItem: MappedChecklistValueItem,
    onQuestionDetails: (String) -> Unit,
    index: Int,
    listSize: Int,
    isParent: Boolean = false,
    isChild: Boolean = false
) {


    // Exhaustive over Boolean?: null means the item has not been answered yet and maps to IsNull.
    val status = when (checkListItem.driverIsHealthy) {
        true -> InspectionStatus.IsHealthy
        false -> InspectionStatus.IsNotHealthy
        null -> InspectionStatus.IsNull
    }
    // Circle colours follow a fixed scheme: tertiary roles for healthy, error roles for not
    // healthy, and neutral surface/outline roles for unanswered.
    val circleColor = when (status) {
        IsHealthy -> MaterialTheme.colorScheme.onTertiaryContainer
        IsNotHealthy -> MaterialTheme.colorScheme.onErrorContainer
        IsNull -> MaterialTheme.colorScheme.surfaceContainerLow
    }
    // This colour is also used for all connector lines and the circle outline, so lines always
    // match the status of their own row.
    val circleBorderColor = when (status) {
        IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
        IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
        IsNull -> MaterialTheme.colorScheme.outline
    }

    // The card fill matches the circle fill only for IsNull. For the other two statuses the card
    // uses the container role, while the circle uses the stronger on-container role.
    val cardContainerColor = when (status) {
        IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
        IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
        IsNull -> MaterialTheme.colorScheme.surfaceContainerLow
    }
    // These values match circleBorderColor case by case, so the card outline and connector lines
    // always share a colour.
    val cardBorderColor = when (status) {
        IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
        IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
        IsNull -> MaterialTheme.colorScheme.outline
    }
    // Used as the background of the status chip; despite its name, it switches to error and
    // neutral roles for the other statuses.
    val tertiaryColor = when (status) {
        IsHealthy -> MaterialTheme.colorScheme.tertiary
        IsNotHealthy -> MaterialTheme.colorScheme.onErrorContainer
        IsNull -> MaterialTheme.colorScheme.onSurfaceVariant
    }



    // IntrinsicSize.Max makes the row as tall as its tallest child, normally the card. That gives
    // the fillMaxHeight dividers a bounded height, so the connector lines span the whole row and
    // touch the rows above and below.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
            ConstraintLayout {
                // All four references are created on every composition. divider2 and
                // horizontalDivider are only constrained in the child branch.
                val (divider2, circle, divider, horizontalDivider) = createRefs()

                // Parent layout: the circle is pinned to the top and a line runs from under it to
                // the row's bottom, leading into the first child row.
                if (isParent) {
                    IndexCircleShapeComponent(
                        modifier = Modifier
                            .constrainAs(circle) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        listSize, index,
                        circleColor,
                        circleBorderColor
                    )

                    VerticalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .constrainAs(divider) {
                                // Linking start and end to the circle centres the 4 dp line
                                // horizontally under it. fillToConstraints stretches the line from
                                // the circle's bottom to the bottom of the row.
                                top.linkTo(circle.bottom)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(circle.start)
                                end.linkTo(circle.end)
                                height = Dimension.fillToConstraints
                            },
                        thickness = 4.dp,
                        color = circleBorderColor
                    )


                } else if (isChild) {

                    // Child layout: this line runs from the row's top down to the circle,
                    // continuing the line coming from the row above.
                    VerticalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .constrainAs(divider2) {
                                top.linkTo(parent.top)
                                bottom.linkTo(circle.top)
                                start.linkTo(circle.start)
                                end.linkTo(circle.end)
                                height = Dimension.fillToConstraints
                            },
                        thickness = 4.dp,
                        color = circleBorderColor
                    )

                    // Unlike the parent circle, the child circle is centred vertically, so the
                    // incoming line meets it mid-row.
                    IndexCircleShapeComponent(
                        modifier = Modifier
                            .constrainAs(circle) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        listSize,
                        index, circleColor, circleBorderColor
                    )
                    // Runs from the circle's top to the row's bottom so the connector continues
                    // into the next child row. It is placed just before the horizontal stub.
                    VerticalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .constrainAs(divider) {
                                top.linkTo(circle.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(horizontalDivider.start)
                                height = Dimension.fillToConstraints
                            },
                        thickness = 4.dp,
                        color = circleBorderColor
                    )
                    // A 14 dp stub, centred vertically, attached to the end of the line above.
                    HorizontalDivider(
                        modifier = Modifier
                            .constrainAs(horizontalDivider) {
                                start.linkTo(divider.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            .width(14.dp),
                        thickness = 4.dp,
                        color = circleBorderColor
                    )

                } else {
                    // Neither flag set: only a vertically centred circle is drawn, with no
                    // connector lines.
                    IndexCircleShapeComponent(
                        modifier = Modifier
                            .constrainAs(circle) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            },
                        listSize,
                        index, circleColor, circleBorderColor
                    )
                }

            }

        // Fixed 8 dp gap between the connector column and the card.
        Spacer(modifier = Modifier.width(8.dp))

        // The caller's modifier is applied to the card, not the outer row. The click handler sends
        // only the item's id, leaving the caller to look up details.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 9.dp)
                .clickable { onQuestionDetails(checkListItem.id) },
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = cardContainerColor
            ),
            border = BorderStroke(1.dp, cardBorderColor) // Adding border here
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The name is limited to two lines so long names do not stretch the row.
                    labelW700MelnoTia(
                        text = checkListItem.name.nullCheck(),
                        maxLine = 2,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Status chip: the background comes from tertiaryColor and the text from
                        // the same status.
                        labelW400MelnoTia(
                            modifier = Modifier
                                .background(
                                    color = tertiaryColor,
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(horizontal = 15.dp, vertical = 4.dp),
                            text = when (status) {
                                IsHealthy -> stringResource(R.string.my_current_technical_inspection_check_list_details_is_healthy)
                                IsNotHealthy -> stringResource(R.string.my_current_technical_inspection_check_list_details_is_not_healthy)
                                IsNull -> stringResource(R.string.my_current_technical_inspection_check_list_is_null)

                            },
                            textColor = MaterialTheme.colorScheme.onTertiary
                        )

                        Spacer(modifier = Modifier.width(4.dp))

                        // Code chip: a fixed label is followed by the code, or by "--" when code
                        // is null.
                        labelW400MelnoTia(
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.outlineVariant,
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(horizontal = 15.dp, vertical = 4.dp),
                            fontFamily = fontsIranSansFaNumFamily,
                            text = "کد ${checkListItem.code ?: "--"}",
                            textColor = MaterialTheme.colorScheme.primary,

                            )


                    }
                }

                // Decorative chevron; the null contentDescription keeps it out of accessibility
                // output, while the click stays on the whole card.
                Icon(
                    modifier = Modifier.padding(end = 7.dp),
                    painter = painterResource(com.melnotia.simorgh.drivers.core.R.drawable.ic_chevron_right),
                    contentDescription = null, tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}


/**
 * Preview of an unanswered parent with one healthy child, which exercises both the parent and
 * child connector branches.
 */
@PreviewLightDark
@Composable
fun CurrentCurrentCheckListQuestionItemPreview() {
    SimorghTheme(false, false, true) {

        CurrentCheckListQuestionItem(
            checkListItem = ArchiveChecklistNode(
                parent = MappedChecklistValueItem(
                    id = "11111",
                    code = 2022,
                    description = "commnt1",
                    name = "آکردئون",
                    parentDriverInspectionChecklistId = "44444",
                    minimumImageCount = 0,
                    maximumImageCount = 0,
                    imageFrameType = ImageFrameType.None,
                    driverIsHealthy = null,
                    listCount = 1,
                    indexOfItem = 0
                ),
                children = listOf(MappedChecklistValueItem(
                    id = "11111",
                    code = 2022,
                    description = "commnt1",
                    name = "مگنوتک",
                    parentDriverInspectionChecklistId = "44444",
                    minimumImageCount = 0,
                    maximumImageCount = 0,
                    imageFrameType = ImageFrameType.None,
                    driverIsHealthy = true,
                    listCount = 3,
                    indexOfItem = 2
                ))
            ),
            onQuestionDetails = {},
            index = 0,
            listSize = 1)

    }
}

/**
 * Preview of a parent with an empty child list, so childCount is 0 and the parent falls into the
 * standalone-circle branch.
 */
@Preview
@Composable
fun CurrentCurrentCheckListQuestionItemPreviewDark() {
    SimorghTheme(true, false, true) {
        CurrentCheckListQuestionItem(
            checkListItem = ArchiveChecklistNode(
                parent = MappedChecklistValueItem(
                    id = "11111",
                    code = 2022,
                    description = "commnt1",
                    name = "آکردئون",
                    parentDriverInspectionChecklistId = "44444",
                    minimumImageCount = 0,
                    maximumImageCount = 0,
                    imageFrameType = ImageFrameType.None,
                    driverIsHealthy = null,
                    listCount = 1,
                    indexOfItem = 0
                ),
                children = emptyList()
            ),

            onQuestionDetails = {},
            index = 0,
            listSize = 1
        )

    }
}
