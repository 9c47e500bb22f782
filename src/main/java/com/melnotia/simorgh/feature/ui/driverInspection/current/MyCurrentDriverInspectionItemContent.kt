/*
 * Adds one CheckListQuestionItem row to the lazy list for each checklist node. A click navigates
 * with the current driver inspection id and the clicked checklist id.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState

import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.feature.ui.component.CheckListQuestionItem

internal fun LazyListScope.myCurrentDriverInspectionItemContent(
    items: List<ArchiveChecklistNode>,
    navigateToMyCurrentTechnicalInspectionCheckListItemScreen: (String, String) -> Unit,
    currentDriverInspectionIdState: MutableState<String>,
    listSize: Int
) {
    // The id state is read when the row is clicked, not when it is built, so a later id change is
    // still used. questionNumber is the zero-based index, so the first row gets 0. page is the
    // caller's listSize, not items.size.
    itemsIndexed(items) { index, item ->
        CheckListQuestionItem(
            item = item,
            onItemClicked = { checkListId ->
                navigateToMyCurrentTechnicalInspectionCheckListItemScreen(currentDriverInspectionIdState.value, checkListId)
            },
            questionNumber = index,
            page = listSize
        )
    }
}
