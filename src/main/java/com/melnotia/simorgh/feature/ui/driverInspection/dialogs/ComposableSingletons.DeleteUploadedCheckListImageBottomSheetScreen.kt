/*
 * Holds two reusable composable lambdas for the delete-image dialog. The first fills a Coil
 * subcompose image slot: it shows a tertiary-colored spinner while the painter is loading and the
 * image content otherwise. The second renders DeleteUploadedCheckListImageDialog with sample
 * inputs: no-op callbacks, a successful Unit result, the technical-manager source and a fixed
 * mobile number.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.ui.LoadingStateList

internal object `ComposableSingletons$DeleteUploadedCheckListImageBottomSheetScreenKt` {

  internal val `lambda$1265810204`: @Composable() (SubcomposeAsyncImageScope.() -> Unit) = {
    if (painter.state.collectAsState().value is AsyncImagePainter.State.Loading) {
      CircularProgressIndicator(color = MaterialTheme.colorScheme.tertiary)
    } else {
      SubcomposeAsyncImageContent()
    }
  }

  internal val `lambda$135003208`: @Composable() () -> Unit = {
    DeleteUploadedCheckListImageDialog(onDismiss = {
    }, onDeleteClick = {
    }, uiState = ApiResult.Success(data = Unit), checkListImageSource = CheckListImageSource.TECHNICAL_MANAGER, driverMobileNumber = "123456")
  }
}
