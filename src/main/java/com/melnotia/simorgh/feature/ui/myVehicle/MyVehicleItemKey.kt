/*
 * Adapts a two-argument key function into a one-argument index lookup by passing each index with
 * items[index].
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import com.melnotia.simorgh.core.network.responseModel.myVehicles.MyVehiclesValueItem

class MyVehicleItemKey(private val key: (Int, Any) -> Any, private val items: MutableList<MyVehiclesValueItem>) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
