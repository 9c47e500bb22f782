/*
 * Orders checklist value items by their code, for use with sorting calls. If code is nullable,
 * compareValues puts a null code before any non-null one.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspectionChecklistValueItem
import kotlin.comparisons.compareValues

internal class GetCheckListItemDetailsComparator : Comparator<ResponseMyTechnicalInspectionChecklistValueItem> {
    override fun compare(
        o1: ResponseMyTechnicalInspectionChecklistValueItem,
        o2: ResponseMyTechnicalInspectionChecklistValueItem
    ): Int {
        return compareValues(o1.code, o2.code);
    }

}
