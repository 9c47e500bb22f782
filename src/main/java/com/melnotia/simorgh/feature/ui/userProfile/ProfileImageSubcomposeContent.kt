/*
 * Decides what a Coil subcompose image slot shows for the profile picture: a progress spinner or
 * the loaded image content. It combines the painter's observed load state with the profile image
 * request result held at construction.
 */
package com.melnotia.simorgh.feature.ui.userProfile

import android.graphics.Bitmap
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.melnotia.simorgh.core.network.retrofit.ApiResult

internal class ProfileImageSubcomposeContent(
    private val userProfileImageState: ApiResult<Bitmap>
) {
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope) = with(scope) {
        // Collecting the painter state as Compose state makes this slot recompose each time the
        // painter moves between loading, success and error.
        val state by painter.state.collectAsState()
        // Show the spinner only while both the painter and the profile image request are still loading
        if (state is AsyncImagePainter.State.Loading
            &&
            userProfileImageState is ApiResult.Loading
        ) {
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.tertiary
            )
        } else {
            // In every other case, including when either side has finished or failed, the
            // painter's own content is drawn.
            SubcomposeAsyncImageContent()
        }
    }
}
