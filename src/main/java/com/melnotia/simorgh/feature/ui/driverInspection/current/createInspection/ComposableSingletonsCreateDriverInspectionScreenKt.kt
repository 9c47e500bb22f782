/*
 * Holds two fixed composable lambdas. The first draws CreateDriverInspection with loading off,
 * empty InputWrapper values and callbacks that ignore their arguments. The second runs inside an
 * AnimatedVisibilityScope and shows a loading list in a column.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current.createInspection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.core.ui.utils.inputValidation.InputWrapper

/**
 * Both values are built once and reused on each composition, so their contents cannot depend on
 * runtime state.
 */
object ComposableSingletonsCreateDriverInspectionScreenKt {
  // Named lambda object and composable function type. Not intended for public API.
  internal val createDriverInspection: @Composable () -> Unit = {
        CreateDriverInspection(
          loadingStarted = false,
          onConfirmCompanySelectionAction = { it: Boolean ->
        },
          companyData = InputWrapper(),
          onConfirmLoaderSelectionAction = { it: Boolean ->
        },
          loaderData = InputWrapper(),
          onConfirmVehicleSelectionAction = { it: Boolean ->
        },
          vehicleData = InputWrapper(),
          onConfirmActivityTypeSelectionAction = { it: Boolean ->
          },
          onItemClick = {  })
      }

  // Named lambda object and composable function type. Not intended for public API.
  internal val loadingList: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
          modifier = Modifier.fillMaxWidth(),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // The column fills the available width and centers its children, so the loading list
          // sits in the middle of the screen.
          LoadingStateList(8.dp, 8.dp, false)
        }
      }
}
