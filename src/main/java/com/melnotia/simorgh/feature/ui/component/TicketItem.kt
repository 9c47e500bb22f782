/*
 * Draws one support-ticket card from a MyTicketsValueItem: a header with subject, colored status
 * badge, creation time and ticket number, then a surface-colored body with type, description and
 * an optional feedback bubble. TicketItem first turns the raw ticketStatus string into a
 * TicketStatus, then derives a background/text color pair from it, and those two colors style the
 * badge. The badge's label comes from ticketStatusName while its colors come from ticketStatus, so
 * the two fields are read independently. The two previews render the same sample item under the
 * light and dark theme.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.data.enums.TicketStatus
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.responseModel.profile.MyTicketsValueItem
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R

/**
 * Renders a single ticket; the caller's modifier is applied to the outer Card, so list spacing or
 * width constraints passed in wrap the whole card.
 */
@Composable
fun TicketItem(
    modifier: Modifier = Modifier,
    item: MyTicketsValueItem,
) {
    // Matching is exact string equality against each status's statusName, tried in order; a null
    // or unrecognised ticketStatus falls through to the else branch and is shown as Cancelled. For
    // example, a ticketStatus equal to TicketStatus.UnderReview.statusName yields UnderReview.
    val status = when {
        item.ticketStatus == TicketStatus.New.statusName -> TicketStatus.New
        item.ticketStatus == TicketStatus.UnderReview.statusName -> TicketStatus.UnderReview
        item.ticketStatus == TicketStatus.Completed.statusName -> TicketStatus.Completed
        item.ticketStatus == TicketStatus.Cancelled.statusName -> TicketStatus.Cancelled
        else -> TicketStatus.Cancelled
    }

    // This when is used as an expression with no else, so its four branches must cover every
    // TicketStatus value; adding a status means adding a branch here and in textColor.
    // UnderReview, for instance, gets secondaryContainer here and secondary for its text.
    val backgroundColor = when (status) {
        TicketStatus.Completed -> MaterialTheme.colorScheme.outline
        TicketStatus.Cancelled -> MaterialTheme.colorScheme.errorContainer
        TicketStatus.UnderReview -> MaterialTheme.colorScheme.secondaryContainer
        TicketStatus.New -> MaterialTheme.colorScheme.tertiaryFixed
    }

    // Used both as the badge text color and as its 1dp border color, so text and outline always
    // match.
    val textColor = when (status) {
        TicketStatus.Completed -> MaterialTheme.colorScheme.onSurface
        TicketStatus.Cancelled -> MaterialTheme.colorScheme.error
        TicketStatus.UnderReview -> MaterialTheme.colorScheme.secondary
        TicketStatus.New -> MaterialTheme.colorScheme.tertiary
    }


    // Padding is chained after the caller's modifier, so it is outer spacing: two stacked cards
    // end up 10dp + 8dp = 18dp apart.
    Card(
        modifier = modifier.padding(top = 8.dp, bottom = 10.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = null
    ) {
        // Header section; its 24dp horizontal inset matches the body column below so both
        // sections' text lines up.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 10.5.dp),
        ) {
            // SpaceBetween pushes the subject to the start edge and the badge to the end edge,
            // which in a right-to-left layout puts the subject on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = item.ticketSubject,
                    fontSize = 16.sp,
                    textColor = MaterialTheme.colorScheme.onSurface
                )

                // Background and border are applied before padding, so the pill fill and outline
                // cover the padded area and the text sits 10dp in from the sides and 6dp from top
                // and bottom.
                labelW400MelnoTia(
                    modifier = Modifier
                        .background(
                            backgroundColor,
                            RoundedCornerShape(16.dp)
                        )
                        .border(BorderStroke(1.dp, color = textColor), RoundedCornerShape(16.dp))
                        .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
                    text = item.ticketStatusName.nullCheck(),
                    textColor = textColor,
                )
            }
            // Second header row holds metadata, aligned to the start with a fixed 6dp gap rather
            // than spread across the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 7.5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                labelW400MelnoTia(
                    text = item.createdTime.nullCheck(),
                    fontSize = 14.sp,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Fixed gap between the creation time and the ticket number labels.
                Spacer(modifier = Modifier.width(6.dp))
                // The label resource and the number are concatenated directly with no separator
                // added, so any spacing has to come from the resource text.
                labelW400MelnoTia(
                    text = stringResource(R.string.my_ticket_number) + item.ticketNumber.nullCheck(),
                    fontSize = 14.sp,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // Card content is laid out as a column, so this spacer sits vertically between the header
        // and the body section.
        Spacer(modifier = Modifier.height(13.dp))

        // Body section; its surface background sets it apart from the primaryContainer header of
        // the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = 24.dp, vertical = 12.dp)
        ) {
            // Ticket type is shown by its display name, not by the ticketType code.
            labelW700MelnoTia(
                text = item.ticketTypeName,
                fontSize = 14.sp,
                textColor = MaterialTheme.colorScheme.onSurface
            )
            Spacer(modifier = Modifier.height(6.dp))
            // No fontSize is passed here, so this heading uses labelW400MelnoTia's own default
            // size rather than 14sp.
            labelW400MelnoTia(
                text = stringResource(R.string.my_ticket_description),
                fontFamily = fontsIranSansFaNumFamily,
                textColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            labelW400MelnoTia(
                text = item.ticketContent.nullCheck(),
                fontSize = 14.sp,
                fontFamily = fontsIranSansFaNumFamily,
                textColor = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // The whole feedback block, including its 25dp top gap, is added only when
            // ticketInitialFeedback is non-null; otherwise the body ends after the ticket content.
            if (item.ticketInitialFeedback != null) {
                Spacer(modifier = Modifier.height(25.dp))
                // Clip comes before background so the fill takes the asymmetric shape: a square
                // top-start corner and rounded others, giving a speech-bubble look.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                bottomEnd = 24.dp,
                                bottomStart = 19.dp,
                                topStart = 0.dp,
                                topEnd = 24.dp,
                            )
                        )
                        .background(
                            MaterialTheme.colorScheme.primaryContainer,
                        )
                        .padding(horizontal = 24.dp, vertical = 12.dp)
                ) {
                    labelW700MelnoTia(
                        text = stringResource(R.string.my_ticket_feedback),
                        fontSize = 14.sp,
                        fontFamily = fontsIranSansFaNumFamily,
                        textColor = MaterialTheme.colorScheme.onSurface
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    labelW400MelnoTia(
                        text = item.ticketInitialFeedback.nullCheck(),
                        fontSize = 14.sp,
                        fontFamily = fontsIranSansFaNumFamily,
                        textColor = MaterialTheme.colorScheme.onSurface,
                    )
                }
            }
        }
    }
}

/**
 * Light-theme preview; the sample item carries both ticketStatus and ticketStatusName, so it
 * exercises the status mapping and the badge label separately.
 */
@Preview
@Composable
fun TicketItemPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme {
        TicketItem(
            item = MyTicketsValueItem(
                id = "0",
                ticketSubject = "موضوع تیکت",
                ticketContent = "سلام من سفارش رو انجام دادم مشکل از کجاست خودم الان ۱۰ تا برا هر روز شارژ آباد میکنم اریتو سریع مهمه که بقیه اش رو بفهمم",
                ticketInitialFeedback = "نتیجه امتحانو بیخیال شید شما هم برا خودتون مغلطتون داشته باشید که بقیه اش رو بفهمم",
                createdTime = "1403/1/28",
                ticketStatus = "نامشخص",
                ticketType = "1",
                ticketTypeName = "نوع 1",
                ticketStatusName = "جدید",
                ticketNumber = "133994526"
            )
        )
    }
}

@Preview
@Composable
fun TicketItemPreviewDark(modifier: Modifier = Modifier) {
    // Same sample item as the light preview; passing true to SimorghTheme is the only difference,
    // so any color change seen is due to the theme alone.
    SimorghTheme(true) {
        TicketItem(
            item = MyTicketsValueItem(
                id = "0",
                ticketSubject = "موضوع تیکت",
                ticketContent = "سلام من سفارش رو انجام دادم مشکل از کجاست خودم الان ۱۰ تا برا هر روز شارژ آباد میکنم اریتو سریع مهمه که بقیه اش رو بفهمم",
                ticketInitialFeedback = "نتیجه امتحانو بیخیال شید شما هم برا خودتون مغلطتون داشته باشید که بقیه اش رو بفهمم",
                createdTime = "1403/1/28",
                ticketStatus = "نامشخص",
                ticketType = "1",
                ticketTypeName = "نوع 1",
                ticketStatusName = "جدید",
                ticketNumber = "133994526"
            )
        )
    }
}
