/*
 * Holds reusable composable lambdas for the tickets screen: two show EmptyListScreen with a reload
 * callback that does nothing, and one shows a loading placeholder. The placeholder's
 * AnimatedVisibilityScope receiver means it can only run inside such a scope, for example as
 * AnimatedVisibility content.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.ui.LoadingStateList

internal object `ComposableSingletons$MyTicketsScreenKt` {
  val `lambda$-1060251530`: @Composable () -> Unit = @Composable {
    EmptyListScreen(
        onReloadListClick = {},
    )
  }

  val `lambda$113333196`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    // Keeps the loading list top-aligned and centered horizontally, with a 12 dp gap beneath it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      LoadingStateList()
      Spacer(Modifier.height(12.dp))
    }
  }

  val `lambda$1727315956`: @Composable () -> Unit = @Composable {
    EmptyListScreen(
        onReloadListClick = {},
    )
  }
}
