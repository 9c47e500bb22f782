/*
 * Keeps two composable lambdas as fields of one object. The first needs an AnimatedVisibilityScope
 * receiver, so it can only run as AnimatedVisibility content. The second renders
 * AddNewOneTicketScreen with empty navigation callbacks, so nothing navigates.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.melnotia.simorgh.core.ui.LoadingStateList
import com.melnotia.simorgh.drivers.core.R

/**
 * Both fields are built once, on first access to the object, and are visible only within this
 * module.
 */
internal object ComposableSingletonsAddNewOneTicketScreenKt {

    // Upload progress shown while a new ticket is being sent
    val lambda1027107913: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The string is resolved with stringResource, so it follows the current locale.
            LoadingStateList(description = stringResource(R.string.uploading_data))
        }
    }

    // Screen with default dependencies and no-op callbacks
    val lambda1266932746: @Composable () -> Unit = {
        AddNewOneTicketScreen(
            navigateUp = {},
            navigateToMyTicketsScreen = {}
        )
    }
}
