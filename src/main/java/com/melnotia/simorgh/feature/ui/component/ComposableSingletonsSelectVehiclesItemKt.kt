/*
 * Holds one composable lambda that draws a SelectVehiclesItem from a fixed sample
 * MyVehiclesValueItem, with a five-argument selection callback that does nothing.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem

internal object `ComposableSingletons$SelectVehiclesItemKt` {
  /**
   * The vehicle's arguments are passed by name, so their order does not matter, and vehicleTitle
   * is given separately from the vehicle's own fields.
   */
  internal val `lambda$-1276107308`: @Composable() () -> Unit = {
    SelectVehiclesItem(
        vehicle = MyVehiclesValueItem(
            cartAlphabetId = "17",
            cartAlphabetImg = "",
            firstCmpSidePlate = "46",
            cartAlphabetBody = "ه",
            secondCmpSidePlate = "123",
            cartPlateId = "147258963",
            thirdCmpSidePlate = "12",
            veryFirst = true,
            cartAlphabetTitle = "باری",
            expSidePlate = "1404/02/24"
        ),
        vehicleTitle = "123",
        onVehicleSelected = { _,  _, _, _, _ -> },
    )
  }
}
