package com.melnotia.simorgh.core.ui

private class TechnicalIssueListItemContentType(
    private val items: List<*>
) : Function1<Int, Any?> {
    /**
     * Every row shares a null content type; an out-of-range index still throws.
     */
    override fun invoke(index: Int): Any? {
        // No content type; the item is only read to check the index
        items[index]
        return null
    }
}
