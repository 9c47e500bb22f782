/*
 * Binds one thumbnail id to the selection callback so that a click reports that id.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

class ItemClickAction(
    val changeFullScreenSelectedImage: (String) -> Unit,
    val item: String
): () -> Unit {

    override fun invoke() {
        changeFullScreenSelectedImage(item)
    }
}
