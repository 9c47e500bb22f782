/*
 * Renders one checklist image as a bordered, rounded card that loads the file at the image's local
 * path through Coil, with an optional delete text button below it. A tap on the picture hands the
 * local path to the caller, and the delete button hands over the server id and local path. The
 * composable keeps no state of its own, so the caller decides what a click or a delete does and
 * whether the button appears.
 */
package com.melnotia.simorgh.core.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.melnotia.simorgh.core.model.CheckListImage
import com.melnotia.simorgh.core.ui.MelnoTiaTextButton
import com.melnotia.simorgh.drivers.core.R
import java.io.File

/**
 * The defaults (an empty CheckListImage and no-op callbacks) let it be called with no arguments.
 */
@Composable
fun CheckListManagerImage(
    modifier: Modifier = Modifier,
    showDelete: Boolean = false,
    image: CheckListImage = CheckListImage(),
    onDeleteImage: (String, String) -> Unit = { _, _ -> },
    onImageClick: (String?) -> Unit = { _ -> }
) {
    // The border comes before the clip so both use the same 12dp rounded shape, and the clip keeps
    // the image's corners inside the outline.
    Column(
        modifier = modifier
            .wrapContentSize()
            .border(
                BorderStroke(1.dp, color = MaterialTheme.colorScheme.outlineVariant),
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The painter is remembered with the File as its model, so a recomposition with the same
        // path reuses it and a new path starts a fresh load.
        val painter = rememberAsyncImagePainter(model = File(image.imageLocalPath))
        // FillBounds stretches the picture to fill 67dp minus 10dp padding on each side (47dp
        // tall), without keeping its aspect ratio. Because clickable comes after padding, only
        // that inner area responds to taps.
        Image(
            painter = painter,
            contentDescription = "Cached Inquiry Image",
            modifier = Modifier
                .height(67.dp)
                .padding(10.dp)
                .clickable { onImageClick.invoke(image.imageLocalPath) },
            contentScale = ContentScale.FillBounds
        )
        // The spacer and button are emitted only when showDelete is true; otherwise the card holds
        // just the image.
        if (showDelete) {
            Spacer(modifier = Modifier.height(8.dp))
            // Providing 0.dp turns off Material's minimum touch-target enlargement, so the small
            // 12sp button does not add extra height to the card.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
                // The server id is passed first and the local path second, matching the order of
                // the (String, String) callback.
                MelnoTiaTextButton(
                    modifier = Modifier,
                    buttonText = stringResource(R.string.button_delete_image),
                    textAndTintIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    buttonIcon = R.drawable.ic_trash_can,
                    onClickAction = {
                        onDeleteImage.invoke(
                            image.imageServerId!!,
                            image.imageLocalPath!!
                        )
                    }
                )
            }

        }
    }
}
