/*
 * Turns a tap into a sort toggle, using the SortEnum captured at construction.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.core.data.enums.SortEnum

import kotlin.Unit

internal class MyCurrentDriverInspectionSortAction(
    private val sortState: SortEnum,
    private val changeSortListState: (SortEnum) -> Unit,
) : Function0<Unit> {
    /**
     * Ascending sends Descending, and Descending sends Ascending. Because this when is an
     * expression, it must cover every SortEnum constant.
     */
    override fun invoke() = when (this.sortState) {
        SortEnum.Ascending -> this.changeSortListState.invoke(SortEnum.Descending)
        SortEnum.Descending -> this.changeSortListState.invoke(SortEnum.Ascending)
    }
}
