/*
 * Holds one composable lambda that renders a SelectVehicleLoaderItem from sample values, with a
 * loader-selection callback that discards both of its arguments.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.network.responseModel.myVehicles.VehicleLoaderValueItem

internal object `ComposableSingletons$SelectVehicleLoaderItemKt` {
  /**
   * The loader's second argument and currentTruckTypeId are the same string.
   */
  internal val `lambda$1930270382`: @Composable() () -> Unit = {
    SelectVehicleLoaderItem(
        vehicleLoader = VehicleLoaderValueItem(
            "شرکت نمونه",
            "2430464f-65dc-4c56-a746-530d5a1d837a"
        ),
        currentTruckTypeId = "2430464f-65dc-4c56-a746-530d5a1d837a",
        onLoaderSelected = { _, _ -> },
    )
  }
}
