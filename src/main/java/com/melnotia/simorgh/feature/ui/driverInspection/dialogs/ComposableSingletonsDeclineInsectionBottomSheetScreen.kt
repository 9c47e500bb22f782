/*
 * Supplies design-time previews for the decline-inspection bottom sheet and a loading placeholder.
 * Both previews build the sheet already expanded, with no-op callbacks, an enabled button, an idle
 * submit result and prefilled other-reason text.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList

@Preview
@Composable
fun PreviewDeclineInspectionBottomSheet1() {
    // The sheet state is created Expanded, so the preview renders the sheet open instead of
    // collapsed.
    DeclineInspectionBottomSheetScreenBottomSheet(bottomState =
        rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
        onReasonChange = {},
        onOtherReasonTextChange = {},
        onBackClick = {},
        onSubmitClick = {},
        isButtonEnabled = true,
        submitState = ApiResult.None,
        otherReason = "123456")
}
@Preview
@Composable
fun PreviewDeclineInspectionBottomSheet2() {
    // Uses the same arguments as the first preview, so both render the same state.
    DeclineInspectionBottomSheetScreenBottomSheet(bottomState =
        rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
        onReasonChange = {},
        onOtherReasonTextChange = {},
        onBackClick = {},
        onSubmitClick = {},
        isButtonEnabled = true,
        submitState = ApiResult.None,
        otherReason = "123456")
}

/**
 * Declared on AnimatedVisibilityScope, so it can only be called inside an animated-visibility
 * content block.
 */
@Composable
fun AnimatedVisibilityScope.PreviewDeclineInspectionLoadingList() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed 16 dp outer and 8 dp inner padding, with isLongList set to false.
        LoadingStateList(
            paddingValues = 16.dp,
            innerPaddingValues = 8.dp,
            isLongList = false
        )
    }
}
