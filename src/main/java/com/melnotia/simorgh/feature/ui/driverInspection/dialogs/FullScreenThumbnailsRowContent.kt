/*
 * Supplies the content of the thumbnail row. On invoke with the row's LazyListScope, it builds one
 * item renderer from the ids, source, selection and callback, then registers one item per id, each
 * drawing its own index.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

import androidx.compose.foundation.lazy.LazyListScope
import com.melnotia.simorgh.core.data.enums.CheckListImageSource

internal class FullScreenThumbnailsRowContent(
    private val fullScreenThumbImageServerIds: List<String>,
    private val imageSource: CheckListImageSource,
    private val selectedImageServerId: String,
    private val changeFullScreenSelectedImage: (imageServerId: String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRowScope: LazyListScope) {
        val list = fullScreenThumbImageServerIds
        val source = imageSource
        val selectedImage = selectedImageServerId
        val changeImage = changeFullScreenSelectedImage
        // One renderer is shared by all indexes. The indexes run from 0 to list.size - 1, so an
        // empty list adds no items.
        val itemContent = FullScreenCheckListImageItemContent(list, source, selectedImage, changeImage)
        lazyRowScope.items(list.size) { index ->
            itemContent(this, index)
        }
    }
}
