/*
 * Builds the body of a LazyColumn. It creates one DriverInspectionItemContent shared by every row,
 * then registers list.size items whose content lambda passes the LazyItemScope and index to that
 * shared object.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.lazy.LazyListScope

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity

internal class DriverInspectionListContent(
    private val list: List<MyTechnicalInspectionValueItemEntity>,
    private val navigateToMyCurrentDriverInspectionCheckListScreen: (String) -> Unit,
    private val refreshScreen: () -> Unit,
    private val navigateToLogOutDialogScreen: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val itemContent = DriverInspectionItemContent(
            items = list,
            navigateToMyCurrentDriverInspectionCheckListScreen = navigateToMyCurrentDriverInspectionCheckListScreen,
            refreshScreen = refreshScreen,
            navigateToLogOutDialogScreen = navigateToLogOutDialogScreen
        )
        // With key = null, rows are identified by position; ItemContentTypeFunction bounds-checks
        // each index and then returns null, so every row has the same content type.
        lazyColumn.items(
            count = list.size,
            key = null,
            contentType = ItemContentTypeFunction(list),
            itemContent = { index -> itemContent.invoke(this, index) }
        )
    }
}
