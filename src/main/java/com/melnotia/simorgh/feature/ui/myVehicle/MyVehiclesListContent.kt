/*
 * Fills a lazy list with one VehiclesItem per vehicle, handing every row the same delete-dialog
 * callback. Pass an instance as the LazyListScope content lambda.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import androidx.compose.foundation.lazy.LazyListScope
import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem
import com.melnotia.simorgh.feature.ui.component.VehiclesItem

internal class MyVehiclesListContent(
    private val list: List<MyVehiclesValueItem>,
    private val showDeleteVehicleDialog: (String) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // Rows are built by index with no key, so they are identified only by position. An empty
        // list emits no rows.
        lazyListScope.items(list.size) { i ->
            val item = list[i]
            VehiclesItem(
                item = item,
                showDeleteVehicleDialog = showDeleteVehicleDialog,
            )

        }
    }

}
