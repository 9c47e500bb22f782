/*
 * Holds one checklist entry for a driver inspection, with answer fields, image-count limits and a
 * frame type, mutable image id lists and list-position flags, and an editable description text
 * state. It has no behaviour beyond the generated data-class members.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.foundation.text.input.TextFieldState
import com.melnotia.simorgh.core.data.enums.ImageFrameType

/**
 * Every constructor property, including the var fields and descriptionState, feeds the generated
 * equals, hashCode and copy, so changing a var changes how the instance compares, and copy shares
 * the same descriptionState object.
 */
data class CheckListGeneratedOnLocal(
    val id: String,
    val isImageAllowed: Boolean? = null,
    val code: Int? = null,
    val parentDriverInspectionChecklistId: String? = null,
    val minimumImageCount: Int,
    val driverDescription: String? = null,
    val driverAnswerId: String? = null,
    val description: String? = null,
    val isImageRequired: Boolean? = null,
    val imageFrameType: ImageFrameType,
    val imageFrameTypeComment: String? = null,
    val sabafId: String? = null,
    val sabafAnswerId: String? = null,
    val name: String? = null,
    val driverInspectionId: String? = null,
    val driverIsHealthy: Boolean? = null,
    val maximumImageCount: Int,
    var technicalManagerImageIdsList: List<String> = listOf(),
    var driverInquiryImageIdsList: List<String> = listOf(),
    var indexOfItem: Int? = null,
    var listCount: Int? = null,
    var isDangerousGoodsChecklist: Boolean? = null,
    var isNullable: Boolean? = null,
    var isParent: Boolean? = null,
    var isChild: Boolean? = null,
    val descriptionState: TextFieldState = TextFieldState(),
)
