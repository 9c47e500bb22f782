/*
 * Builds a lazy-list item key by passing the index and the element at that index to the supplied
 * key function.
 */
package com.melnotia.simorgh.core.ui

private class FaqListPreviewItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<*>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
