/*
 * Fills a lazy row with one filter chip per status from a successful API result. A single
 * FilterStatusChipItem gets the statuses, the selected filter list and the change callback, then
 * draws the chip for each index the row asks for.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.lazy.LazyListScope

import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult

class FilterStatusRowBuilder(
    private val driverInspectionStatus: ApiResult<List<ResponseEnumInfoItem>>,
    private val statusFilterList: List<Int>,
    private val changeInspectionStatus: (status: Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // This cast gives access to data below; invoking the builder with any other ApiResult
        // throws ClassCastException.
        this@FilterStatusRowBuilder.driverInspectionStatus as ApiResult.Success

        val chipItem = FilterStatusChipItem(
            items = this@FilterStatusRowBuilder.driverInspectionStatus.data,
            statusFilterList = this@FilterStatusRowBuilder.statusFilterList,
            changeInspectionStatus = this@FilterStatusRowBuilder.changeInspectionStatus
        )
        // The row's count equals the number of statuses, so each index passed to the chip is a
        // valid position in data.
        lazyRow.items(
            count = this@FilterStatusRowBuilder.driverInspectionStatus.data.size,
            key = null,
            contentType = { null },
            itemContent = { index -> chipItem.invoke(this, index) }
        )
    }
}
