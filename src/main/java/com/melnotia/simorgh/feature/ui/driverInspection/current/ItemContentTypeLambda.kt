/*
 * Gives each lazy-list index a content type; every index yields null.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

internal class ItemContentTypeLambda(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }

}
