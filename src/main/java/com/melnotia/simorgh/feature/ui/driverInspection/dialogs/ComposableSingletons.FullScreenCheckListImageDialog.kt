/*
 * Holds two reusable composable lambdas for the full-screen check-list image dialog. One is a
 * close icon drawn inside a thin circular outline-variant ring with onPrimary tint. The other is
 * an image slot that shows a spinner while Coil's painter is loading and the image content
 * afterwards.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

import com.melnotia.simorgh.drivers.core.R

internal object `ComposableSingletons$FullScreenCheckListImageDialogKt` {
  internal val `lambda$702530574`: @Composable() () -> Unit = {
    Icon(painter = painterResource(R.drawable.outline_close_24), contentDescription = null, modifier = Modifier.border(border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant), shape = CircleShape).padding(all = 8.dp), tint = MaterialTheme.colorScheme.onPrimary)
  }

  internal val `lambda$978880679`: @Composable() (SubcomposeAsyncImageScope.() -> Unit) = {
    if (painter.state.collectAsState().value is AsyncImagePainter.State.Loading) {
      CircularProgressIndicator(color = MaterialTheme.colorScheme.tertiary)
    } else {
      SubcomposeAsyncImageContent()
    }
  }
}
