/*
 * Handles a tap on a checklist row: if the summary is showing, it reloads the checklist and hides
 * the summary, then makes the tapped id current.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.State

internal class MyCurrentDriverInspectionCheckListScreenItemClick(private val viewModel: MyCurrentDriverInspectionCheckListViewModel, private val isSummaryScreenShow: State<Boolean>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        if (isSummaryScreenShow.value) {
            viewModel.getMyCurrentDriverInspectionCheckList()
            viewModel.updateIsSummaryScreenShowState(false)
        }
        viewModel.updateCurrentCheckListId(it)
    }

}
