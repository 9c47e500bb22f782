/*
 * Click handler that passes one fixed thumbnail id to the selection callback each time it is
 * invoked.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.dialogs

internal class SelectImageAction(
    private val changeFullScreenSelectedImage: (String) -> Unit,
    private val item: String
) : Function0<Unit> {
    override fun invoke() = changeFullScreenSelectedImage(item)
}
