/*
 * Converts network checklist items into MappedChecklistValueItem, one at a time or a whole list,
 * and turns the image-frame string into an ImageFrameType. A null id becomes an empty string,
 * driverImageIdsList and indexOfItem are set to null, and listCount and showQuickAnswer take the
 * constructor defaults.
 */
package com.melnotia.simorgh.core.model

import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspectionChecklistValueItem

/**
 * Maps from Response model to Mapped model
 */

fun ResponseMyTechnicalInspectionChecklistValueItem.toMappedChecklistValueItem() =
    MappedChecklistValueItem(
        driverDescription = driverDescription,
        isImageAllowed = isImageAllowed,
        code = code,
        parentDriverInspectionChecklistId = parentDriverInspectionChecklistId,
        minimumImageCount = minimumImageCount,
        driverAnswerId = driverAnswerId,
        description = description,
        isImageRequired = isImageRequired,
        imageFrameTypeComment = imageFrameTypeComment,
        imageFrameType = getImageFrameType(this.imageFrameType),
        sabafId = sabafId,
        sabafAnswerId = sabafAnswerId,
        name = name,
        driverInspectionId = driverInspectionId,
        id = id ?: "",
        driverIsHealthy = driverIsHealthy,
        maximumImageCount = maximumImageCount,
        driverImageIdsList = null,
        indexOfItem = null,
        isDangerousGoodsChecklist = isDangerousGoodsChecklist,
        isNullable = isNullable,
    )

fun List<ResponseMyTechnicalInspectionChecklistValueItem>.toMappedChecklistValueItemList() =
    map { it.toMappedChecklistValueItem() }

/**
 * Null, which is also the default argument, gives ImageFrameType.None. Any other value must equal
 * an entry's name exactly, including case.
 */
fun getImageFrameType(imageFrame: String? = null): ImageFrameType {
    return if (imageFrame != null) {
        // first throws NoSuchElementException when no entry matches, and that exception escapes
        // the single-item and list mappings.
        ImageFrameType.entries.first { it.name == imageFrame }
    } else {
        ImageFrameType.None
    }
}
