/*
 * Returns null for every index, after items.get checks that the index is in range.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

class MyCurrentDriverInspectionCheckListScreenItemPlaceholder(
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }

}
