/*
 * Shows a full-screen dark dialog with a close button at the top, the selected image in the middle
 * and a horizontal strip of thumbnails at the bottom. Each image comes from its own SetupState
 * call, keyed by a server id and imageSource, which hands back Loading, Error or Success. Tapping
 * a thumbnail only passes its id to changeFullScreenSelectedImage. The dialog keeps no selection
 * of its own: the large image and the highlighted tile follow selectedImageServerId, so they
 * change only when the caller recomposes with a new value. The close icon and an outside dismiss
 * request both call onDismiss.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import com.melnotia.simorgh.core.data.enums.CheckListImageSource
import com.melnotia.simorgh.core.designSystem.component.labelW400MelnoTia
import com.melnotia.simorgh.core.designSystem.md_theme_light_primary
import com.melnotia.simorgh.drivers.core.R

@Composable
fun FullScreenCheckListImageDialog(
    showFullScreenDialog: Boolean,
    imageSource: CheckListImageSource,
    selectedImageServerId: String?,
    fullScreenThumbImageServerIds: List<String>?,
    changeFullScreenSelectedImage: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Nothing is emitted while showFullScreenDialog is false; usePlatformDefaultWidth = false lets
    // the content fill the screen rather than the platform's dialog width.
    if (showFullScreenDialog) Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = .95f))
        ) {
            // The main image is placed against the other two refs, so all three must come from
            // this same createRefs call.
            val (listRoot, imageRef, closeRoot) = createRefs()

            Box(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .constrainAs(closeRoot, TopRowConstraint),
                contentAlignment = Alignment.TopEnd,
            ) {
                // Padding comes before size, so the 36dp circle (RoundedCornerShape(50) is 50%
                // corners) and its click area sit inside an 8dp margin, giving a 52dp footprint.
                Icon(
                    modifier = Modifier
                        .padding(8.dp)
                        .size(36.dp)
                        .background(
                            color = md_theme_light_primary,
                            shape = RoundedCornerShape(50)
                        )
                        .clickable(
                            onClick = onDismiss
                        ),
                    tint = Color.White,
                    painter = painterResource(R.drawable.outline_close_24),
                    contentDescription = null
                )
            }

            // The main image passes false where each thumbnail passes true. Loading centers a text
            // label over the whole layout, and Error draws nothing.
            SetupState(context, false, selectedImageServerId, imageSource) { state ->
                when (state) {
                    is State.Error -> {}
                    is State.Loading -> {
                        Box(
                            Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            labelW400MelnoTia(
                                text = "در حال دریافت تصویر",
                                fontSize = 14.sp,
                                textColor = Color.White.copy(alpha = 0.60f)
                            )
                        }
                    }

                    is State.Success -> {
                        // Success with null data also draws nothing. ContentScale.Fit keeps the
                        // whole picture visible in the space between the close row and the strip.
                        state.data?.asImageBitmap()
                            ?.let { img ->
                                Image(
                                    bitmap = img,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .constrainAs(imageRef, ImageConstraint(closeRoot, listRoot)),
                                    contentScale = ContentScale.Fit
                                )
                            }
                    }
                }
            }
            // Strip is 96dp tall inside 16dp padding, pinned to the bottom; it stays visible even
            // while the main image is loading or has failed.
            LazyRow(
                Modifier
                    .padding(16.dp)
                    .height(96.dp)
                    .constrainAs(listRoot, ListBottomConstraint),
            ) {
                // A null list gives an empty strip. Ids serve as LazyRow keys, so each id may
                // appear only once, because lazy lists reject duplicate keys.
                items(fullScreenThumbImageServerIds.orEmpty(), key = { it }) {
                    // The horizontal padding before the background leaves 2dp gaps between tiles.
                    // The 4dp padding after it leaves a colored frame: primary for the selected
                    // id, dark gray otherwise.
                    Box(
                        Modifier
                            .size(96.dp)
                            .padding(horizontal = 2.dp)
                            .background(
                                if (it == selectedImageServerId) md_theme_light_primary
                                else Color.DarkGray.copy(0.75f),
                                RoundedCornerShape(10)
                            )
                            .padding(4.dp)
                    ) {
                        // Anything other than Success fills the tile with an empty Spacer so the
                        // frame keeps its size. The click handler exists only on a loaded image,
                        // so a tile cannot be selected before it loads.
                        SetupState(context, true, it, imageSource) { state ->
                            when (state) {
                                is State.Success -> {
                                    // Crop fills the square tile. The click hands this tile's id
                                    // to the caller through SelectImageAction.
                                    Image(
                                        bitmap = state.data!!.asImageBitmap(),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(RoundedCornerShape(10))
                                            .clickable(onClick = SelectImageAction(changeFullScreenSelectedImage, it)),
                                        contentScale = ContentScale.Crop
                                    )
                                }

                                else -> { Spacer(Modifier.fillMaxSize()) }
                            }
                        }
                    }
                }
            }
        }
    }
}
