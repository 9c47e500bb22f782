/*
 * Turns an (index, item) key function into an index-only one; out-of-range indices throw.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(index, items[index])
}
