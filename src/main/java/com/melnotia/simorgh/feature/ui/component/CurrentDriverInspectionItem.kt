/*
 * Renders one row of a driver's current technical inspections list as a card: a header with the
 * inspection number and a coloured status badge, a vehicle plaque, a panel of labelled details,
 * and action buttons picked by status and send eligibility. CurrentDriverInspectionItem holds the
 * only state, a remembered flag that decides whether the send-to-Sabaf bottom sheet is composed.
 * The stateless InspectionItem gets just a lambda that sets that flag, so previews can render it
 * with no-op callbacks. When the sheet reports success, the flag is cleared and the list refresh
 * runs; a dismissal only clears the flag.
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus
import com.melnotia.simorgh.core.data.enums.SendToSabafOrigin
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW500MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaOutLinedButton
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.feature.ui.driverInspection.dialogs.SendToSabafConfirmScreenBottomSheetDialogV2

/**
 * Stateful wrapper for one list row. It owns the dialog flag and forwards the details and logout
 * callbacks unchanged, so callers never handle the sheet's visibility themselves.
 */
@Composable
fun CurrentDriverInspectionItem(
    item: MyTechnicalInspectionValueItemEntity,
    onTechnicalInspectionDetails: (driverInspectionId: String) -> Unit,
    refreshTechnicalInspectionList: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit,
) {
    // remember keeps the flag across recompositions of this row but not after the row leaves
    // composition, so the sheet starts hidden again when the row comes back. Only the lambda
    // passed to InspectionItem sets it to true.
    var showSendToSabafDialog by remember { mutableStateOf(false) }
    // The sheet exists in composition only while the flag is true, so showBottomSheet below always
    // receives true whenever it is read; hiding is done by dropping the sheet from composition.
    if (showSendToSabafDialog) {
        // The origin carries item.id so the sheet acts on this inspection only. On success the
        // flag is cleared before refreshTechnicalInspectionList runs, so the sheet is gone however
        // the refresh rebuilds the list; a dismissal skips the refresh.
        SendToSabafConfirmScreenBottomSheetDialogV2(
            sendToSabafOrigin = SendToSabafOrigin.InspectionScreen(driverInspectionId = item.id),
            sendToSabafIsDone = {
                showSendToSabafDialog = false
                refreshTechnicalInspectionList()
            },
            onDismissDialog = {
                showSendToSabafDialog = false
            },
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen,
            showBottomSheet = showSendToSabafDialog
        )
    }

    // Composed on every pass whatever the flag is, so the card stays on screen under the open
    // sheet. Its send button reaches the flag only through the lambda given here.
    InspectionItem(
        item = item,
        showSendToSabafDialog = { showSendToSabafDialog = true },
        onTechnicalInspectionDetails = onTechnicalInspectionDetails
    )
}

/**
 * Pure layout with no state of its own: every visible value comes from item, and each user action
 * leaves through one of the two lambdas. That is why the previews can call it directly.
 */
@Composable
private fun InspectionItem(
    item: MyTechnicalInspectionValueItemEntity,
    showSendToSabafDialog: () -> Unit,
    onTechnicalInspectionDetails: (driverInspectionId: String) -> Unit,
) {
    // Top 8dp and bottom 10dp outer padding gives the space between cards stacked in the list.
    Card(
        modifier = Modifier.padding(
            top = 8.dp,
            bottom = 10.dp
        ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            // SpaceBetween pushes the inspection number and the status badge to opposite ends of
            // the full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The value is the resource string followed directly by inspectionNumber with no
                // separator added here; for inspectionNumber "1546" the digits come right after
                // the resource text, so any spacing has to live in the string resource.
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_inspection_number) + item.inspectionNumber.nullCheck(),
                    fontSize = 16.sp,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurface
                )

                // One colour serves as both the badge text and its border. InProgress maps to
                // tertiary and ReadyToSend to inversePrimary. Every other status, SendInProgress
                // included, falls to onSurface.
                val statusColor = when (item.driverInspectionStatus) {
                    DriverInspectionStatus.InProgress -> MaterialTheme.colorScheme.tertiary
                    DriverInspectionStatus.ReadyToSend -> MaterialTheme.colorScheme.inversePrimary
                    else -> {
                        MaterialTheme.colorScheme.onSurface
                    }
                }
                // Uses the same branches as statusColor so fill and outline stay paired; for
                // example SendInProgress gets a surfaceVariant fill with onSurface text and
                // border.
                val backgroundColor = when (item.driverInspectionStatus) {
                    DriverInspectionStatus.InProgress -> MaterialTheme.colorScheme.tertiaryContainer
                    DriverInspectionStatus.ReadyToSend -> MaterialTheme.colorScheme.primaryContainer
                    else -> {
                        MaterialTheme.colorScheme.surfaceVariant
                    }
                }
                // Modifier order matters: background and border are applied before padding, so
                // both wrap the padded text, and the shared 16dp shape keeps fill and outline on
                // the same curve. The badge text comes from statusName while the colours come from
                // driverInspectionStatus, so the two are set independently.
                labelW400MelnoTia(
                    modifier = Modifier
                        .background(
                            backgroundColor,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            BorderStroke(width = 1.dp, statusColor),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(
                            start = 10.dp,
                            end = 10.dp,
                            top = 6.dp,
                            bottom = 6.dp
                        ),
                    text = item.statusName.nullCheck(),
                    textColor = statusColor
                )
            }
            // This spacer is matched by the one after the plaque, keeping the plaque evenly spaced
            // between the header and the details panel.
            Spacer(modifier = Modifier.height(12.5.dp))
            // Plaque parts are not passed in positional order. partOneNumber takes vehiclePlaqueTwo and
            // alphabetLabel takes vehiclePlaqueOne. Keep this mapping if the fields are renamed.
            PlaqueComponent(
                backgroundColor = colorResource(id = R.color.plaque_yellow),
                iranNumber = item.vehiclePlaqueSerial.nullCheck(),
                partOneNumber = item.vehiclePlaqueTwo.nullCheck(),
                alphabetLabel = item.vehiclePlaqueOne.nullCheck(),
                partTwoNumber = item.vehiclePlaqueThree.nullCheck()
            )

            Spacer(modifier = Modifier.height(12.5.dp))
            // Inner details panel, set apart from the outer card by its lower surface colour, its
            // own elevation and a 1dp gray border.
            Card(
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(1.dp, Color.Gray),
            ) {
                // Holds five label/value rows. Each row has 12.5dp top padding, and a 6dp spacer,
                // a 0.5dp divider and another 6dp spacer separate every pair of rows, with no
                // divider after the last.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    // Created date and time row; the label uses the W500 style and the value the
                    // W700 style with the numeric font family, as in every detail row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(R.string.my_current_technical_inspection_list_created_date_time),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        // textDirection is forced to left-to-right, so the date and time value
                        // keeps that order whatever the surrounding layout direction is.
                        labelW700MelnoTia(
                            text = item.createdTimePersian.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            textDirection = TextDirection.Ltr
                        )
                    }
                    // This spacer-divider-spacer group repeats between rows; changing one gap
                    // without the others makes the spacing in the panel uneven.
                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(6.dp))

                    // Driver name row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(R.string.my_current_technical_inspection_list_driver_name),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        labelW700MelnoTia(
                            text = item.driverFullName.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(6.dp))

                    // Vehicle smart card number row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(R.string.my_current_technical_inspection_list_smart_card_number),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        labelW700MelnoTia(
                            text = item.vehicleSmartCardNumber.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(6.dp))


                    // Loader name row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(R.string.my_current_technical_inspection_list_loader_name),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        labelW700MelnoTia(
                            text = item.loaderName.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }

                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(6.dp))

                    // Company row, the last one in the panel, so no divider follows it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(R.string.my_current_technical_inspection_list_company),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        labelW700MelnoTia(
                            text = item.companyName.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
            // Final spacer before the buttons. When neither button condition below holds, the card
            // ends here with no actions.
            Spacer(modifier = Modifier.height(12.5.dp))
//EDIT
            if (item.driverInspectionStatus == DriverInspectionStatus.InProgress && !item.isEligibleToSend)
                // Shown only for InProgress items that are not eligible to send: one full-width
                // edit button that passes item.id to the details callback. The two conditions
                // exclude each other, so at most one button block appears, and ReadyToSend,
                // SendInProgress and other statuses get none.
                MelnoTiaElevatedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    buttonText = stringResource(CoreR.string.button_edit_complete),
                    buttonIcon = CoreR.drawable.ic_edit_pen,
                    fontSize = 12.sp,
                    buttonIconSize = 20.dp,
                    onClickAction = {
                        onTechnicalInspectionDetails.invoke(item.id)
                    },
                )
//EDIT & Send
            if (item.driverInspectionStatus == DriverInspectionStatus.InProgress && item.isEligibleToSend)
                // Shown only for InProgress items that are eligible to send: the send and edit
                // buttons side by side.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceAround,
                ) {

                    // Clicking does not send anything itself. It only calls the lambda that sets
                    // the wrapper's flag, and the bottom sheet composed there carries out the send
                    // for item.id.
                    MelnoTiaElevatedButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(40.dp),
                        buttonText = stringResource(CoreR.string.button_send_to_sabaf),
                        fontSize = 12.sp,
                        buttonIcon = CoreR.drawable.ic_outline_check_circle_24,
                        buttonIconSize = 20.dp,
                        onClickAction = {
                            showSendToSabafDialog.invoke()
                        },
                    )

                    // A 4dp gap between the two buttons. Each has weight 1f, so after the gap they
                    // split the leftover width equally.
                    Spacer(Modifier.width(4.dp))

                    // Outlined edit button with a 2dp primary border. It goes to the same details
                    // callback with item.id as the single edit button above.
                    MelnoTiaOutLinedButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(40.dp),
                        buttonText = stringResource(CoreR.string.button_edit_complete),
                        buttonIcon = CoreR.drawable.ic_edit_pen,
                        buttonIconSize = 20.dp,
                        fontSize = 12.sp,
                        border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
                        onClickAction = {
                            onTechnicalInspectionDetails.invoke(item.id)
                        },
                    )
                }
        }
    }
}

/**
 * Each preview builds an entity with empty plaque, date, driver and smart card fields and no-op
 * callbacks, and renders InspectionItem in light and dark. This one uses ReadyToSend, so the badge
 * shows inversePrimary on primaryContainer and no buttons appear, since buttons are shown only for
 * InProgress.
 */
@PreviewLightDark
@Composable
fun PreviewTechnicalInspectionItemReadyToSend(
    modifier: Modifier = Modifier
) {
    // SimorghTheme supplies the MaterialTheme colour scheme that every colour in InspectionItem
    // reads; without it the preview would show the default scheme instead.
    SimorghTheme {
        InspectionItem(
            item = MyTechnicalInspectionValueItemEntity(
                id = "sdfsdfsdfsdf",
                vehicleSmartCardNumber = "",
                vehiclePlaqueOne = "",
                vehiclePlaqueTwo = "",
                vehiclePlaqueThree = "",
                vehiclePlaqueSerial = "",
                createdTimePersian = "",
                inspectionNumber = "1546",
                companyName = "شرکت نمونه",
                status = "",
                driverFullName = "",
                driverInspectionStatus = DriverInspectionStatus.ReadyToSend,
                statusCode = 2,
                statusName = "در انتظار ارسال",
                loaderName = "کاربر نمونه",
                isEligibleToSend = false
            ),
            showSendToSabafDialog = {},
            onTechnicalInspectionDetails = {}
        )
    }
}

/**
 * InProgress with isEligibleToSend false, which gives tertiary badge colours and the single
 * full-width edit button.
 */
@PreviewLightDark
@Composable
fun PreviewTechnicalInspectionItemInProgress(
    modifier: Modifier = Modifier
) {
    SimorghTheme {
        InspectionItem(
            item = MyTechnicalInspectionValueItemEntity(
                id = "sdfsdfsdfsdf",
                vehicleSmartCardNumber = "",
                vehiclePlaqueOne = "",
                vehiclePlaqueTwo = "",
                vehiclePlaqueThree = "",
                vehiclePlaqueSerial = "",
                createdTimePersian = "",
                inspectionNumber = "1546",
                companyName = "شرکت نمونه",
                status = "",
                driverFullName = "",
                driverInspectionStatus = DriverInspectionStatus.InProgress,
                statusCode = 1,
                statusName = "در حال ثبت",
                loaderName = "کاربر نمونه",
                isEligibleToSend = false
            ),
            showSendToSabafDialog = {},
            onTechnicalInspectionDetails = {}
        )
    }
}

/**
 * Also InProgress with isEligibleToSend false, so it draws the same badge colours and single edit
 * button as the InProgress preview; only the statusName text differs.
 */
@PreviewLightDark
@Composable
fun PreviewTechnicalInspectionItemSentSuccessfully(
    modifier: Modifier = Modifier
) {
    SimorghTheme {
        InspectionItem(
            item = MyTechnicalInspectionValueItemEntity(
                id = "sdfsdfsdfsdf",
                vehicleSmartCardNumber = "",
                vehiclePlaqueOne = "",
                vehiclePlaqueTwo = "",
                vehiclePlaqueThree = "",
                vehiclePlaqueSerial = "",
                createdTimePersian = "",
                inspectionNumber = "1546",
                companyName = "شرکت نمونه",
                status = "",
                driverFullName = "",
                driverInspectionStatus = DriverInspectionStatus.InProgress,
                statusCode = 1,
                statusName = "ارسال شده",
                loaderName = "کاربر نمونه",
                isEligibleToSend = false
            ),
            showSendToSabafDialog = {},
            onTechnicalInspectionDetails = {}
        )
    }
}

/**
 * InProgress with isEligibleToSend true, the only preview that renders the two-button send and
 * edit row.
 */
@PreviewLightDark
@Composable
fun PreviewTechnicalInspectionItemInProgressisEligibleToSend(
    modifier: Modifier = Modifier
) {
    SimorghTheme {
        InspectionItem(
            item = MyTechnicalInspectionValueItemEntity(
                id = "sdfsdfsdfsdf",
                vehicleSmartCardNumber = "",
                vehiclePlaqueOne = "",
                vehiclePlaqueTwo = "",
                vehiclePlaqueThree = "",
                vehiclePlaqueSerial = "",
                createdTimePersian = "",
                inspectionNumber = "1546",
                companyName = "شرکت نمونه",
                status = "",
                driverFullName = "",
                driverInspectionStatus = DriverInspectionStatus.InProgress,
                statusCode = 1,
                statusName = "در حال ثبت",
                loaderName = "کاربر نمونه",
                isEligibleToSend = true
            ),
            showSendToSabafDialog = {},
            onTechnicalInspectionDetails = {}
        )
    }
}

/**
 * SendInProgress reaches the else branches of both colour checks, giving onSurface text and border
 * on a surfaceVariant fill, and no buttons are shown.
 */
@PreviewLightDark
@Composable
fun PreviewTechnicalInspectionItemSendInProgress(
    modifier: Modifier = Modifier
) {
    SimorghTheme {
        InspectionItem(
            item = MyTechnicalInspectionValueItemEntity(
                id = "sdfsdfsdfsdfwerwer",
                vehicleSmartCardNumber = "",
                vehiclePlaqueOne = "",
                vehiclePlaqueTwo = "",
                vehiclePlaqueThree = "",
                vehiclePlaqueSerial = "",
                createdTimePersian = "",
                inspectionNumber = "1546",
                companyName = "شرکت نمونه",
                status = "",
                driverFullName = "",
                driverInspectionStatus = DriverInspectionStatus.SendInProgress,
                statusCode = 3,
                statusName = "در حال ارسال",
                loaderName = "کاربر نمونه",
                isEligibleToSend = false
            ),
            showSendToSabafDialog = {},
            onTechnicalInspectionDetails = {}
        )
    }
}
