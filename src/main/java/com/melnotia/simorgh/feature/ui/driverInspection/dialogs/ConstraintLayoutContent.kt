/*
 * Lays out a full-screen image viewer inside a ConstraintLayoutScope: a zoomable image fetched
 * from the server by its id, a title row with a close button, and a horizontal thumbnail strip.
 * Each call first writes contentTracker, which ConstraintLayoutMeasurePolicy reads while
 * measuring, so the two share that state. It then resets the scope and creates three fresh refs,
 * and builds each child's constraints from those refs. After composing, it registers a side effect
 * that passes the scope, the start and end states and the channel to contentSideEffect.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.github.panpf.zoomimage.CoilZoomAsyncImage
import com.github.panpf.zoomimage.rememberCoilZoomState
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.feature.R
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.layout.ContentScale

/**
 * Holds the layout plumbing (tracker, composition source, scope, channel, start and end states)
 * beside the image data: which endpoint family to use, the selected id, the thumbnail ids and the
 * selection and dismiss callbacks.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val localContext: Context,
    private val imageSource: CheckListImageSource,
    private val selectedImageServerId: String,
    private val fullScreenThumbImageServerIds: List<String>,
    private val changeFullScreenSelectedImage: (String) -> Unit,
    private val onDismiss: () -> Unit
) {
    /**
     * Called as content(), so each recomposition reruns the whole sequence below.
     */
    @Composable
    operator fun invoke() {
        // Writes the tracker before any child composes, linking each content pass to the next
        // measure.
        contentTracker.value = Unit
        // Only an Unknown source is promoted to Content; any other value already set is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset must come before createRefs so that the three refs come from a cleared scope on
        // every pass.
        scope.reset()
        // The destructured order sets which ref is which; the image constraints depend on the
        // title and thumbnail refs.
        val (titleRef, imageRef, thumbListRef) = scope.createRefs()
        // Remembered, so the zoom and pan state survives recompositions while this call stays in
        // the tree.
        val zoomState = rememberCoilZoomState()
        // Only DRIVER_INQUIRY uses the driver checklist download endpoint; every other source uses
        // the technical inquiry endpoint, with selectedImageServerId appended in both cases.
        val imageRequest = ImageRequest.Builder(localContext)
            .data(
                if (imageSource == CheckListImageSource.DRIVER_INQUIRY)
                    "https://api.inspection-app.example/Inspection/api/DriverInspectionChecklistImage/DownloadById/" + selectedImageServerId
                else "https://api.inspection-app.example/Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/" + selectedImageServerId
            ).crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .scale(coil3.size.Scale.FILL).build()
        // Loads through the app-wide singleton loader, so the disk cache enabled above is shared
        // with other requests.
        CoilZoomAsyncImage(
            model = imageRequest,
            contentDescription = null,
            imageLoader = SingletonImageLoader.get(localContext),
            modifier = with(scope) {
                Modifier
                    .constrainAs(imageRef, remember(titleRef, thumbListRef) {
                        // Keyed on both refs, so a new action is built only when the title or
                        // thumbnail ref changes.
                        ImageConstrainAction(titleRef = titleRef, thumbListRef = thumbListRef)
                    })
            }
                .fillMaxSize()
                .padding(6.dp),
            contentScale = ContentScale.FillWidth,
            state = zoomState
        )
        Row(
            modifier = with(scope) {
                Modifier
                    .constrainAs(titleRef, remember {
                        // Unkeyed remember: the action is created once and reused on every later
                        // pass.
                        TitleConstrainAction()
                    })
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                labelW700MelnoTia(
                    modifier = Modifier
                        .weight(1f)
                        .padding(25.dp),
                    text = stringResource(R.string.my_current_technical_inspection_check_list_details_full_screen_images_title),
                    fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.onPrimary
                )
                IconButton(
                    onClick = remember(onDismiss) { { onDismiss() } },
                    modifier = Modifier
                        .padding(25.dp)
                        .width(40.dp)
                        .height(40.dp),
                    content = {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                )
            }
        )
        // The gray rounded strip sits 56dp above the bottom edge, and clip keeps items inside the
        // rounded corners.
        LazyRow(
            modifier = with(scope) {
                Modifier
                    .constrainAs(thumbListRef, remember {
                        ThumbTitleConstrainAction()
                    })
            }
                .padding(bottom = 56.dp)
                .background(color = Color.Gray, shape = RoundedCornerShape(10.dp))
                .clip(shape = RoundedCornerShape(10.dp)),
            content = remember(
                fullScreenThumbImageServerIds,
                imageSource,
                selectedImageServerId,
                changeFullScreenSelectedImage
            ) {
                // Because this block is remembered with all four inputs as keys, picking a
                // different selectedImageServerId gives the LazyRow a new content lambda.
                fullScreenThumbList(
                    imageSource = imageSource,
                    fullScreenThumbImageServerIds = fullScreenThumbImageServerIds,
                    selectedImageServerId = selectedImageServerId,
                    changeFullScreenSelectedImage = changeFullScreenSelectedImage
                )
            }
        )
        // Keyed only on scope and channel; start and end are passed as state holders, so their
        // values can change without rebuilding the callback.
        val contentSideEffectCallback = remember(scope, channel) {
            contentSideEffect(
                scope = scope, start = start, end = end, channel = channel
            )
        }
        // SideEffect runs the callback after every successful composition.
        SideEffect(contentSideEffectCallback)
    }
}
