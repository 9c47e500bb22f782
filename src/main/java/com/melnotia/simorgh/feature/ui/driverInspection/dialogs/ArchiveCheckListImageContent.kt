/*
 * Shows one checklist image full screen inside a caller-supplied ConstraintLayoutScope, with a
 * title row and close button above it and a strip of thumbnails below it. Both the large image and
 * each thumbnail are loaded by server id from one of two download endpoints, chosen by whether
 * imageSource is TECHNICAL_MANAGER. The class only reports user actions: a thumbnail click passes
 * its id to changeFullScreenSelectedImage, and the close button calls onDismiss. The caller is
 * expected to pass the new id back in as selectedImageServerId. Each call to invoke writes the
 * tracker, resets the scope, declares the constraints again, and then compares the scope's helper
 * hash so onHelpersChanged runs only when the declared helpers changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.feature.R

/**
 * The caller owns the scope and the tracker state. Every constructor value is fixed, so a
 * different selected image or thumbnail list needs a new instance.
 */
class ArchiveCheckListImageContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val imageSource: CheckListImageSource,
    private val selectedImageServerId: String,
    private val fullScreenThumbImageServerIds: List<String>,
    private val changeFullScreenSelectedImage: (String) -> Unit,
    private val onDismiss: () -> Unit
) {
    /**
     * As an operator, invoke lets an instance be called like a composable content lambda, for
     * example content().
     */
    @Composable
    operator fun invoke() {
        // Writes the caller-owned tracker state each time this content composes, before any
        // constraint is declared.
        contentTracker.value = Unit
        // The hash is read before reset so the check after the layout block compares the helpers
        // from the last pass with the ones declared in this pass.
        val helpersHashCode = scope.helpersHashCode
        // Clears the refs and constraints from the previous composition, so the refs created below
        // start from a clean scope.
        scope.reset()
        with(scope) {
            // Destructuring order fixes which ref is which: the first is the header row, the
            // second the large image and the third the thumbnail strip.
            val (closeRef, imageRef, thumbsRef) = createRefs()

            val context = LocalContext.current
            // --- Full image ---
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(
                        if (imageSource == CheckListImageSource.TECHNICAL_MANAGER)
                            "https://api.inspection-portal.example/Inspection/api/DriverInspectionChecklistImage/DownloadById/$selectedImageServerId"
                        else
                            "https://api.inspection-portal.example/Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/$selectedImageServerId"
                    )
                    .crossfade(true)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .scale(Scale.FILL)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(imageRef) {
                        // Linked to the header's bottom and the strip's top, with
                        // fillToConstraints for both dimensions, so the image takes the space
                        // between those two rows.
                        top.linkTo(closeRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                        bottom.linkTo(thumbsRef.top)
                    }
                    .padding(6.dp),
                contentScale = ContentScale.Fit
            ) {
                // A spinner is shown only while loading; success, error and empty states all fall
                // through to the image content slot.
                if (painter.state is AsyncImagePainter.State.Loading) {
                    CircularProgressIndicator()
                } else {
                    SubcomposeAsyncImageContent()
                }
            }

            // --- Title + close button ---
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.constrainAs(closeRef) {
                    // The header is pinned to the top and spans the parent's width, so the image's
                    // top link depends on its measured height.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }) {
                // weight(1f) gives the title the width left over after the close button, which
                // keeps the button at the end of the row.
                labelW700MelnoTia(
                    modifier = Modifier
                        .weight(1f)
                        .padding(25.dp),
                    text = stringResource(id = R.string.my_current_technical_inspection_check_list_details_full_screen_images_title),
                    fontSize = 18.sp,
                    textColor = MaterialTheme.colorScheme.onPrimary
                )

                // Only calls onDismiss; closing the viewer is left to the caller.
                IconButton(
                    onClick = { onDismiss() },
                    modifier = Modifier
                        .padding(25.dp)
                        .width(40.dp)
                        .height(40.dp)
                ) {
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }

            // --- Thumbnails ---
            LazyRow(
                modifier = Modifier
                    .constrainAs(thumbsRef) {
                        // Pinned to the parent's bottom; the 56.dp bottom padding is applied
                        // before the background, so the gray rounded area sits above that gap.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(bottom = 56.dp)
                    .background(
                        Color.Gray,
                        RoundedCornerShape(10.dp)
                    )
                    .clip(RoundedCornerShape(10.dp))
            ) {
                // Each id is its own key, so the list must not contain duplicate ids, because
                // LazyRow rejects a key that is used twice.
                items(fullScreenThumbImageServerIds, key = { it }) { fullScreenThumbImageServerId ->
                    SubcomposeAsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(
                                if (imageSource == CheckListImageSource.TECHNICAL_MANAGER)
                                    "https://api.inspection-portal.example/Inspection/api/DriverInspectionChecklistImage/DownloadById/$fullScreenThumbImageServerId"
                                else
                                    "https://api.inspection-portal.example/Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/$fullScreenThumbImageServerId"
                            )
                            .crossfade(true)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(15.dp)
                            .width(80.dp)
                            .height(55.dp)
                            .clip(
                                RoundedCornerShape(4.dp)
                            )
                            // Highlights the thumbnail of the image shown in full screen
                            .border(
                                2.dp,
                                if (fullScreenThumbImageServerId == selectedImageServerId) Color.White else Color.Transparent,
                                RoundedCornerShape(4.dp)
                            )
                            .clickable(onClick = {
                                changeFullScreenSelectedImage(
                                    fullScreenThumbImageServerId
                                )
                            }),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }

        // SideEffect defers the callback until the composition has been applied, so it is not
        // invoked in the middle of composing; unchanged helpers skip it.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect { onHelpersChanged() }
        }
    }
}
