/*
 * Draws one selectable vehicle loader entry as a card that shows the item's name. The caller owns
 * the selection: it passes in the currently selected ID and gets taps back through a callback. The
 * card counts as selected when that ID equals the item's own id, and this single test drives both
 * the primary-colored border and the check icon, so the two always appear together. The preview
 * puts two cards inside the theme and a lazy list.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnotia.simorgh.core.designSystem.fontsIranSansFaNumFamily
import com.melnotia.simorgh.core.designSystem.SimorghTheme
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.myVehicles.VehicleLoaderValueItem
import com.melnotia.simorgh.core.utils.extentionFunctions.nullCheck
import com.melnotia.simorgh.drivers.core.R

/**
 * Tapping does not move the highlight by itself; the caller has to update selectedVehicleLoaderID
 * and recompose. The callback gets the item's id first and its name second.
 */
@Composable
fun SelectVehicleLoaderItem(
    item: VehicleLoaderValueItem,
    selectedVehicleLoaderID: String,
    selectVehicleLoader: (String, String) -> Unit

    ){
    // The click handler comes after padding in the modifier chain, so the 8dp top and 10dp bottom
    // padding sit outside the tappable area.
    Card(
        modifier = Modifier
            .padding(
                top = 8.dp,
                bottom = 10.dp
            )
            .clickable {
                // The name is passed through nullCheck(), the same way the label below displays
                // it.
                selectVehicleLoader(item.id, item.name.nullCheck())
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        border = if (selectedVehicleLoaderID == item.id) {
            // The match is exact string equality, so a selected ID of "1" against an item whose id
            // is a longer UUID string gives no border.
            BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
        } else {
            // With no border, an unselected card differs from the selected one only by the missing
            // outline and check; both keep the same elevation.
            null
        }
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the name at the start and the icon at the end; with no icon, the
            // name stays alone at the start.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = item.name.nullCheck(),
                    fontSize = 14.sp,
                    fontFamily = fontsIranSansFaNumFamily,
                    textColor = MaterialTheme.colorScheme.onSurface
                )
                // Uses the same condition as the border, so both indicators change together; if
                // this test changes, change the border test too.
                if (selectedVehicleLoaderID == item.id) {
                    // A null contentDescription makes the icon decorative, so accessibility
                    // services skip it.
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                color = MaterialTheme.colorScheme.inversePrimary,
                                shape = CircleShape
                            ),
                        painter = painterResource(R.drawable.outline_check_24),
                        tint = Color.White,
                        contentDescription = null
                    )
                }

            }
        }
    }

}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xC0BEBE,
    apiLevel = 33
)
fun SelectVehicleLoaderItemPreviewLight(modifier: Modifier = Modifier) {
    // SimorghTheme supplies the colorScheme that the card reads its colors from.
    SimorghTheme {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // Neither preview call passes an ID equal to the item's id, so both cards render
                // unselected, and the empty lambdas make taps do nothing.
                SelectVehicleLoaderItem(
                    selectedVehicleLoaderID = "1",
                    item = VehicleLoaderValueItem("شرکت نمونه", "2430464f-65dc-4c56-a746-530d5a1d837a"),
                    selectVehicleLoader = { id, name ->

                    }
                )
                SelectVehicleLoaderItem(
                    selectedVehicleLoaderID = "2",
                    item = VehicleLoaderValueItem("شرکت نمونه", "2430464f-65dc-4c56-a746-530d5a1d837a"),
                    selectVehicleLoader = { id, name ->

                    }
                )
            }
        }
    }
}
