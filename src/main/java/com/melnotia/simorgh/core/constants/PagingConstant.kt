/*
 * Skip starts at 0 and top starts at one page, so the first request covers items 0 to 4.
 */
package com.melnotia.simorgh.core.constants

object PagingConstant {
    const val NETWORK_PAGE_SIZE = 5
    const val START_PAGE_SKIP = 0
    const val START_PAGE_TOP = NETWORK_PAGE_SIZE
}
