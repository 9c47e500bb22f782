/*
 * Same tap handling, used for child rows: leaving the summary first reloads the checklist, and the
 * tapped id always becomes the current one.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.State

internal class MyCurrentDriverInspectionCheckListScreenItemClick2(private val viewModel: MyCurrentDriverInspectionCheckListViewModel, private val isSummaryScreenShow: State<Boolean>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        if (isSummaryScreenShow.value) {
            viewModel.getMyCurrentDriverInspectionCheckList()
            viewModel.updateIsSummaryScreenShowState(false)
        }
        viewModel.updateCurrentCheckListId(it)
    }

}
