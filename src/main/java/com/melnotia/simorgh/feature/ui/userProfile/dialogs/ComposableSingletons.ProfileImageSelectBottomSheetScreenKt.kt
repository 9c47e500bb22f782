/*
 * Holds two fixed composable lambdas for the profile image sheet. One centres a loading list
 * across the full width inside an AnimatedVisibility scope. The other renders
 * ImageSelectBottomSheetScreen already expanded, with three empty callbacks and ApiResult.None. As
 * properties of an object, each lambda is created once, when the object is first accessed.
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
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList

/**
 * The opt-in is required because rememberStandardBottomSheetState and SheetValue belong to
 * Material3's experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
object `ComposableSingletons$ProfileImageSelectBottomSheetScreenKt` {
  // Loading placeholder shown inside an AnimatedVisibility block
  internal val `lambda$269843317`: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally) {
      // Called with no arguments, while the revoke sheet's placeholder passes explicit sizes and a
      // flag.
      LoadingStateList()
    }
  }

  // Sheet with no-op callbacks, expanded state and no result yet
  internal val `lambda$-518121401`: @Composable () -> Unit = {
    ImageSelectBottomSheetScreen(
        {}, {}, {}, rememberStandardBottomSheetState(SheetValue.Expanded), ApiResult.None)
  }
}
