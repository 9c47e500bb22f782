/*
 * Renders one vehicle as a Material 3 card for a vehicles list: a licence plaque, a smart card
 * number with an active or inactive badge, two label-value rows, and a delete button. Each value
 * is read from a MyVehiclesValueItem and passed through nullCheck before display. The composable
 * keeps no state and does not delete anything itself. The delete tap only hands the vehicle's id
 * to the caller's callback, which decides what happens next.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.core.R as CoreR

/**
 * Stateless, so the same item always draws the same card. showDeleteVehicleDialog receives
 * item.vehicleId when the delete button is tapped, and any confirmation or removal belongs to the
 * caller.
 */
@Composable
fun VehiclesItem(item: MyVehiclesValueItem, showDeleteVehicleDialog: (String) -> Unit) {
    // Elevation 4dp with a surfaceContainerHigh container separates the card from the list
    // background, and the 8dp top and 10dp bottom padding spaces consecutive cards apart.
    Card(
        modifier = Modifier.padding(top = 8.dp, bottom = 10.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ){
        Column(modifier = Modifier.padding(20.dp)) {

            // The plaque fields do not map in name order. plaqueSerial fills iranNumber, plaqueTwo
            // fills alphabetLabel, plaqueOne fills partOneNumber and plaqueThree fills
            // partTwoNumber, so keep this wiring if the model fields are renamed.
            PlaqueComponent(
                backgroundColor = colorResource(R.color.plaque_yellow),
                iranNumber = item.plaqueSerial.nullCheck(),
                alphabetLabel = item.plaqueTwo.nullCheck(),
                partOneNumber = item.plaqueOne.nullCheck(),
                partTwoNumber = item.plaqueThree.nullCheck()
            )

            //smard card and status container
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The number is appended straight after the resource string with no separator, so
                // any space or colon between them must come from the string resource.
                labelW700MelnoTia(
                    text = stringResource(R.string.my_vehicles_smart_card) + item.smartCardNumber.nullCheck(),
                    fontSize = 16.sp,
                    lineHeight = 19.2.sp,
                    fontFamily = fontsIranSansFaNumFamily
                )

                // The modifier order matters here. The background and border share the same 16dp
                // rounded shape, and the padding is applied last so it sits inside the pill,
                // giving 19dp horizontal and 6dp vertical space around the text.
                labelW400MelnoTia(
                    modifier = Modifier
                        .background(
                            when (item.isActive) {
                                // Any isActive value other than true or false falls through to
                                // surfaceVariant, under onSurface text.
                                true -> MaterialTheme.colorScheme.tertiaryFixed
                                false -> MaterialTheme.colorScheme.errorContainer
                                else -> MaterialTheme.colorScheme.surfaceVariant
                            },
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            BorderStroke(
                                1.dp,
                                when (item.isActive) {
                                    // The border colour follows the same three-way split as the
                                    // background, so the outline always matches the fill for a
                                    // given isActive value.
                                    true -> MaterialTheme.colorScheme.tertiary
                                    false -> MaterialTheme.colorScheme.error
                                    else -> MaterialTheme.colorScheme.onSurface
                                }
                            ), shape = RoundedCornerShape(16.dp)
                        )
                        .padding(start = 19.dp, top = 6.dp, end = 19.dp, bottom = 6.dp),
                    text = when (item.isActive) {
                        // Unlike the colours, the label has only two cases. An isActive that is
                        // neither true nor false shows the not-active text while keeping neutral
                        // surface colours, not error colours.
                        true -> stringResource(R.string.my_vehicles_is_active)
                        else -> stringResource(R.string.my_vehicles_is_not_active)
                    },
                    lineHeight = 18.6.sp,
                    textColor = when (item.isActive) {
                        // The text colour repeats the border's choice, so the badge text and its
                        // outline always share one colour.
                        true -> MaterialTheme.colorScheme.tertiary
                        false -> MaterialTheme.colorScheme.error
                        else -> MaterialTheme.colorScheme.onSurface
                    }
                )
            }

            // Combined with the next row's 12.5dp top padding, this spacer leaves a 17.5dp gap
            // between rows. The same spacing appears before each later row.
            Spacer(modifier = Modifier.height(5.dp))

            //hgv access container
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                labelW700MelnoTia(
                    text = stringResource(R.string.my_vehicles_loader_type),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

                // Forced left-to-right direction keeps a Latin or numeric activity type in reading
                // order inside a right-to-left layout, and the FaNum font family draws its digits.
                labelW400MelnoTia(
                    text = item.activityType.nullCheck() ,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    textDirection = TextDirection.Ltr
                )

            }

            Spacer(modifier = Modifier.height(5.dp))

            //last load container
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                labelW700MelnoTia(
                    text = stringResource(R.string.my_vehicles_last_load),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

                // This row uses the same left-to-right direction and FaNum font as the loader-type
                // value, so both values align the same way.
                labelW400MelnoTia(
                    text = item.lastUsedVehicleLoaderName.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    textDirection = TextDirection.Ltr
                )

            }

            Spacer(modifier = Modifier.height(5.dp))

            // The button spans the full card width and uses the error colour for its text and icon
            // tint, marking it as destructive. Its only effect is to call showDeleteVehicleDialog.
            MelnoTiaTextButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(CoreR.string.button_delete),
                textAndTintIconColor = MaterialTheme.colorScheme.error,
                fontSize = 14.sp,
                buttonIcon = CoreR.drawable.ic_trash_can,
                buttonIconSize = 16.dp,
                onClickAction = {
                    showDeleteVehicleDialog(item.vehicleId)
                }
            )

        }
    }
}

/**
 * The preview's background colour is a fixed ARGB value, and this annotation controls only the
 * preview itself.
 */
@Preview(
    name = "IranSansX_A_Sans",
    backgroundColor = 0xFFFEF7FF,
    showBackground = true
)
@Composable
fun VehiclesItemPreviewLight(modifier: Modifier = Modifier) {
    SimorghTheme {
        // Fields not passed here take MyVehiclesValueItem's constructor defaults, and the empty
        // lambda makes the delete button do nothing in the preview.
        VehiclesItem(
            item = MyVehiclesValueItem(
                vehicleId = "V12345",
                plaqueSerial = "12345678",
                smartCardNumber = "14789632",
                isActive = true,
                lastUsedVehicleLoaderName = "MachineXYZ",
                activityType = "GravelTransport"
            ),
            {}
        )
    }
}
