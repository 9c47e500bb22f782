/*
 * Renders one lazy-list row: for an index, it takes that entry from items and draws it as a
 * CurrentCheckListItem, passing the health toggle, image-management and full-screen image
 * callbacks through unchanged.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

internal class ItemContentLambda(
    private val items: List<*>,
    private val isHealthyUpdate: (CheckListGeneratedOnLocal, value: Boolean) -> Unit,
    private val showTechnicalManagerImagesManagementDialog: (CheckListGeneratedOnLocal) -> Unit,
    private val openFullScreenImageDialog: (
        (Bitmap?, ImageBitmap?, ((Offset, Float) -> Unit)?, GraphicsLayer?) -> Unit
    )?
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items or this throws.
        val item = items[index]
        // The cast throws ClassCastException unless every entry is a CheckListGeneratedOnLocal.
        CurrentCheckListItem(
            index = index,
            checkListItem = (item as CheckListGeneratedOnLocal),
            isHealthyUpdate = isHealthyUpdate,
            showTechnicalManagerImagesManagementDialog = showTechnicalManagerImagesManagementDialog,
            openFullScreenImageDialog = openFullScreenImageDialog
        )
    }
}
