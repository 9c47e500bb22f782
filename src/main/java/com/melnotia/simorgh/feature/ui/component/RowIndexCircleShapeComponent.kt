/*
 * Draws the round 54dp step markers for a checklist row. There is one numbered circle per
 * checklist item, coloured by that item's health result, and one summary circle that shows a check
 * icon. A marker is fully opaque when it is the current selection and drawn at 0.2 alpha
 * otherwise. A click hands control back to the caller through a lambda: the item's id for an item
 * marker, or a no-argument callback for the summary marker. Previews show each marker in light and
 * dark themes, selected and unselected.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.data.enums.InspectionStatus
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.model.MappedChecklistValueItem
import com.melnotia.simorgh.drivers.core.R

/**
 * Shows "index/listSize" exactly as passed, so index 8 with listSize 15 reads "8/15". The caller
 * decides whether index counts from zero or one.
 */
@Composable
fun RowIndexCircleShapeComponent(
    modifier: Modifier = Modifier,
    listSize: Int,
    index: Int,
    checkListItem: MappedChecklistValueItem,
    isCurrentChekListItemSelected: Boolean = false,
    navigateToSelectedCheckList: (String) -> Unit
) {
    // driverIsHealthy is nullable, so a null value falls to else and becomes IsNull, which gets
    // the neutral colours below.
    val status = when(checkListItem.driverIsHealthy) {
        true -> InspectionStatus.IsHealthy
        false -> InspectionStatus.IsNotHealthy
        else -> InspectionStatus.IsNull
    }

    // This when and the stroke one below each cover all three statuses without an else. A new
    // InspectionStatus value must be added to both.
    val circleColor = when(status) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.onTertiaryContainer
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.onErrorContainer
        InspectionStatus.IsNull ->  MaterialTheme.colorScheme.surfaceContainerLow
    }

    val strokeColor = when(status) {
        InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
        InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
        InspectionStatus.IsNull ->  MaterialTheme.colorScheme.outline
    }

    // Modifier order matters here. The outer 3dp padding sits outside the background, border and
    // click area, which leaves a gap between neighbouring markers. Alpha applies to everything
    // after it, including the border and label. RoundedCornerShape(50) means 50 percent corners,
    // which makes the square 54dp box a circle. The inner 6dp padding insets the label.
    Box(
        modifier = modifier
            .padding(3.dp)
            .width(54.dp).height(54.dp)
            .alpha(if(isCurrentChekListItemSelected) 1f else 0.2f)
            .background(color = circleColor, shape = RoundedCornerShape(50))
            .border(width = 3.dp, color = strokeColor, shape = RoundedCornerShape(50))
            .clickable(
                onClick = remember(navigateToSelectedCheckList,checkListItem) {
                    { navigateToSelectedCheckList(checkListItem.id) }
                },
            )
            .padding(6.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label repeats circleColor as its own background, so its backing blends into the
        // circle rather than showing a separate patch.
        labelW700MelnoTia(
            modifier = Modifier
                .background(color = circleColor, shape = RoundedCornerShape(50)),
            text = "${index}/${listSize}",
            fontSize = 14.sp,
            fontFamily = fontsIranSansFaNumFamily,
            maxLine = 1,
            textColor = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Preview of a healthy, unselected item: tertiary container colours at 0.2 alpha.
 */
@ExperimentalMaterial3Api
@PreviewLightDark
@Composable
fun RowIndexCircleShapeComponentPreviewIsHealthyTrue() {
    SimorghTheme {
        RowIndexCircleShapeComponent(
            listSize = 15,
            index = 8,
            checkListItem = MappedChecklistValueItem(
                id = "1",
                driverIsHealthy = true, // Healthy
                name = "sample",
                imageFrameType = ImageFrameType.VehicleFrontView,
                minimumImageCount = 0,
                maximumImageCount = 0,
            ),
            isCurrentChekListItemSelected = false,
            navigateToSelectedCheckList = {}
        )
    }
}

/**
 * Preview of an unhealthy, selected item: error container colours at full alpha.
 */
@ExperimentalMaterial3Api
@PreviewLightDark
@Composable
fun RowIndexCircleShapeComponentPreviewIsHealthyFalse() {
    SimorghTheme {
        RowIndexCircleShapeComponent(
            listSize = 15,
            index = 8,
            checkListItem = MappedChecklistValueItem(
                id = "1",
                driverIsHealthy = false,
                name = "sample",
                imageFrameType = ImageFrameType.VehicleFrontView,
                minimumImageCount = 0,
                maximumImageCount = 0,
            ),
            isCurrentChekListItemSelected = true,
            navigateToSelectedCheckList = {}
        )
    }
}

/**
 * Uses the same size, padding, shape and alpha rule as the item marker, so it lines up in the same
 * row. Its colours are fixed, and only the alpha follows isSummaryScreenShow.
 */
@Composable
fun RowSummaryCircleShapeComponent(
    modifier: Modifier = Modifier,
    isSummaryScreenShow : Boolean = false,
    showSummaryScreen: () -> Unit
) {
    // The click lambda is remembered and keyed on showSummaryScreen, so it is rebuilt only when
    // the caller passes a different callback.
    Box(
        modifier = modifier
            .padding(3.dp)
            .width(54.dp).height(54.dp)
            .alpha(if(isSummaryScreenShow) 1f else 0.2f)
            .background(
                color = MaterialTheme.colorScheme.primaryContainer,
                shape = RoundedCornerShape(50)
            )
            .border(
                width = 3.dp,
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = RoundedCornerShape(50)
            )
            .clickable(
                onClick = remember(showSummaryScreen) { {showSummaryScreen()} }
            )
            .padding(6.dp),
        contentAlignment = Alignment.Center
    ){
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.outline_check_24),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Preview of the summary marker while the summary screen is shown, at full alpha.
 */
@ExperimentalMaterial3Api
@Composable
@PreviewLightDark
 fun RowSummaryCircleShapeComponentPreviewTrue(
    modifier: Modifier = Modifier
) {
    SimorghTheme {
        RowSummaryCircleShapeComponent(
            isSummaryScreenShow = true,
            showSummaryScreen = {}
        )
    }
}

/**
 * Preview of the summary marker while the summary screen is hidden, at 0.2 alpha.
 */
@ExperimentalMaterial3Api
@PreviewLightDark
@Composable
fun RowSummaryCircleShapeComponentPreviewFalse(
    modifier: Modifier = Modifier
) {
    SimorghTheme {
        RowSummaryCircleShapeComponent(
            isSummaryScreenShow = false,
            showSummaryScreen = {}
        )
    }
}
