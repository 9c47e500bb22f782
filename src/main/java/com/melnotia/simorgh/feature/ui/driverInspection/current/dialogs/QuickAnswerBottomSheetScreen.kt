/*
 * Shows a modal bottom sheet that asks the user to confirm a quick answer for a list of checklist
 * ids, then reacts to how the request ends. The public composable owns the sheet state and a
 * progress flag. It collects the view model's responseCheckListAnswer flow and passes plain
 * callbacks to the private QuickAnswerDialog, which only renders. The confirm button sends
 * checkListIds through putCheckListAnswer. The states that follow drive the flag, and a success
 * navigates away. Closing the sheet calls resetState on the view model before the caller's
 * onDismissDialog.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.MelnoTiaElevatedButton
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.drivers.core.R
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickAnswerBottomSheetDialog(
    viewModel: QuickAnswerViewModel = hiltViewModel(),
    navigateToTechnicalInspectionScreen: () -> Unit,
    onDismissDialog: () -> Unit,
    checkListIds: List<String>
) {
    // The sheet opens expanded, and skipHiddenState = false lets it reach the Hidden state, so
    // swiping it down can dismiss it.
    val state = rememberStandardBottomSheetState(
        initialValue = SheetValue.Expanded,
        skipHiddenState = false
    )

    // The flag is kept across recompositions by remember only, so it starts again at false
    // whenever the dialog re-enters composition.
    val visibleAnswerProgress = remember {
        mutableStateOf(false)
    }

    // With Unit as the key the collector starts once per entry into composition. collectLatest
    // cancels an unfinished handler when a newer state arrives.
    LaunchedEffect(key1 = Unit) {
        viewModel.responseCheckListAnswer.collectLatest { answer ->
            // Each request state flips the progress indicator on or off
            when (answer) {
                ApiResult.None -> {}
                is ApiResult.Error -> {
                    // The flag is flipped before resetState is called, so the spinner and button
                    // swap back first.
                    visibleAnswerProgress.value = !visibleAnswerProgress.value
                    viewModel.resetState()
                }

                // Worked case: the flag starts false, Loading flips it to true so the spinner
                // shows and the confirm button hides, and the later Success or Error flips it back
                // to false.
                ApiResult.Loading -> {
                    visibleAnswerProgress.value = !visibleAnswerProgress.value
                }

                is ApiResult.Success -> {
                    visibleAnswerProgress.value = !visibleAnswerProgress.value
                    // Navigation runs before resetState, so the view model state is reset only
                    // after the caller has been told to move on.
                    navigateToTechnicalInspectionScreen()
                    viewModel.resetState()
                }
            }
        }
    }

    // Both the swipe dismissal and the close button use this one lambda, so the view model is
    // reset on either path before the caller hears of it.
    QuickAnswerDialog(
        onDismissDialog = {
            viewModel.resetState()
            onDismissDialog()
        },
        putCheckListAnswer = {
            viewModel.putCheckListAnswer(checkListIdList = checkListIds)
        },
        state = state,
        visibleAnswerProgress = visibleAnswerProgress.value
    )
}

@OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalLayoutApi::class
)
@Composable
private fun QuickAnswerDialog(
    onDismissDialog: () -> Unit,
    putCheckListAnswer: () -> Unit,
    state: SheetState,
    visibleAnswerProgress: Boolean
) {
    ModalBottomSheet(
        onDismissRequest = onDismissDialog,
        sheetState = state,
        containerColor = MaterialTheme.colorScheme.background
    ){
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            labelW700MelnoTia(
                text = stringResource(id = com.melnotia.simorgh.drivers.feature.R.string.quick_answer_description),
                lineHeight = 24.sp,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The spinner and the confirm button use opposite conditions, so the button cannot be
            // pressed again while the flag is true.
            AnimatedVisibility(visible = visibleAnswerProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(vertical = 20.dp)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            AnimatedVisibility(visible = !visibleAnswerProgress) {
                MelnoTiaElevatedButton(
                    modifier = Modifier.fillMaxWidth(),
                    buttonText = stringResource(id = R.string.button_yes),
                    buttonIcon = R.drawable.ic_outline_check_circle_24,
                    onClickAction = putCheckListAnswer
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The close button has no visibility condition, so the user can leave the sheet even
            // while a request is shown as in progress.
            MelnoTiaTextButton(
                Modifier.fillMaxWidth(),
                buttonText = stringResource(id = R.string.button_close),
                textAndTintIconColor = MaterialTheme.colorScheme.error,
                buttonIcon = R.drawable.outline_close_24,
                onClickAction = onDismissDialog
            )
            Spacer(modifier = Modifier.height(9.dp))
        }
       // This spacer sits outside the padded column, adding bottom space below it inside the
       // sheet.
       Spacer(modifier = Modifier.height(9.dp))
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun QuickAnswerDialogPreview(modifier: Modifier = Modifier) {
    // The last argument is passed by position as false, so the preview shows the confirm button
    // rather than the spinner.
    QuickAnswerDialog(
        onDismissDialog = {},
        putCheckListAnswer = {},
        state = rememberStandardBottomSheetState(
            initialValue = SheetValue.Expanded
        ),
        false
    )
}
