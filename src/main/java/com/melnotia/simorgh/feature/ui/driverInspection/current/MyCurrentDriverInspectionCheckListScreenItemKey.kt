/*
 * Builds a lazy-list key for an index by passing the index and its item to key.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

class MyCurrentDriverInspectionCheckListScreenItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items.get(index))
    }

}
