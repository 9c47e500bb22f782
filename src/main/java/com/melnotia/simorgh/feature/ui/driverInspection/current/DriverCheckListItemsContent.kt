/*
 * Builds the lazy-list content for a driver's check list: first a header, then one clickable card
 * per ResponseMissingItemsItem. Each item's nullable driverIsHealthy flag is mapped to an
 * InspectionStatus. That status selects the card's container, border and content colors from the
 * Material theme. Clicking a card passes the item to navigateCheckListItem through
 * CheckListItemClickAction, and CheckListItemCardContent draws the card body.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.data.enums.InspectionStatus
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMissingItemsItem

// ─── Header item, then one card per check list item, colored by its health state ───

internal class DriverCheckListItemsContent(
    private val list: List<ResponseMissingItemsItem>,
    private val navigateCheckListItem: (String) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Runs inside the LazyListScope, so the item and itemsIndexed calls add entries to the lazy
     * column this is applied to.
     */
    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        item { CheckListItemHeader() }
        itemsIndexed(list) { _, item ->
            val inspectionStatus: InspectionStatus = when (item.driverIsHealthy) {
                true -> InspectionStatus.IsHealthy
                false -> InspectionStatus.IsNotHealthy
                null -> InspectionStatus.IsNull
            }
            val cardColor = when (inspectionStatus) {
                InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
                InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
                InspectionStatus.IsNull -> MaterialTheme.colorScheme.surfaceContainerLow
            }
            // Healthy and unhealthy cards use their container color for the border, so the border
            // blends in; only IsNull cards get a visible outline border.
            val borderColor = when (inspectionStatus) {
                InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiaryContainer
                InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.errorContainer
                InspectionStatus.IsNull -> MaterialTheme.colorScheme.outline
            }
            val contentColor = when (inspectionStatus) {
                InspectionStatus.IsHealthy -> MaterialTheme.colorScheme.tertiary
                InspectionStatus.IsNotHealthy -> MaterialTheme.colorScheme.onErrorContainer
                InspectionStatus.IsNull -> MaterialTheme.colorScheme.onSurfaceVariant
            }
            Card(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 9.dp)
                .clickable(
                    onClick = remember(navigateCheckListItem, item) {
                        CheckListItemClickAction(
                            navigate = navigateCheckListItem, item = item
                        )
                    }), shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(
                containerColor = cardColor,
                contentColor = contentColor,
            ), border = BorderStroke(1.dp, borderColor)
            ) {
                CheckListItemCardContent(item)
            }
        }
    }
}
