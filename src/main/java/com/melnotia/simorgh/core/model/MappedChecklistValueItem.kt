/*
 * Holds one checklist answer item, with its driver and inspection identifiers, image rules and
 * display flags, as an immutable-by-default record that can travel three ways: through
 * kotlinx.serialization, through a Moshi-generated JSON adapter, and inside Android bundles as a
 * Parcelable.
 */
package com.melnotia.simorgh.core.model

import android.os.Parcelable
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only id, imageFrameType, minimumImageCount and maximumImageCount lack defaults, so construction
 * needs them. The var fields can change later, and because data-class equals and hashCode include
 * them, mutating one alters equality.
 */
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class MappedChecklistValueItem(

    val driverDescription: String? = null,
    val isImageAllowed: Boolean? = null,
    val code: Int? = null,
    val parentDriverInspectionChecklistId: String? = null,
    val minimumImageCount: Int,
    val driverAnswerId: String? = null,
    val description: String? = null,
    val isImageRequired: Boolean? = null,
    val imageFrameType: ImageFrameType,
    val imageFrameTypeComment: String? = null,
    val sabafId: String? = null,
    val sabafAnswerId: String? = null,
    val name: String? = null,
    val driverInspectionId: String? = null,
    val id: String,
    val driverIsHealthy: Boolean? = null,
    val maximumImageCount: Int,
    var driverImageIdsList: List<String>? = null,
    var indexOfItem: Int? = null,
    var listCount: Int? = null,
    var isDangerousGoodsChecklist: Boolean? = null,
    var isNullable: Boolean? = null,
    var showQuickAnswer: Boolean? = null,
): Parcelable
