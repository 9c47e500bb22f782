/*
 * Shows archived checklist images in a full-screen dialog, with a preview of the selected image
 * between a top row and a horizontal strip of thumbnails. The dialog holds no selection state. The
 * caller supplies selectedImageServerId, receives thumbnail clicks through
 * changeFullScreenSelectedImage, and recomposes with the new id. The constraint objects in this
 * package set the layout, while ItemClickAction and DismissAction wrap the callbacks.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout

import com.melnotia.simorgh.core.data.enums.CheckListImageSource

/**
 * displays full screen image dialog for archive check list image
 *
 * a dialog to display archive check list image in full screen.
 * user can click on the image listed at the end of screen and it will be enlarge on top.
 * */
@Composable
fun FullScreenArchiveCheckListImageDialog(
    isVisible: Boolean,
    imageSource: CheckListImageSource,
    selectedImageServerId: String?,
    fullScreenThumbImageServerIds: List<String>?,
    changeFullScreenSelectedImage: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // When isVisible is false nothing is composed, so hiding the dialog removes it entirely.
    if (isVisible) {

        // Turning off usePlatformDefaultWidth lets the content span the whole screen width, and
        // dismiss requests go straight to onDismiss.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties (
                usePlatformDefaultWidth = false
            )
        ) {

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = .95f))
            ) {

                // All three references are created up front so the preview can be constrained
                // against topRow and list before those children bind them.
                val (topRow, preview, list) = createRefs()

                FullScreenPreview(
                    imageSource = imageSource,
                    selectedImageServerId = selectedImageServerId,
                    modifier =  Modifier.constrainAs(preview, PreviewConstraint(topRow, list))
                )

                DialogTopRow(
                    imageSource =imageSource,
                    onDismiss = DismissAction(onDismiss),
                    modifier =  Modifier.constrainAs(topRow, TopRowConstraint)
                )

                LazyRow(
                    modifier = Modifier.constrainAs(list, BottomRowConstraint)
                ) {
                    // A null list yields an empty strip, and only thumbnails equal to
                    // selectedImageServerId are highlighted. For example, ids [a, b] with
                    // selection b highlight only b, and a null selection highlights none.
                    items(
                        items = fullScreenThumbImageServerIds.orEmpty()
                    ) { item ->

                        ItemThumbnail(
                            imageSource = imageSource,
                            imageServerId = item,
                            selected = item == selectedImageServerId,
                            onClick = ItemClickAction(changeFullScreenSelectedImage, item)
                        )

                    }
                }

            }
        }
    }
}
