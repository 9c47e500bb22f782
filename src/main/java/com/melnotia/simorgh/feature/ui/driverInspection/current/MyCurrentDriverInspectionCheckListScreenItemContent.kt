/*
 * Renders one entry of a lazy checklist as a row for the parent node followed by one row for each
 * child. Each row is drawn by RowIndexCircleShapeComponent with the parent's listCount as its
 * size. A row is highlighted when its id equals the current checklist id and the summary is not
 * showing. Tapping a row goes through the click handlers, which update the view model.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.MappedChecklistValueItem
import com.melnotia.simorgh.feature.ui.component.RowIndexCircleShapeComponent

class MyCurrentDriverInspectionCheckListScreenItemContent(
    private val items: List<ArchiveChecklistNode>,
    private val viewModel: MyCurrentDriverInspectionCheckListViewModel,
    private val isSummaryScreenShow: State<Boolean>,
    private val currentCheckListId: State<String?>
) {
    // Draws the parent checklist item followed by each of its children.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val checkListItem = items.get(index)
        val parent = checkListItem.parent
        // The !! calls throw a NullPointerException if the parent has no listCount or indexOfItem.
        val listCount = checkListItem.parent.listCount!!
        val indexOfItem = checkListItem.parent.indexOfItem!!
        val isSelected =
            currentCheckListId.value == checkListItem.parent.id && !isSummaryScreenShow.value
        // The handler is remembered per viewModel and summary state, so the same click handler is
        // reused across recompositions.
        val invoke: (String) -> Unit = remember(viewModel, isSummaryScreenShow) {
            MyCurrentDriverInspectionCheckListScreenItemClick(viewModel, isSummaryScreenShow)
        }
        RowIndexCircleShapeComponent(
            listSize = listCount,
            index = indexOfItem,
            checkListItem = parent,
            isCurrentChekListItemSelected = isSelected,
            navigateToSelectedCheckList = invoke
        )
        val iterator = checkListItem.children.iterator()
        while (iterator.hasNext()) {
            // The cast throws if any child is not a MappedChecklistValueItem; children use their
            // own index but the parent's listCount.
            val item = iterator.next() as MappedChecklistValueItem
            val listCount = checkListItem.parent.listCount!!
            val indexOfItem = item.indexOfItem!!
            val isSelected =
                currentCheckListId.value == item.id && !isSummaryScreenShow.value
            val invoke: (String) -> Unit = remember(viewModel, isSummaryScreenShow) {
                MyCurrentDriverInspectionCheckListScreenItemClick2(viewModel, isSummaryScreenShow)
            }
            RowIndexCircleShapeComponent(
                listSize = listCount,
                index = indexOfItem,
                checkListItem = item,
                isCurrentChekListItemSelected = isSelected,
                navigateToSelectedCheckList = invoke
            )
        }
    }

}
