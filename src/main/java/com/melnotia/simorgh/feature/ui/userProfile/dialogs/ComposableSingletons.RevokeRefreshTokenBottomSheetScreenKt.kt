/*
 * Holds fixed composable lambdas for the refresh-token revoke sheet. Two of them render
 * RevokeRefreshTokenBottomSheetScreen expanded, with four no-op callbacks, true and
 * ApiResult.None. The third centres a loading list inside an AnimatedVisibility scope. Each sheet
 * lambda remembers its own expanded state before passing it in, so that state is held at that
 * lambda's position in the composition.
 */
package com.melnotia.simorgh.feature.ui.userProfile.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList

/**
 * The experimental opt-in covers the standard bottom sheet state calls in both sheet lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$RevokeRefreshTokenBottomSheetScreenKt` {
  // Sheet with no-op callbacks, expanded state and no result yet
  internal val `lambda$-76786999`: @Composable () -> Unit = {
    val sheetState = rememberStandardBottomSheetState(SheetValue.Expanded)
    RevokeRefreshTokenBottomSheetScreen(sheetState, {}, {}, {},
        {}, true, ApiResult.None)
  }

  /**
   * Same body as the lambda above, but it is a separate instance with its own remembered sheet
   * state.
   */
  internal val `lambda$-1393809871`: @Composable () -> Unit = {
    val sheetState = rememberStandardBottomSheetState(SheetValue.Expanded)
    RevokeRefreshTokenBottomSheetScreen(sheetState, {}, {}, {},
        {}, true, ApiResult.None)
  }

  // Loading placeholder shown inside an AnimatedVisibility block
  internal val `lambda$-2015307468`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally) {
      // Passes 16 dp, 8 dp and false by position, whereas the profile image placeholder passes no
      // arguments.
      LoadingStateList(16.0f.dp, 8.0f.dp, false)
    }
  }
}
