package com.melnotia.simorgh.feature.ui.driverInspection.current

/**
 * Turns a key function of index and item into a per-index key lambda.
 */
internal class ItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key(i, items[i]);
    }

}
