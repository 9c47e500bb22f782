/*
 * Supplies a LazyListScope content lambda that emits one thumbnail per image server id. Each item
 * builds a download URL from the image source, loads it with Coil using disk caching, and dims the
 * thumbnail when it is not selected. A tap only reports the id through the callback, so the caller
 * must rebuild this with a new selectedImageServerId for the highlight to move.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.network.retrofit.NetworkModule

internal class FullScreenArchiveThumbnailsContent(
    private val fullScreenThumbImageServerIds: List<String>?,
    private val imageSource: CheckListImageSource,
    private val selectedImageServerId: String,
    private val changeFullScreenSelectedImage: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The non-null assertion throws if the id list is null, so callers must pass a list (an
        // empty list just emits no items).
        scope.items(fullScreenThumbImageServerIds!!) { id ->
            val url = when (imageSource) {
                // TECHNICAL_MANAGER reads from the driver checklist endpoint and every other
                // source reads from the technical inquiry endpoint; for id "42" the path ends in
                // DownloadById/42.
                CheckListImageSource.TECHNICAL_MANAGER -> {
                    "${NetworkModule.baseUrl}Inspection/api/DriverInspectionChecklistImage/DownloadById/$id"

                }

                else -> {
                    "${NetworkModule.baseUrl}Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/$id"
                }
            }
            // Plain string equality: every item whose id equals selectedImageServerId is drawn at
            // full opacity, and all others at 0.6.
            val selected = selectedImageServerId == id
            val context = LocalContext.current
            // Modifier order matters here: the 62dp box loses 4dp horizontal padding on each side
            // outside the border and 4dp all round inside it. That leaves about 46dp of width for
            // the image, which is clipped to the same rounded corners. Because clickable comes
            // after clip, the touch ripple stays inside the rounded shape.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(url)
                    .crossfade(true)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .scale(Scale.FIT)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .alpha(if (selected) 1f else 0.6f)
                    .size(62.dp)
                    .padding(horizontal = 4.dp)
                    .border(
                        BorderStroke(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline
                        ),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(4.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        changeFullScreenSelectedImage(id)
                    },
                contentScale = ContentScale.Fit
            ) {
                // Draws the loaded image. There is no custom loading or error content here.
                SubcomposeAsyncImageContent()
            }
        }
    }
}
