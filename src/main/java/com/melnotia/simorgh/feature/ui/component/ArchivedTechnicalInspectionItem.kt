/*
 * Renders one archived technical inspection as a card with a header, a vehicle plate, a details
 * panel and a single action button, all read from one MyTechnicalInspectionValueItemEntity. The
 * header shows the inspection number next to a status badge. The badge's background, stroke and
 * text colors come from three separate lookups on driverInspectionStatus. Nullable entity fields
 * go through nullCheck before they reach a label. The button hands the item's id back through the
 * caller's callback, and the file keeps no state of its own. Five previews copy one shared sample
 * entity and change only its status and status name, so each badge color set can be checked.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW500MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R

/**
 * Lays the card out top to bottom: a header row, the plate, a bordered details card, then the
 * button, with 12.5dp spacers between them. The only way out is onTechnicalInspectionDetails,
 * which runs with item.id when the button is clicked. The function never changes the item. Each
 * value is read straight from the entity on every recomposition, so a new item object shows up the
 * next time the caller recomposes.
 */
@Composable
fun ArchivedTechnicalInspectionItem(
    item: MyTechnicalInspectionValueItemEntity,
    onTechnicalInspectionDetails: (technicalInspectionId: String) -> Unit,
) {
    // This padding goes on before anything else, so it works as an outer margin around the card:
    // 8dp above and 10dp below. That margin is what separates cards when several are stacked in a
    // list.
    Card(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 10.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerHigh),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
        Column(
            Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        ) {
            // SpaceBetween pushes the inspection number and the badge to opposite ends of the row.
            // Because Compose mirrors Row in right-to-left layouts, the two swap sides under an
            // RTL locale.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 25.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The caption string and the inspection number are joined into one string with no
                // separator. Any space or colon between them has to come from the string resource
                // itself.
                labelW700MelnoTia(
                    text = stringResource(id = R.string.my_current_technical_inspection_list_inspection_number) +
                            item.inspectionNumber.nullCheck(),
                    fontSize = 16.sp,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurface,
                    )
                // Background, stroke and text colors of the status badge depend on the inspection status
                val inspectionStatusColor = when (item.driverInspectionStatus) {
                    // ReadyToSend is the only status that uses a filled primary background. In the
                    // other two lookups it gets an outlineVariant stroke and onSurface text.
                    DriverInspectionStatus.ReadyToSend -> {
                        MaterialTheme.colorScheme.primary
                    }

                    DriverInspectionStatus.SendInProgress -> {
                        MaterialTheme.colorScheme.primaryContainer
                    }

                    DriverInspectionStatus.SentSuccessfully -> {
                        MaterialTheme.colorScheme.tertiaryContainer
                    }

                    // FailedToSend and Cancelled map to the same colors in all three lookups:
                    // errorContainer background, error stroke and error text. The two are told
                    // apart only by the statusName label.
                    DriverInspectionStatus.FailedToSend -> {
                        MaterialTheme.colorScheme.errorContainer
                    }

                    DriverInspectionStatus.Cancelled -> {
                        MaterialTheme.colorScheme.errorContainer
                    }

                    DriverInspectionStatus.SentWithError -> {
                        MaterialTheme.colorScheme.secondaryContainer
                    }

                    else -> {
                        // Any status not listed above takes this branch, and the matching else
                        // branches in the stroke and text lookups also return onSurface.
                        MaterialTheme.colorScheme.onSurface
                    }
                }
                // The stroke lookup uses the same branch order as the background lookup. When a
                // status is added or recolored, all three when blocks need matching branches.
                val inspectionStrokeColor = when (item.driverInspectionStatus) {
                    DriverInspectionStatus.ReadyToSend -> {
                        MaterialTheme.colorScheme.outlineVariant
                    }

                    DriverInspectionStatus.SendInProgress -> {
                        MaterialTheme.colorScheme.primary
                    }

                    DriverInspectionStatus.SentSuccessfully -> {
                        MaterialTheme.colorScheme.tertiary
                    }

                    DriverInspectionStatus.FailedToSend -> {
                        MaterialTheme.colorScheme.error
                    }

                    DriverInspectionStatus.Cancelled -> {
                        MaterialTheme.colorScheme.error
                    }

                    DriverInspectionStatus.SentWithError -> {
                        MaterialTheme.colorScheme.secondary
                    }

                    else -> {
                        MaterialTheme.colorScheme.onSurface
                    }
                }
                // Except for ReadyToSend, the text color equals the stroke color for every listed
                // status. The badge's outline and its label therefore share one tone, set against
                // a lighter container background.
                val inspectionTextColor = when (item.driverInspectionStatus) {
                    DriverInspectionStatus.ReadyToSend -> {
                        MaterialTheme.colorScheme.onSurface
                    }

                    DriverInspectionStatus.SendInProgress -> {
                        MaterialTheme.colorScheme.primary
                    }

                    DriverInspectionStatus.SentSuccessfully -> {
                        MaterialTheme.colorScheme.tertiary
                    }

                    DriverInspectionStatus.FailedToSend -> {
                        MaterialTheme.colorScheme.error
                    }

                    DriverInspectionStatus.Cancelled -> {
                        MaterialTheme.colorScheme.error
                    }

                    DriverInspectionStatus.SentWithError -> {
                        MaterialTheme.colorScheme.secondary
                    }

                    else -> {
                        MaterialTheme.colorScheme.onSurface
                    }
                }
                // Modifier order matters here. background and border come before padding, so the
                // color and the 1dp stroke cover the full padded area: 10dp on each side and 6dp
                // above and below the text. If padding were moved first, the fill and stroke would
                // shrink to the bare text bounds.
                labelW400MelnoTia(
                    text = item.statusName.nullCheck(),
                    modifier = Modifier
                        .background(
                            inspectionStatusColor,
                            RoundedCornerShape(16.dp)
                        )
                        .border(
                            border = BorderStroke(1.dp, inspectionStrokeColor),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
                    textColor = inspectionTextColor
                )
            }
            Spacer(modifier = Modifier.height(12.5.dp))
            // The plaque fields do not map in order. vehiclePlaqueTwo fills partOneNumber,
            // vehiclePlaqueOne fills alphabetLabel, vehiclePlaqueThree fills partTwoNumber and
            // vehiclePlaqueSerial fills iranNumber. Keep this mapping when editing, because
            // swapping arguments changes which plate part appears in which slot.
            PlaqueComponent(
                backgroundColor = colorResource(id = R.color.plaque_yellow),
                partOneNumber = item.vehiclePlaqueTwo.nullCheck(),
                alphabetLabel = item.vehiclePlaqueOne.nullCheck(),
                partTwoNumber = item.vehiclePlaqueThree.nullCheck(),
                iranNumber = item.vehiclePlaqueSerial.nullCheck()
            )
            Spacer(modifier = Modifier.height(12.5.dp))
            // The inner card uses a lower surface container color, a 2dp elevation and a fixed
            // gray 1dp border. This sets the details panel apart from the outer card's
            // surfaceContainerHigh background.
            Card(
                Modifier,
                colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainerLow),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(width = 1.dp, color = Color.Gray)
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(12.dp)
                ) {
                    // Each details row follows the same pattern: a W500 caption from feature
                    // string resources at the start and a W700 value at the end. Both use
                    // onSurfaceVariant.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(id = R.string.my_current_technical_inspection_list_smart_card_number),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        // Only the value labels set fontsIranSansFaNumFamily, while captions keep
                        // the label's default family. Keep this split so numbers in values render
                        // in that family.
                        labelW700MelnoTia(
                            text = item.vehicleSmartCardNumber.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                    }
                    // Each divider has a 6dp spacer on both sides, so the gap between two rows is
                    // 12.5dp: 6 + 0.5 + 6.
                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(id = R.string.my_current_technical_inspection_list_loader_name),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        labelW700MelnoTia(
                            text = item.loaderName.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(id = R.string.my_current_technical_inspection_list_driver_name),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        labelW700MelnoTia(
                            text = item.driverFullName.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(id = R.string.my_current_technical_inspection_list_company),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        labelW700MelnoTia(
                            text = item.companyName.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // This row shows the status name reported for the sabaf send. It is a separate
                    // field from statusName, which the header badge uses.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(id = R.string.my_current_technical_inspection_list_sabaf_sent_status),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        labelW700MelnoTia(
                            text = item.sabafStatusName.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // The expiration row closes the fixed list of six rows and has no divider
                    // after it. A divider appears below it only when the tracking code block
                    // follows.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        labelW500MelnoTia(
                            text = stringResource(id = R.string.my_current_technical_inspection_list_expiration_date_time),
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        labelW700MelnoTia(
                            text = item.expirationDateTimePersian.nullCheck(),
                            fontFamily = fontsIranSansFaNumFamily,
                            textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                    }
                    // The tracking code block, with its leading divider and spacers, is added only
                    // when trackingCode is not null. When it is null, the panel ends right after
                    // the expiration row with no trailing gap.
                    if (item.trackingCode != null) {
                        Spacer(modifier = Modifier.height(6.dp))
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        // The first vertical padding sits outside the surface background and the
                        // second sits inside it. This gives an 8dp margin around a rounded box
                        // that also has 8dp of inner space above the caption and below the code.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.surface,
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(vertical = 8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            labelW500MelnoTia(
                                text = stringResource(id = R.string.my_current_technical_inspection_list_sabaf_tracking_code),
                                textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            Spacer(modifier = Modifier.height(10.dp))
                            // The caption and the code are centered and stacked with 10dp between
                            // them, instead of the start/end layout the other rows use.
                            labelW700MelnoTia(
                                text = item.trackingCode.nullCheck(),
                                fontFamily = fontsIranSansFaNumFamily,
                                textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                        }
                    }
                }
            }
            // This spacer repeats the 12.5dp gap used above the plate and the details card, so the
            // button sits at the same distance as the other sections.
            Spacer(modifier = Modifier.height(12.5.dp))
            // The button text and icon come from the drivers core module's R, while every other
            // string here comes from the feature module's R. remember is keyed on both the
            // callback and the item, so the click lambda is rebuilt only when one of them changes.
            // It then calls back with that item's id. The entity supports copy, so it is a data
            // class, and an equal item passed again keeps the same lambda instance.
            MelnoTiaElevatedButton(
                buttonText = stringResource(id = com.melnotia.simorgh.drivers.core.R.string.button_just_show),
                buttonIcon = com.melnotia.simorgh.drivers.core.R.drawable.ic_book_open,
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                onClickAction = remember(onTechnicalInspectionDetails, item) { { onTechnicalInspectionDetails(item.id) } },
            )
        }
    }
}

/**
 * Sample inspection the previews below copy, each with its own status and status name.
 */
private val sampleCreatedTechnicalInspectionItem = MyTechnicalInspectionValueItemEntity(
    "1405/05/05",
    null,
    "",
    null,
    "",
    null,
    null,
    null,
    null,
    null,
    null,
    "شهرستان جهرم",
    null,
    "شرکت حمل نمونه",
    "a1e9f1fe - defb - 3 a10 -e053 - 0100007",
    "باری",
    "4127715",
    "5e9 eaff5 -447 c -478 a -bdef - b4ff7475960f",
    1,
    "27",
    null,
    false,
    "166",
    "تعیین نشده",
    DriverInspectionStatus.FailedToSend,
    "FailedToSend",
    DriverInspectionStatus.FailedToSend.statusCode,
    "NotDetermined",
    "خطا در ارسال",
    "92 c0f19 -5e ce -4 a60 -b047 - 8f6 da8aa162b,",
    "82",
    "8211166",
    null,
    "ع",
    null,
    null,
    null
)

/**
 * Each preview copies the shared sample and replaces only driverInspectionStatus and statusName.
 * Everything else, including the plate and the detail values, stays the same across all five
 * previews.
 */
@Preview(
    name = "FailedToSend",
    showBackground = true,
)
@Composable
fun PreviewArchivedTechnicalInspectionItemFailedToSend(
    modifier: Modifier = Modifier,
) {
    // The theme is called with three positional boolean arguments. This preview and the
    // SendInProgress, SentWithError and Cancelled previews all pass false, false, true.
    SimorghTheme(false, false, true) {
        ArchivedTechnicalInspectionItem(
            item = sampleCreatedTechnicalInspectionItem.copy(
                driverInspectionStatus = DriverInspectionStatus.FailedToSend,
                statusName = "ارسال ناموفق"
            ),
            onTechnicalInspectionDetails = {},
        )
    }
}

@Preview(
    name = "SentSuccessfully",
    showBackground = true,
)
@Composable
fun PreviewArchivedTechnicalInspectionItemSentSuccessfully(
    modifier: Modifier = Modifier,
) {
    // This preview is the only one that passes true as the first theme argument, so it renders
    // under a different theme setting from the other four.
    SimorghTheme(true, false, true) {
        ArchivedTechnicalInspectionItem(
            item = sampleCreatedTechnicalInspectionItem.copy(
                driverInspectionStatus = DriverInspectionStatus.SentSuccessfully,
                statusName = "ارسال موفق"
            ),
            onTechnicalInspectionDetails = {},
        )
    }
}

@Preview(
    name = "SendInProgress",
    showBackground = true,
)
@Composable
fun PreviewArchivedTechnicalInspectionItemSendInProgress(
    modifier: Modifier = Modifier,
) {
    // SendInProgress is the only status with a primaryContainer background, with primary used for
    // both its stroke and its text.
    SimorghTheme(false, false, true) {
        ArchivedTechnicalInspectionItem(
            item = sampleCreatedTechnicalInspectionItem.copy(
                driverInspectionStatus = DriverInspectionStatus.SendInProgress,
                statusName = "در حال ارسال"
            ),
            onTechnicalInspectionDetails = {},
        )
    }
}

@Preview(
    name = "SentWithError",
    showBackground = true,
)
@Composable
fun PreviewArchivedTechnicalInspectionItemSentWithError(
    modifier: Modifier = Modifier,
) {
    // SentWithError uses the secondary color family: a secondaryContainer background with a
    // secondary stroke and text.
    SimorghTheme(false, false, true) {
        ArchivedTechnicalInspectionItem(
            item = sampleCreatedTechnicalInspectionItem.copy(
                driverInspectionStatus = DriverInspectionStatus.SentWithError,
                statusName = "ارسال با خطا"
            ),
            onTechnicalInspectionDetails = {},
        )
    }
}

@Preview(
    name = "Cancelled",
    showBackground = true,
)
@Composable
fun PreviewArchivedTechnicalInspectionItemCancelled(
    modifier: Modifier = Modifier,
) {
    // Cancelled renders the same badge colors as the FailedToSend preview, and only the status
    // name text differs.
    SimorghTheme(false, false, true) {
        ArchivedTechnicalInspectionItem(
            item = sampleCreatedTechnicalInspectionItem.copy(
                driverInspectionStatus = DriverInspectionStatus.Cancelled,
                statusName = "لغو شده"
            ),
            onTechnicalInspectionDetails = {},
        )
    }
}
