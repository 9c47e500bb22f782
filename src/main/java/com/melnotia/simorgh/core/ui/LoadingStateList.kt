/*
 * Shows a horizontally centered loading indicator made of an animated row of wavy dots, set off by
 * top and bottom spacers and optionally followed by a text label. A dots controller is obtained,
 * configured with fixed settings and handed to the animation.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.core.R
import com.fenrelio.compose_loading_dots.LoadingWavy
import com.fenrelio.compose_loading_dots.core.rememberDotsLoadingController

/**
 * The default description can call stringResource because defaults of a composable are evaluated
 * in composable context.
 */
@Composable
fun LoadingStateList(
  paddingTop: Dp = 58.dp,
  paddingBottom: Dp = 8.dp,
  isShowDescription: Boolean = true,
  description: String = stringResource(R.string.loading_data),
) {
  val loadingController = rememberDotsLoadingController()
  // These updates run again on every recomposition, reapplying the same values.
  loadingController.updateSelectedDotsCount(4)
  loadingController.updateSelectedDotsDuration(200)
  loadingController.updateSelectedEasing(LinearEasing)
  // The dot color is read from the current theme, so it follows theme changes.
  loadingController.updateSelectedDotsColor(MaterialTheme.colorScheme.secondary)
  loadingController.updateSelectedDotsSize(14.dp)

  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Spacer(modifier = Modifier.height(paddingTop))

    LoadingWavy(controller = loadingController)

    // This bottom gap stays even when the description is hidden.
    Spacer(modifier = Modifier.height(paddingBottom))

    // When false, any passed description is ignored.
    if (isShowDescription) {
      labelW700MelnoTia(
        text = description,
        textColor = MaterialTheme.colorScheme.onSurfaceVariant,
      )
    }
  }
}
