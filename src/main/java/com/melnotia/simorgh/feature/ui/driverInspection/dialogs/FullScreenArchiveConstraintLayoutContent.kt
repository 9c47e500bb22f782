/*
 * Builds the content of a full-screen image dialog inside a ConstraintLayout scope: a title bar
 * pinned to the top, a strip of circular thumbnails pinned to the bottom, and the selected image
 * stretched vertically between them. Each call marks the shared content tracker, which the measure
 * policy reads, and records the composition source. It then resets the scope before declaring
 * fresh references. Tapping a thumbnail only reports its id through the callback, so the caller
 * must pass a new selectedImageServerId to move the main image and the highlight. After
 * composition, a remembered ConstraintSideEffect receives the scope, the start and end states and
 * the channel.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.feature.R
import kotlinx.coroutines.channels.Channel

/**
 * ConstraintLayout content of the full-screen archive image dialog: the selected image,
 * a title bar with a close button and a row of thumbnails.
 */
class FullScreenArchiveConstraintLayoutContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource?>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val imageSource: CheckListImageSource,
    private val selectedImageServerId: String,
    private val fullScreenThumbImageServerIds: List<String>,
    private val changeFullScreenSelectedImage: (String) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The measure policy reads this same state during measurement, which ties each pass of
        // this content to the layout's measurement.
        contentTracker.value = Unit
        // Only an Unknown source is changed to Content; any other value already set stays as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints declared on the previous pass, so that createRefs
        // below starts from a clean scope on every recomposition.
        scope.reset()
        with(scope) {
            val (topBar, image, thumbBar) = createRefs()

            val context = LocalContext.current
            // TECHNICAL_MANAGER selects the driver checklist image download endpoint, and every
            // other source selects the inquiry image endpoint. The id becomes the last path
            // segment, so id "42" produces a URL ending in "DownloadById/42".
            val imageUrl = when (imageSource) {
                CheckListImageSource.TECHNICAL_MANAGER -> {
                    "https://api.inspection.example/Inspection/api/DriverInspectionChecklistImage/DownloadById/${selectedImageServerId}"
                }
                else -> {
                    "https://api.inspection.example/Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/${selectedImageServerId}"
                }
            }

            // Rebuilt on every recomposition, with crossfade, disk caching and fill scaling
            // enabled.
            val model = ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .diskCachePolicy(CachePolicy.ENABLED)
                .scale(Scale.FILL)
                .build()

            // Only vertical links are declared, which keeps the image between the bottom of the
            // title bar and the top of the thumbnail strip. The padding is applied inside that
            // constrained box.
            SubcomposeAsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(image) {
                        top.linkTo(topBar.bottom)
                        bottom.linkTo(thumbBar.top)
                    }
                    .padding(6.dp),
                model = model,
                contentDescription = null,
                contentScale = ContentScale.Fit
            ) {
                // Shows a small spinner only while the request is loading. In every other state
                // the content slot draws whatever the painter holds.
                if (painter.state is AsyncImagePainter.State.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    SubcomposeAsyncImageContent()
                }
            }

            // Pinned to the parent top. The title takes all width left over by the close button
            // through its weight.
            Row(
                Modifier.constrainAs(topBar) {
                    top.linkTo(parent.top)
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                labelW700MelnoTia(
                    text = stringResource(id = R.string.my_current_technical_inspection_check_list_details_full_screen_images_title),
                    modifier = Modifier
                        .weight(1f)
                        .padding(25.dp),
                    fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.onPrimary
                )
                // The 25dp padding plus the 40dp size make the touch target 90dp square. A tap
                // only calls onDismiss, so closing is left to the caller.
                IconButton(
                    modifier = Modifier
                        .padding(25.dp)
                        .width(40.dp)
                        .height(40.dp),
                    onClick = { onDismiss() }
                ) {
                    Icon(painter = painterResource(id = R.drawable.cancel), contentDescription = null)
                }
            }
            // The 56dp bottom padding comes after constrainAs, so it lifts the strip inside its
            // constrained bounds. The background is drawn before clip with the same 10dp corners.
            LazyRow(
                Modifier
                    .constrainAs(thumbBar) {
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(bottom = 56.dp)
                    .background(Color.Gray, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp))
            ) {
                // One item for each id, in list order and without keys. An empty list gives an
                // empty strip. Duplicate ids each get their own item, and all of them are
                // highlighted if they match the selection.
                items(fullScreenThumbImageServerIds) { thumbnail ->
                    val url = when (imageSource) {
                        // Uses the same endpoint rule as the main image, so thumbnails and the
                        // full image always come from the same endpoint for a given source.
                        CheckListImageSource.TECHNICAL_MANAGER -> "https://api.inspection.example/Inspection/api/DriverInspectionChecklistImage/DownloadById/$thumbnail"
                        else -> "https://api.inspection.example/Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/$thumbnail"
                    }
                    // The border is 2dp only when this id equals selectedImageServerId and 0dp
                    // otherwise. Clipping comes first, so the circle also bounds the click area.
                    SubcomposeAsyncImage(
                        modifier = Modifier
                            .padding(6.dp)
                            .size(70.dp)
                            .clip(CircleShape)
                            .border(
                                width = if (thumbnail == selectedImageServerId) 2.dp else 0.dp,
                                color = Color.White,
                                shape = CircleShape
                            )
                            .clickable(onClick = { changeFullScreenSelectedImage(thumbnail) }),
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(url)
                            .crossfade(true)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .scale(Scale.FILL)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        loading = {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp))
                        }
                    )
                }
            }
        }

        // Keyed on scope and channel, so the same side-effect instance survives recompositions
        // until either of them changes.
        val sideEffect = remember(scope, channel) {
            ConstraintSideEffect(
                scope,
                start,
                end,
                channel
            )
        }
        // Runs the side effect after every successful composition of this content.
        SideEffect(sideEffect)
    }
}
