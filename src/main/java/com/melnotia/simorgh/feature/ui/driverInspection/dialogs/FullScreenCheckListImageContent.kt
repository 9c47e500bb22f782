// helpersHashCode and reset() are published-but-internal members of ConstraintLayoutScope
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import com.github.panpf.zoomimage.CoilZoomAsyncImage
import com.github.panpf.zoomimage.rememberCoilZoomState
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.drivers.feature.R

/**
 * Shows one checklist image full screen inside a ConstraintLayoutScope, with a zoomable picture, a
 * header row holding a title and a close button, and a horizontal strip of thumbnails. Each call
 * to invoke writes contentTracker, resets the scope, creates three refs and places every child
 * with constrainAs. The picture's URL comes from imageSource and selectedImageServerId. Thumbnail
 * picks go out through changeFullScreenSelectedImage, and the close button calls onDismiss. At the
 * end, the scope's helpersHashCode is compared with its value from before the reset, and
 * onHelpersChanged is scheduled when the two differ.
 */
internal class FullScreenCheckListImageContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val localContext: Context,
    private val imageSource: CheckListImageSource,
    private val selectedImageServerId: String,
    private val fullScreenThumbImageServerIds: List<String>,
    private val changeFullScreenSelectedImage: (String) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Read before reset so the check at the end can tell whether this pass changed the scope's
        // helpers.
        val prevHashCode = scope.helpersHashCode
        scope.reset()
        // The refs are destructured in this order, and all three must exist before the image's
        // constraint refers to dialogRootBox and closeDialog.
        val (dialogRootBox, photoView, closeDialog) = scope.createRefs()
        // A remembered zoom state, so zoom and pan survive recomposition of this content.
        val zoomState = rememberCoilZoomState()

        // For example, with DRIVER_INQUIRY and id "42" the URL ends in
        // DriverInspectionChecklistImage/DownloadById/42, while every other source uses the
        // TechnicalInspectionChecklistInquiryImage endpoint with the same id.
        val imageUrl = if (imageSource == CheckListImageSource.DRIVER_INQUIRY)
            "https://api.app-backend.example/Inspection/api/DriverInspectionChecklistImage/DownloadById/${selectedImageServerId}"
        else
            "https://api.app-backend.example/Inspection/api/TechnicalInspectionChecklistInquiryImage/DownloadById/${selectedImageServerId}"

        // Disk caching is enabled and the app-wide singleton loader is used, so reopening the same
        // id can be served from cache.
        CoilZoomAsyncImage(
            model = ImageRequest.Builder(localContext)
                .data(imageUrl)
                .crossfade(true)
                .diskCachePolicy(CachePolicy.ENABLED)
                .scale(Scale.FILL)
                .build(),
            contentDescription = null,
            imageLoader = SingletonImageLoader.get(localContext),
            contentScale = ContentScale.FillWidth,
            modifier = with(scope) {
                // The constraint modifier comes first, and fillMaxSize and the 6dp padding are
                // chained after it.
                Modifier
                    .constrainAs(ref = photoView, FullScreenCheckListImageConstraint1(
                        dialogRootBox,
                        closeDialog
                    ))
            }
                .fillMaxSize()
                .padding(6.dp),
            zoomState = zoomState,
        )

        Row(
            modifier = with(scope) {
                Modifier
                    .constrainAs(ref = dialogRootBox, FullScreenCheckListImageConstraint2)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the title all width left after the fixed 40dp button, which
            // SpaceBetween keeps at the row's end.
            labelW700MelnoTia(
                modifier = Modifier
                    .weight(1f)
                    .padding(25.dp),
                text = stringResource(id = R.string.my_current_technical_inspection_check_list_details_full_screen_images_title),
                textSize = 18.sp,
                textColor = MaterialTheme.colorScheme.onPrimary,
            )

            IconButton(
                onClick = { onDismiss() },
                modifier = Modifier
                    .padding(25.dp)
                    .width(40.dp)
                    .height(40.dp)
            ) {
                androidx.compose.material3.Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        }

        // The background is drawn with the rounded shape before clip, and both come after the 56dp
        // bottom padding.
        LazyRow(
            modifier = with(scope) {
                Modifier
                    .constrainAs(ref = closeDialog, FullScreenCheckListImageConstraint4)
            }
                .padding(bottom = 56.dp)
                .background(color = Color.Gray, shape = RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp)),
            content = FullScreenCheckListImageThumbs5(
                fullScreenThumbImageServerIds = fullScreenThumbImageServerIds,
                imageSource = imageSource,
                selectedImageServerId = selectedImageServerId,
                changeFullScreenSelectedImage = changeFullScreenSelectedImage
            )
        )

        if (scope.helpersHashCode != prevHashCode) {
            // SideEffect runs only after this composition is applied, so the callback fires after
            // commit and only on passes where the helpers changed.
            SideEffect(onHelpersChanged)
        }
    }
}
