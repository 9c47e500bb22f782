/*
 * Orders possibly null missing-item responses by code; a null item counts as a null code, which
 * compareValues sorts before any non-null code.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMissingItemsItem
import kotlin.comparisons.compareValues

internal class MissingItemsCodeComparator : Comparator<ResponseMissingItemsItem?> {
    override fun compare(
        o1: ResponseMissingItemsItem?,
        o2: ResponseMissingItemsItem?
    ): Int {
        return compareValues(o1?.code, o2?.code);
    }
}
