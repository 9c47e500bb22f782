/*
 * Draws one tappable vehicle card showing the smart card number and the licence plaque. Tapping
 * the card hands the vehicle's id, smart card number, last used loader and activity type to the
 * caller through selectVehicle. The card keeps no selection state of its own. It outlines itself
 * only when the caller's selectedVehicleID equals the item's vehicleId, so the caller must pass
 * the new id back for the highlight to move.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.ThemeModePreviews
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R

/**
 * The callback's arguments follow the order of its parameter list. The loader name, loader id and
 * activity type are passed through unchanged and may be null. Only the smart card number is passed
 * through nullCheck.
 */
@Composable
fun SelectVehiclesItem(
    item: MyVehiclesValueItem, selectedVehicleID: String, selectVehicle: (
        vehicleID: String, smartCardNumber: String, lastUsedVehicleLoaderName: String?,
        lastUsedVehicleLoaderId: String?,
        activityType: String?
    ) -> Unit
) {

    // Selection is a plain string comparison. With selectedVehicleID "12" and an item whose
    // vehicleId is "12", the card gets a 2dp primary border. Any other card gets a null border,
    // meaning no outline at all. Two items sharing one vehicleId would both be outlined.
    Card(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 10.dp)
            .clickable {
                // A null smartCardNumber goes through nullCheck, the same way the label below
                // renders it.
                selectVehicle(item.vehicleId, item.smartCardNumber.nullCheck(), item.lastUsedVehicleLoaderName, item.lastUsedVehicleLoaderId, item.activityType)
            },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp, ),
        border = if (selectedVehicleID == item.vehicleId) BorderStroke(
            2.dp, MaterialTheme.colorScheme.primary
        ) else null
    ) {
        // The column's 20dp padding plus the row's 25dp top padding leaves 45dp above the smart
        // card row.
        Column(modifier = Modifier.padding(20.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                labelW700MelnoTia(
                    text = stringResource(id = R.string.my_vehicles_smart_card),
                    fontSize = 16.sp,
                    lineHeight = 19.2.sp,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurface
                )

                // SpaceBetween pushes this value to the row's end edge, away from the label.
                // TextAlign.End keeps its text aligned to that same edge.
                labelW700MelnoTia(
                    text = item.smartCardNumber.nullCheck(),
                    fontSize = 16.sp,
                    lineHeight = 19.2.sp,
                    fontFamily = fontsIranSansFaNumFamily,

                    textColor = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End
                )

            }
            Spacer(modifier = Modifier.height(24.dp))
            // The plaque fields map across out of numeric order: plaqueSerial goes to iranNumber,
            // plaqueTwo to alphabetLabel, plaqueOne to partOneNumber and plaqueThree to
            // partTwoNumber. Each field goes through nullCheck first.
            PlaqueComponent(
                backgroundColor = colorResource(id = R.color.plaque_yellow),
                iranNumber = item.plaqueSerial.nullCheck(),
                alphabetLabel = item.plaqueTwo.nullCheck(),
                partOneNumber = item.plaqueOne.nullCheck(),
                partTwoNumber = item.plaqueThree.nullCheck(),
            )
        }
    }
}

@ThemeModePreviews
@Composable
fun SelectVehiclesItemPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme {

    }
}
