/*
 * Shows the details of one archived driver inspection and its checklist, loaded through a view
 * model for a given inspection id. The screen collects two separate ApiResult flows from the view
 * model, one for the inspection record and one for its checklist items. Each drives its own part
 * of the layout: the record feeds a collapsible summary card and the checklist feeds a lazy list.
 * A single call, getMyTechnicalInspection, is made both on entry and on retry, so it is expected
 * to refresh both flows. Expansion state lives in MyArchivedTechnicalInspectionDetails and is
 * passed down as a plain Boolean and a toggle callback through ExpandableContainerView to
 * ExpandedDetails and ExpandButtonView. The remaining functions build sample data for design-time
 * previews.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.DriverInspectionStatus
import com.melnotia.simorgh.core.data.enums.TopAppBarActions
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspectionChecklistValueItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.ApplicationTopAppBar
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.feature.R
import com.melnotia.simorgh.feature.ui.component.ArchivedCheckListQuestionItem
import com.melnotia.simorgh.feature.ui.component.PlaqueComponent
import com.melnotia.simorgh.drivers.core.R as CoreR

/**
 * Entry composable for the screen. The view model defaults to a Hilt-provided instance scoped to
 * the current ViewModelStoreOwner. The three navigation lambdas are the only ways out of the
 * screen, invoked from the top bar actions and from the retry screen.
 */
@Composable
fun ArchivedDriverInspectionDetailsScreen(
    viewModel: ArchivedDriverInspectionDetailsViewModel = hiltViewModel(),
    driverInspectionId: String,
    navigateToLogOutDialogScreen: () -> Unit,
    navigateToSupportScreen: () -> Unit,
    navigateUp: () -> Unit,
) {

    // The effect runs when the composable enters composition and runs again only when
    // driverInspectionId changes, so recompositions caused by state updates do not refetch. A new
    // id cancels the running effect coroutine before the next one starts.
    LaunchedEffect(key1 = driverInspectionId){
        viewModel.getMyTechnicalInspection(driverInspectionId)
    }

    // Both states are collected with lifecycle awareness, so collection pauses while the lifecycle
    // is below STARTED and the last values are kept. The two results are independent, so the
    // summary card and the checklist can be in different phases at the same moment.
    val state by viewModel.driverInspectionState.collectAsStateWithLifecycle()
    val checklistState by viewModel.driverInspectionChecklistState.collectAsStateWithLifecycle()
    val title = stringResource(CoreR.string.title_my_current_driver_inspection_details)

    // The root fills the screen on primaryContainer, with 24 dp side padding shared by every
    // section below. It does not scroll, so the checklist's LazyColumn is the only scrolling
    // region.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only NavigateUp and GoToSupport are acted on, matching the two buttons enabled here; any
        // other action the top bar reports is ignored by the else branch.
        ApplicationTopAppBar(
            title = title,
            isShowNavigateUp = true,
            isShowSupport = true
        ) { actions ->
            when (actions) {
                TopAppBarActions.NavigateUp -> {
                    navigateUp()
                }

                TopAppBarActions.GoToSupport -> {
                    navigateToSupportScreen()
                }

                else -> {}
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The error and loading panels each appear when either request is in that phase, so they
        // are not exclusive. If the inspection has failed while the checklist is still loading,
        // both panels show at once, stacked above the sections. Retry re-issues the same combined
        // fetch rather than only the request that failed.
        AnimatedVisibility(visible = state is ApiResult.Error || checklistState is ApiResult.Error) {
            RetryRequestScreen(onConfirmLogOut = { navigateToLogOutDialogScreen() },
                               onRetryClick = { viewModel.getMyTechnicalInspection(driverInspectionId) })
        }
        AnimatedVisibility(visible = state is ApiResult.Loading || checklistState is ApiResult.Loading) {
            LoadingStateList()
        }

        // The summary card is composed unconditionally and draws nothing unless its result is
        // Success, so during loading or error only the panels above are visible.
        MyArchivedTechnicalInspectionDetails(state)

        Spacer(modifier = Modifier.height(27.dp))

        // The card overrides the Box alignment with TopCenter, although fillMaxWidth makes it span
        // the full width either way. Checklist states other than Success draw nothing here,
        // because the panels above already represent them.
        Box(contentAlignment = Alignment.TopStart) {
            when (checklistState) {
                is ApiResult.Success -> {
                    // The explicit cast is needed because checklistState is a delegated property
                    // read through getValue, and Kotlin cannot smart-cast it after the is check.
                    val data = ((checklistState as ApiResult.Success)).data

                    Card(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        shape = RoundedCornerShape(32.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                        ),
                    ) {
                        // A Success with an empty list shows a check icon and a message in place
                        // of the LazyColumn, so the card is not left blank when the request
                        // succeeded with no items.
                        if (data.isEmpty()) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    painter = painterResource(id = CoreR.drawable.outline_check_24),
                                    contentDescription = null,
                                    modifier = Modifier.size(48.dp),
                                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                labelW700MelnoTia(
                                    text = stringResource(R.string.my_current_technical_inspection_check_list_is_empty),
                                    fontSize = 18.sp,
                                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                    textAlign = TextAlign.Center
                                )
                            }
                        } else {
                            // The inner list draws a surface-colored rounded panel inset 14 dp by
                            // 12 dp inside the surfaceContainerHigh card, which gives the two-tone
                            // frame. Only items near the viewport are composed.
                            LazyColumn(
                                modifier = Modifier
                                    .padding(horizontal = 14.dp, vertical = 12.dp)
                                    .background(
                                        color = MaterialTheme.colorScheme.surface,
                                        shape = RoundedCornerShape(32.dp)
                                    )
                            ) {
                                // Each row is keyed by its parent's id, so Compose keeps item
                                // state and scroll position attached to the same question across
                                // updates. Keys must be unique within data, because LazyColumn
                                // throws on duplicate keys.
                                itemsIndexed(
                                    data,
                                    key = { _, ch -> ch.parent.id }) { index, item ->
                                    ArchivedCheckListQuestionItem(item)
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Renders the inspection summary card only for a Success result. Loading, Error and any other
 * variant fall to the else branch and emit nothing, leaving the caller to show progress or errors.
 */
@Composable
fun MyArchivedTechnicalInspectionDetails(myTechnicalInspection: ApiResult<MyTechnicalInspectionValueItemEntity>) {
    // Expansion starts collapsed and is held with remember, so it survives recompositions but
    // resets when this composable leaves composition or the activity is recreated. Because it is
    // declared before the when, a switch from Success to another state and back keeps the previous
    // flag.
    var expanded by remember { mutableStateOf(false) }
    when (myTechnicalInspection) {
        is ApiResult.Success -> {
            val data = myTechnicalInspection.data
            Card(
                modifier = Modifier,
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                ),
                elevation = CardDefaults.cardElevation(2.dp)
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The plaque fields are mapped out of name order: the serial goes to
                    // iranNumber, part two to partOneNumber, part one to alphabetLabel and part
                    // three to partTwoNumber. Keep this mapping in step with PlaqueComponent's
                    // slots when changing either side. Each value passes through nullCheck before
                    // display.
                    PlaqueComponent(
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = colorResource(id = R.color.plaque_yellow),
                        iranNumber = data.vehiclePlaqueSerial.nullCheck(),
                        partOneNumber = data.vehiclePlaqueTwo.nullCheck(),
                        alphabetLabel = data.vehiclePlaqueOne.nullCheck(),
                        partTwoNumber = data.vehiclePlaqueThree.nullCheck(),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Passes the current flag down and flips it in the callback. Because the state
                    // lives here, ExpandableContainerView and its children stay stateless and
                    // recompose with the new value.
                    ExpandableContainerView(
                        expanded, data,
                    ) { expanded = !expanded }
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }

        else -> {}
    }
}

/**
 * Stacks the collapsible detail rows above the toggle arrow, so when expanded the arrow sits below
 * the revealed rows. Both children read the same expanded flag, so the arrow direction and the row
 * visibility are driven by one value.
 */
@Composable
fun ExpandableContainerView(
    expanded: Boolean,
    item: MyTechnicalInspectionValueItemEntity,
    changeExpandMode: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ExpandedDetails(
            isExpanded = expanded, item = item
        )

        ExpandButtonView(isExpanded = expanded, changeExpandMode = changeExpandMode)
    }
}

/**
 * Toggle arrow whose rotation follows isExpanded through animateFloatAsState. The target is 0
 * degrees when collapsed and 180 degrees when expanded, so the downward ExpandMore icon turns to
 * point up once open, animating with the default spring whenever the flag changes.
 */
@Composable
fun ExpandButtonView(isExpanded: Boolean = false, changeExpandMode: () -> Unit) {

    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "",
    )

    // The full-width Column only centers the icon. The clickable area is the icon itself, not the
    // whole row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier
                .rotate(rotation)
                .clickable { changeExpandMode() },
            imageVector = Icons.Default.ExpandMore,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Reveals the detail rows with a 300 ms vertical expansion from the top combined with a 300 ms
 * fade-in. Collapsing reverses this, shrinking toward the top while fading out, so the content
 * unfolds downward beneath the plaque. Once the exit animation finishes, AnimatedVisibility
 * removes the content from composition.
 */
@Composable
fun ExpandedDetails(isExpanded: Boolean, item: MyTechnicalInspectionValueItemEntity) {
    AnimatedVisibility(
        visible = isExpanded, enter =
        expandVertically(
            expandFrom = Alignment.Top, animationSpec = tween(300)
        ) + fadeIn(animationSpec = tween(300))
        , exit =
        shrinkVertically(
            shrinkTowards = Alignment.Top, animationSpec = tween(300)
        ) + fadeOut(animationSpec = tween(300))
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 22.5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is the resource text with the inspection number appended directly. The
                // code adds no separator, so any spacing or colon must come from the string
                // resource.
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_inspection_number) +
                            item.inspectionNumber.nullCheck(),
                    fontSize = 16.sp,
                    fontFamily = fontsIranSansFaNumFamily
                )

                // This when and the two below map the same status to a chip fill, border and text
                // color. For example, FailedToSend yields an errorContainer fill, an error border
                // and error text. Any status not listed falls to onSurface in all three, so a new
                // status needs an entry in each of them.
                val chipColor = when (item.driverInspectionStatus) {
                    DriverInspectionStatus.ReadyToSend -> MaterialTheme.colorScheme.primary
                    DriverInspectionStatus.SendInProgress -> MaterialTheme.colorScheme.primaryContainer
                    DriverInspectionStatus.SentSuccessfully -> MaterialTheme.colorScheme.tertiaryContainer
                    DriverInspectionStatus.FailedToSend -> MaterialTheme.colorScheme.errorContainer
                    DriverInspectionStatus.SentWithError -> MaterialTheme.colorScheme.secondaryContainer
                    else -> {
                        MaterialTheme.colorScheme.onSurface
                    }
                }

                val borderColor = when (item.driverInspectionStatus) {
                    DriverInspectionStatus.ReadyToSend -> MaterialTheme.colorScheme.outlineVariant
                    DriverInspectionStatus.SendInProgress -> MaterialTheme.colorScheme.primary
                    DriverInspectionStatus.SentSuccessfully -> MaterialTheme.colorScheme.tertiary
                    DriverInspectionStatus.FailedToSend -> MaterialTheme.colorScheme.error
                    DriverInspectionStatus.SentWithError -> MaterialTheme.colorScheme.secondary
                    else -> {
                        MaterialTheme.colorScheme.onSurface
                    }
                }

                val textColor = when (item.driverInspectionStatus) {
                    DriverInspectionStatus.ReadyToSend -> MaterialTheme.colorScheme.onSurface
                    DriverInspectionStatus.SendInProgress -> MaterialTheme.colorScheme.primary
                    DriverInspectionStatus.SentSuccessfully -> MaterialTheme.colorScheme.tertiary
                    DriverInspectionStatus.FailedToSend -> MaterialTheme.colorScheme.error
                    DriverInspectionStatus.SentWithError -> MaterialTheme.colorScheme.secondary
                    else -> {
                        MaterialTheme.colorScheme.onSurface
                    }
                }

                // The chip's look comes from modifier order: background and border are applied
                // first with the same 16 dp rounded shape, then padding, so the padding sits
                // inside the colored pill. Its colors come from driverInspectionStatus, while its
                // text comes from the separate statusName field.
                labelW400MelnoTia(
                    modifier = Modifier
                        .background(chipColor, RoundedCornerShape(16.dp))
                        .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(16.dp))
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    fontSize = 12.sp,
                    textColor = textColor,
                    text = item.statusName.nullCheck()
                )
            }

            Spacer(modifier = Modifier.height(5.dp))

            // Each row from here on follows the same pattern: a bold label and a regular value
            // pushed to opposite ends by SpaceBetween, with 12.5 dp of padding above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_created_date_time),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Left-to-right text direction keeps the date and time parts in their written
                // order even when the surrounding layout runs right to left.
                labelW400MelnoTia(
                    text = item.createdTime.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    textDirection = TextDirection.Ltr
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_smart_card_number),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                labelW400MelnoTia(
                    text = item.vehicleSmartCardNumber.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_loader_name),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                labelW400MelnoTia(
                    text = item.loaderName.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_driver_name),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                labelW400MelnoTia(
                    text = item.driverFullName.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_company),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                labelW400MelnoTia(
                    text = item.companyName.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This row and the next two show the Sabaf status name, tracking code and sent
                // time, each passed through nullCheck like the other values.
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_sabaf_sent_status),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                labelW400MelnoTia(
                    text = item.sabafStatusName.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_sabaf_tracking_code),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                labelW400MelnoTia(
                    text = item.trackingCode.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = stringResource(R.string.my_current_technical_inspection_list_sabaf_sent_date_time),
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Forced left-to-right like the creation time, so both timestamps read the same
                // way.
                labelW400MelnoTia(
                    text = item.sentToSabafDateTime.nullCheck(),
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    textDirection = TextDirection.Ltr
                )

            }
        }
    }
}

/**
 * Sample summary card in the SendInProgress status under the dark theme with dynamic theming off,
 * so the chip shows a primaryContainer fill with primary border and text. statusName and
 * statusCode are taken from the enum entry itself, so the label matches the status that drives the
 * colors.
 */
@Composable
fun TechnicalInspectionDetailsSendInProgressPreview() {
    SimorghTheme(darkTheme = true, androidTheme = false, disableDynamicTheming = true) {
        Column(
            modifier = Modifier
                .padding(24.dp)
        ) {
            MyArchivedTechnicalInspectionDetails(
                myTechnicalInspection = ApiResult.Success(
                    MyTechnicalInspectionValueItemEntity(
                        id = "1",
                        inspectionNumber = "INSP-2024-001",
                        vehiclePlaqueSerial = "ب",
                        vehiclePlaqueTwo = "22",
                        vehiclePlaqueThree = "555ز",
                        vehiclePlaqueOne = "44",
                        vehicleSmartCardNumber = "SC72718262",
                        createdTime = "2025-04-10 10:00:00",
                        driverInspectionStatus = DriverInspectionStatus.SendInProgress,
                        statusName = DriverInspectionStatus.SendInProgress.persianName,
                        statusCode = DriverInspectionStatus.SendInProgress.statusCode,
                        isEligibleToSend = false,
                        driverFullName = "راننده نمونه",
                        companyName = "شرکت نمونه",
                        loaderName = "نام طولانی لودر",
                        trackingCode = "TRK-12345",
                        sentToSabafDateTime = "2025-04-10 11:00:00",
                        sabafStatusName = "Received"
                    )
                )
            )
        }
    }
}

/**
 * The same sample data in the SentSuccessfully status under the dark theme, showing the
 * tertiaryContainer chip with tertiary border and text.
 */
@Composable
fun TechnicalInspectionDetailsSentSuccessfullyPreview() {
    SimorghTheme(darkTheme = true, androidTheme = false, disableDynamicTheming = true) {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            MyArchivedTechnicalInspectionDetails(
                myTechnicalInspection = ApiResult.Success(
                    MyTechnicalInspectionValueItemEntity(
                        id = "1",
                        inspectionNumber = "INSP-2024-001",
                        vehiclePlaqueSerial = "ب",
                        vehiclePlaqueTwo = "22",
                        vehiclePlaqueThree = "555ز",
                        vehiclePlaqueOne = "55",
                        vehicleSmartCardNumber = "SC72718262",
                        createdTime = "2025-04-10 10:00:00",
                        driverInspectionStatus = DriverInspectionStatus.SentSuccessfully,
                        statusName = DriverInspectionStatus.SentSuccessfully.persianName,
                        statusCode = DriverInspectionStatus.SentSuccessfully.statusCode,
                        isEligibleToSend = false,
                        driverFullName = "راننده نمونه",
                        companyName = "شرکت نمونه",
                        loaderName = "نام طولانی لودر",
                        trackingCode = "TRK-12345",
                        sentToSabafDateTime = "2025-04-10 11:00:00",
                        sabafStatusName = "Received"
                    )
                )
            )
        }
    }
}

/**
 * Light-theme sample in the FailedToSend status, showing the error-colored chip. Here
 * vehiclePlaqueTwo has three digits, and that value lands in the plaque's partOneNumber slot.
 */
@Composable
fun TechnicalInspectionDetailsFailedToSendPreview() {
    SimorghTheme(darkTheme = false, androidTheme = false, disableDynamicTheming = true) {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            MyArchivedTechnicalInspectionDetails(
                myTechnicalInspection = ApiResult.Success(
                    MyTechnicalInspectionValueItemEntity(
                        id = "1",
                        inspectionNumber = "INSP-2024-001",
                        vehiclePlaqueSerial = "ب",
                        vehiclePlaqueTwo = "322",
                        vehiclePlaqueThree = "555ز",
                        vehiclePlaqueOne = "44",
                        vehicleSmartCardNumber = "SC72718262",
                        createdTime = "2025-04-10 10:00:00",
                        driverInspectionStatus = DriverInspectionStatus.FailedToSend,
                        statusName = DriverInspectionStatus.FailedToSend.persianName,
                        statusCode = DriverInspectionStatus.FailedToSend.statusCode,
                        isEligibleToSend = false,
                        driverFullName = "راننده نمونه",
                        companyName = "شرکت نمونه",
                        loaderName = "نام طولانی لودر",
                        trackingCode = "TRK-12345",
                        sentToSabafDateTime = "2025-04-10 11:00:00",
                        sabafStatusName = "Received"
                    )
                )
            )
        }
    }
}

/**
 * Passes Loading, which takes the else branch of MyArchivedTechnicalInspectionDetails, so this
 * renders an empty padded Column.
 */
@Composable
fun TechnicalInspectionDetailsLoadingPreview() {
    SimorghTheme(darkTheme = false, androidTheme = false, disableDynamicTheming = true) {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            MyArchivedTechnicalInspectionDetails(
                myTechnicalInspection = ApiResult.Loading
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MyCurrentTechnicalInspectionCheckListPreview() {
    // Builds three sample top-level checklist entries, each with no parent id and with minimum and
    // maximum image counts of zero. remember creates them once for as long as this composable
    // stays in composition.
    val checklistItems = remember {
        listOf(
            ResponseMyTechnicalInspectionChecklistValueItem(
                id = "516c03f4-35ae-cc17-e053-021910ac6196",
                name = "عدم نصب تجهیزات غیر ضروری که مانع دید راننده نسبت به مسیر رانندگی می\u200cشود",
                code = 26,
                parentDriverInspectionChecklistId = null,
                minimumImageCount = 0,
                maximumImageCount = 0
            ),
            ResponseMyTechnicalInspectionChecklistValueItem(
                id = "516c03f4-28ae-cc17-e053-021910ac6196",
                name = "سلامت عملکرد ترمزهای پایی و دستی",
                code = 13,
                parentDriverInspectionChecklistId = null,
                minimumImageCount = 0,
                maximumImageCount = 0
            ),
            ResponseMyTechnicalInspectionChecklistValueItem(
                id = "516c03f4-32ae-cc17-e053-021910ac6196",
                name = "سلامت عملکرد درب\u200cهای جلو و عقب (دستی و برقی)",
                code = 23,
                parentDriverInspectionChecklistId = null,
                minimumImageCount = 0,
                maximumImageCount = 0
            )
        )
    }
}

/**
 * Shows the arrow in its collapsed, unrotated position with a toggle callback that does nothing.
 */
@Preview
@Composable
fun ExpandButtonPreview() =
    SimorghTheme(darkTheme = false, androidTheme = false, disableDynamicTheming = true) {
        ExpandButtonView(isExpanded = false) {

        }
    }

/**
 * Reproduces the checklist card's two-tone frame on a primaryContainer background, without data
 * from the view model.
 */
@Preview
@Composable
fun CheckListPreview() =
    SimorghTheme(darkTheme = false, androidTheme = false, disableDynamicTheming = true) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(24.dp)
        ) {
            Card(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(32.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                )
            ) {
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = 14.dp, vertical = 12.dp)
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = RoundedCornerShape(32.dp)
                        )
                ) {
                    // Composes ten entries with empty content, so only the frame's padding and
                    // background are visible.
                    items(10){

                    }
                }
            }
        }
    }
