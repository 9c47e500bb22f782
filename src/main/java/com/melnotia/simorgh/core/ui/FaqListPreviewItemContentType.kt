package com.melnotia.simorgh.core.ui

private class FaqListPreviewItemContentType(
    private val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * All items share a null content type, but bad indexes still throw.
     */
    override fun invoke(index: Int): Any? {
        // No content type; the item is only read to check the index
        items[index]
        return null
    }
}
