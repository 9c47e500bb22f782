/*
 * Renders one row of a lazy list. It takes the entity at the given index and passes it to
 * CurrentDriverInspectionItem, along with the three callbacks, each wrapped in an action object.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.feature.ui.component.CurrentDriverInspectionItem

internal class DriverInspectionItemContent(
    private val items:List<MyTechnicalInspectionValueItemEntity>,
    private val navigateToMyCurrentDriverInspectionCheckListScreen:(String)->Unit,
    private val refreshScreen:()->Unit,
    private val navigateToLogOutDialogScreen: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException; DriverInspectionListContent
        // registers count = list.size, which keeps indices in range.
        val itemEntity = items[index]
        // Keying remember on each callback keeps the same wrapper instance across recompositions,
        // so the child gets a stable argument until that callback itself changes.
        val navigateToCheckList = remember(navigateToMyCurrentDriverInspectionCheckListScreen) {
            NavigateToCheckListAction(navigateToMyCurrentDriverInspectionCheckListScreen)
        }
        val refresh = remember(refreshScreen) { RefreshScreenAction(refreshScreen) }
        val logOutDialog = remember(navigateToLogOutDialogScreen) { LogOutDialogAction(navigateToLogOutDialogScreen) }
        CurrentDriverInspectionItem(
            item = itemEntity,
            onTechnicalInspectionDetails = navigateToCheckList,
            refreshTechnicalInspectionList = refresh,
            navigateToLogOutDialogScreen = logOutDialog
        )
    }
}
