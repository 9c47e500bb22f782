/*
 * Draws one thumbnail of a lazy row. It builds a Coil request for the server id at the given
 * index, choosing the download endpoint by image source. The image is dimmed unless that id is the
 * selected one. Tapping it runs a select action that passes the id back through the callback, so
 * the caller can update the selection and redraw with a new selectedImageServerId.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.network.retrofit.NetworkModule

/**
 * Holds the data shared by every thumbnail. Each invoke renders the single item at itemIndex.
 */
internal class FullScreenCheckListImageItemContent(
    private val items: List<String>,
    private val imageSource: CheckListImageSource,
    private val selectedImageServerId: String,
    private val changeFullScreenSelectedImage: (imageServerId: String) -> Unit
) {

    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        itemIndex: Int
    ) {
        // Precondition: itemIndex must lie within items, or the lookup throws
        // IndexOutOfBoundsException.
        val item = items[itemIndex]

        val context = LocalContext.current
        // DRIVER_INQUIRY uses the driver checklist image endpoint, and every other source uses the
        // technical inquiry endpoint. In both cases the id is appended as the last path segment.
        val request = ImageRequest.Builder(context)
            .data(
                if (imageSource == CheckListImageSource.DRIVER_INQUIRY) {
                    "${NetworkModule.baseUrl}Inspection/api/DriverInspectionChecklistImage/DownloadById/$item"
                } else {
                    "${NetworkModule.baseUrl}Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/$item"
                }
            )
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FIT)
            .build()
        // Alpha is 1 for the selected id and 0.6 for the others: with "a" selected, item "b" draws
        // at 60% opacity. The border is drawn between the two paddings, so the clipped image sits
        // 4dp inside the 12dp rounded outline within the 62dp box.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .alpha(if (selectedImageServerId == item) 1f else .6f)
                .size(62.dp)
                .padding(horizontal = 4.dp)
                .border(
                    BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(4.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = remember(changeFullScreenSelectedImage, item) {
                    // Keying remember on the callback and the item keeps one click action across
                    // recompositions until either of them changes.
                    FullScreenCheckListImageSelectAction(
                        changeFullScreenSelectedImage,
                        item
                    )
                }),
            contentScale = ContentScale.Fit,
        ) {
            SubcomposeAsyncImageContent()
        }
    }
}

/**
 * Binds the callback to one id as the no-argument lambda that clickable expects.
 */
internal class FullScreenCheckListImageSelectAction(
    private val changeFullScreenSelectedImage: (imageServerId: String) -> Unit,
    private val item: String
) : () -> Unit {
    override fun invoke() {
        changeFullScreenSelectedImage(item)
    }
}
