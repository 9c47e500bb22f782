/*
 * Moshi model with a generated adapter for an OData response listing checklist items, plus
 * optional count and context metadata.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only value is required; a missing value key makes parsing fail, while an absent count or context
 * stays null.
 */
@JsonClass(generateAdapter = true)
data class ResponseMyTechnicalInspectionChecklist(

    @Json(name = "@odata.count")
    val odataCount: Int? = null,

    @Json(name = "@odata.context")
    val odataContext: String? = null,

    @Json(name = "value")
    val value: List<ResponseMyTechnicalInspectionChecklistValueItem>
)
