/*
 * Content-type lookup that returns null for every valid index, so all items share one type.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem

internal class IndexedItemTypeLookup(
    private val items: List<ResponseEnumInfoItem>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index] // Perform explicit bounds check
        return null
    }
}
