/*
 * Reacts to each result of saving a checklist answer. It shows the answer progress flag while
 * loading and hides it once a result arrives; on success it carries out the follow-up that the
 * pending save state asks for. The save state, the last-item flag and the inspection id are read
 * through Compose State objects, so their values are taken at the moment the result arrives.
 * Afterwards the save state is reset to None so that a later success does not repeat the action.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnotia.simorgh.core.data.enums.SaveStateTechnicalInspection
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseAnswerCheckList
import com.melnotia.simorgh.core.network.retrofit.ApiResult

class MyCurrentDriverInspectionCheckListScreenAnswerHandler(
    private val viewModel: MyCurrentDriverInspectionCheckListViewModel,
    private val navigateToMyCurrentTechnicalInspectionDetailsScreen: (id: String) -> Unit,
    private val visibleAnswerProgress: MutableState<Boolean>,
    private val saveAnswerState: State<SaveStateTechnicalInspection>,
    private val isCurrentItemLast: State<Boolean>,
    private val currentDriverInspectionId: State<String>
) {
    /**
     * None does nothing, and both Error and Success hide the progress that Loading showed.
     */
    suspend operator fun invoke(result: ApiResult<ResponseAnswerCheckList>) {
        when (result) {
            is ApiResult.None -> {

            }

            is ApiResult.Loading -> {
                visibleAnswerProgress.value = true
            }

            is ApiResult.Error -> {
                visibleAnswerProgress.value = false
            }

            is ApiResult.Success -> {
                visibleAnswerProgress.value = false
                when (saveAnswerState.value) {
                    SaveStateTechnicalInspection.None -> {

                    }

                    SaveStateTechnicalInspection.JustSave -> {
                        viewModel.getMyCurrentDriverInspectionCheckList()
                    }

                    SaveStateTechnicalInspection.SaveAndBack -> {
                        navigateToMyCurrentTechnicalInspectionDetailsScreen(currentDriverInspectionId.value)
                    }

                    SaveStateTechnicalInspection.Prev -> {
                        viewModel.goToPrevCheckListItem()
                    }

                    SaveStateTechnicalInspection.Next -> {
                        // On the last item, Next reloads the checklist and switches to the summary
                        // instead of advancing.
                        if (isCurrentItemLast.value) {
                            viewModel.getMyCurrentDriverInspectionCheckList()
                            viewModel.updateIsSummaryScreenShowState(true)
                        } else {
                            viewModel.goToNextCheckListItem()
                        }
                    }
                }
                // This runs after every save-state branch, including None, so each requested
                // action is carried out once.
                viewModel.saveStateUpdate(SaveStateTechnicalInspection.None)
            }
        }
    }
}
