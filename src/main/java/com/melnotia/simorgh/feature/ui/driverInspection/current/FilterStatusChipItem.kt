/*
 * Draws the chip for one lazy-row index. It takes the item at that index and marks it selected
 * when the item's numeralValue is in statusFilterList. It then passes the change callback through
 * StatusIndexChangeHandler.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.designSystem.component.FilterChipMelnoTia
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem

internal class FilterStatusChipItem(
    private val items: List<ResponseEnumInfoItem>,
    private val statusFilterList: List<Int>,
    private val changeInspectionStatus: (index: Int) -> Unit
) {
    @Composable
    fun invoke(it: LazyItemScope, index: Int) {
        // An index outside the items list throws IndexOutOfBoundsException.
        val status = items[index]
        val isSelected = status.numeralValue in statusFilterList
        FilterChipMelnoTia(
            isSelected = isSelected,
            changeChipSelectedState = StatusIndexChangeHandler(changeInspectionStatus),
            item = status
        )
    }
}
