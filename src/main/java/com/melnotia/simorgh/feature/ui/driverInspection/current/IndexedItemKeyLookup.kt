/*
 * Turns a key function over an index and an item into an index-only lookup by reading the item
 * from the list first.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem

internal class IndexedItemKeyLookup(
    private val key: ((index: Int, item: ResponseEnumInfoItem) -> Any),
    private val items: List<ResponseEnumInfoItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
