/*
 * Shows the details of one vehicle, fetched by its id through MyVehicleDetailsViewModel. The
 * screen starts the fetch, then reads the view model's responseMyVehicleDetails flow as Compose
 * state and checks that one value three ways: Error shows a retry screen, Loading shows a loading
 * view, and Success draws a bordered card for the first vehicle returned. Retry runs the same
 * fetch again, and the card's back button calls navigateUp. A preview renders the screen inside
 * SimorghTheme.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.RetryRequestScreen
import com.melnotia.simorgh.core.ui.component.DetailsRowItem
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.feature.ui.component.PlaqueComponent

/**
 * The caller supplies vehicleId and the two navigation callbacks, and the view model defaults to a
 * Hilt-provided instance. All three visible states come from the single state value collected
 * below.
 */
@Composable
fun MyVehicleDetailScreen(
    model: MyVehicleDetailsViewModel = hiltViewModel(),
    vehicleId: String,
    navigateUp: () -> Unit,
    navigateToLogOutDialogScreen: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Each new
    // emission recomposes the screen, and the three checks below read the same state.value.
    var state = model.responseMyVehicleDetails.collectAsStateWithLifecycle()
    // Keyed on vehicleId, the fetch runs on first composition and again only when the id changes,
    // so plain recompositions do not refetch. Opening with id A and then switching to id B makes
    // two calls.
    LaunchedEffect(vehicleId) {
        model.getMyVehicleDetails(vehicleId)
    }
    // Animates in while the result is an Error and animates out once a later emission replaces it.
    AnimatedVisibility(
        state.value is ApiResult.Error,
    ) {
        // The back action on the error screen goes to the log-out dialog callback, not to
        // navigateUp. The trailing lambda is the retry action.
        RetryRequestScreen(
            backClick = { navigateToLogOutDialogScreen() }
        ) {
            // Retry calls the fetch directly, so it runs on every tap and does not depend on the
            // LaunchedEffect key changing.
            model.getMyVehicleDetails(vehicleId)
        }
    }
    AnimatedVisibility(
        state.value is ApiResult.Loading,
    ) {
        // Downloading is shown only while the result is Loading.
        Downloading()
    }
    // Binding result lets the compiler smart-cast it to Success, which gives access to data. Error
    // and Loading are drawn by the blocks above, so any other state draws nothing here.
    when (val result = state.value) {
        is ApiResult.Success -> {
            // A Success with an empty list draws nothing here. Only the first entry is shown.
            result.data.firstOrNull()?.apply {
                // padding comes before border in the chain, so the 8dp gap sits outside the
                // outline. The surface background fills the area inside the outline.
                Box(
                    modifier =
                        Modifier
                            .padding(8.dp)
                            .border(
                                BorderStroke(1.dp, MaterialTheme.colorScheme.secondary),
                                RoundedCornerShape(4.dp)
                            )
                            .background(
                                MaterialTheme.colorScheme.surface,
                            ),
                ) {
                    Row(
                        modifier =
                            Modifier

                                .fillMaxWidth()
                                .wrapContentSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,

                        ) {
                        // weight(1F) lets this column take the row's remaining width, which is the
                        // full width because it is the row's only child.
                        Column(
                            modifier =
                                Modifier
                                    .wrapContentSize()
                                    .padding(8.dp)
                                    .weight(1F),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(Modifier.height(8.dp))

                            // The plaque colour is always the plaque_yellow resource, whatever the
                            // vehicle data holds. Each plaque field goes through nullCheck before
                            // display.
                            PlaqueComponent(
                                plaqueColor = colorResource(com.melnotia.simorgh.drivers.feature.R.color.plaque_yellow),
                                plaqueSerial = nullCheck(plaqueSerial),
                                plaqueLeft = nullCheck(plaqueTwo),
                                plaqueTranslate = nullCheck(plaqueOne),
                                plaqueRight = nullCheck(plaqueThree),
                            )
                            Spacer(Modifier.height(8.dp))
                            // Each DetailsRowItem pairs a label string and an icon resource with
                            // trailing content. All four rows here pass isAllowSettings = false.
                            DetailsRowItem(
                                rawString = stringResource(com.melnotia.simorgh.drivers.feature.R.string.my_vehicles_is_active),
                                id = com.melnotia.simorgh.drivers.core.R.drawable.ic_profile_received_place_name,
                                isAllowSettings = false
                            )
                            {
                                Icon(
                                    if (isActive == true) {
                                        painterResource(com.melnotia.simorgh.drivers.core.R.drawable.outline_check_24)
                                    } else {
                                        painterResource(com.melnotia.simorgh.drivers.core.R.drawable.outline_close_24)
                                    },
                                    null
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            DetailsRowItem(
                                rawString = stringResource(com.melnotia.simorgh.drivers.feature.R.string.my_vehicles_loader_type),
                                id =
                                    if (
                                        activityType == "\u0628\u0627\u0631\u06cc" ||
                                        activityType == "\u0645\u0633\u0627\u0641\u0631\u06cc"
                                    ) {
                                        com.melnotia.simorgh.drivers.feature.R.drawable.ic_transportation_freight
                                    } else {
                                        com.melnotia.simorgh.drivers.feature.R.drawable.ic_transportation_passenger
                                    },
                                isAllowSettings = false
                            )
                            {
                                // The row shows the activityType text itself, not the icon choice
                                // above. basicMarquee scrolls the text only when it is wider than
                                // the space it is given.
                                labelW700MelnoTia(
                                    text = nullCheck(activityType),
                                    color = MaterialTheme.colorScheme.secondary,
                                    modifier = Modifier.basicMarquee()
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            DetailsRowItem(
                                rawString = stringResource(com.melnotia.simorgh.drivers.feature.R.string.my_vehicles_smart_card),
                                id = com.melnotia.simorgh.drivers.feature.R.drawable.ic_smart_card,
                                isAllowSettings = false
                            ) {
                                // The smart card number follows the same pattern as the row above:
                                // a nullCheck value in a marquee label.
                                labelW700MelnoTia(
                                    text = nullCheck(smartCardNumber),
                                    color = MaterialTheme.colorScheme.secondary,
                                    modifier = Modifier.basicMarquee()
                                )
                            }
                            Spacer(Modifier.height(8.dp))
                            DetailsRowItem(
                                rawString = stringResource(com.melnotia.simorgh.drivers.feature.R.string.my_vehicles_last_load),
                                id = com.melnotia.simorgh.drivers.feature.R.drawable.outline_calendar_month_24,
                                isAllowSettings = false
                            )
                            {
                                // The last-load row, with its calendar icon, displays
                                // lastUsedVehicleLoaderName.
                                labelW700MelnoTia(
                                    text = nullCheck(lastUsedVehicleLoaderName),
                                    color = MaterialTheme.colorScheme.secondary,
                                    modifier = Modifier.basicMarquee()
                                )
                            }

                            Spacer(Modifier.height(8.dp))

                            // The back button sits inside the Success card, so it appears only
                            // once details have loaded. In the error state, back goes through the
                            // retry screen's callback instead.
                            MelnoTiaElevatedButton(
                                text = stringResource(com.melnotia.simorgh.drivers.core.R.string.button_back),
                                secondIcon = com.melnotia.simorgh.drivers.core.R.drawable.baseline_keyboard_arrow_left_24,
                                onClick = { navigateUp() }
                            )
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

@Preview(showBackground = true)
@Composable
fun myVehiclePreview(modifier: Modifier = Modifier) {
    SimorghTheme {
        // The preview passes no model, so the hiltViewModel default is used, and it passes an
        // empty vehicleId with no-op navigation callbacks.
        MyVehicleDetailScreen(
            vehicleId = "",
            navigateUp = {},
            navigateToLogOutDialogScreen = {}
        )

    }
}
