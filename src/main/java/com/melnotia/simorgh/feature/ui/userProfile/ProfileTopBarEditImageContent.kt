/*
 * Chooses what a Coil subcomposed image slot shows for the profile picture: a tertiary-colored
 * progress indicator, or the painter's own content.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.graphics.Bitmap
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.melnotia.simorgh.core.network.retrofit.ApiResult

// Shows a spinner only while both the painter and the profile image request are loading.
@Composable
internal fun SubcomposeAsyncImageScope.ProfileTopBarEditImageContent(
    userProfileImageState: ApiResult<Bitmap>,
) {
    // collectAsState subscribes to the painter's state flow, so this slot recomposes each time the
    // load state changes.
    when (painter.state.collectAsState().value) {
        is AsyncImagePainter.State.Loading -> when (userProfileImageState) {
            // If the profile request has already finished, the painter's content is drawn even
            // while the painter itself is still loading.
            ApiResult.Loading -> CircularProgressIndicator(
                color = MaterialTheme.colorScheme.tertiary,
            )
            else -> SubcomposeAsyncImageContent()
        }
        else -> SubcomposeAsyncImageContent()
    }
}
