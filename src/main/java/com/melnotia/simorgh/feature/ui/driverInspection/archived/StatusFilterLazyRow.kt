/*
 * Builds lazy-list content from the loaded inspection statuses, with one filter chip per status. A
 * chip is marked selected when its numeralValue is in statusFilterList, and taps pass through to
 * changeInspectionStatus.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember

import com.melnotia.simorgh.core.designSystem.component.FilterChipMelnoTia
import com.melnotia.simorgh.core.network.responseModel.general.ResponseEnumInfoItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult

private class StatusFilterLazyRow(
    private val driverInspectionStatus: ApiResult<List<ResponseEnumInfoItem>>,
    private val statusFilterList: List<Int>,
    private val changeInspectionStatus: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Call this only after the statuses have loaded, because any ApiResult other than Success
        // fails this cast with an exception.
        val success =
            driverInspectionStatus as ApiResult.Success<List<ResponseEnumInfoItem>>

        // Every chip's content type is null, so all chips share one type, and the remembered click
        // lambda is rebuilt only when changeInspectionStatus changes.
        listScope.items(
            count = success.data.size,
            contentType = { index ->
                success.data[index]
                null
            },
            itemContent = { index ->
                val item = success.data[index]
                val isSelected = statusFilterList.contains(item.numeralValue)
                FilterChipMelnoTia(
                    item = item,
                    isSelected = isSelected,
                    changeChipSelectedState = remember(changeInspectionStatus) { { changeInspectionStatus(it) } }
                )
            }
        )
    }
}
