/*
 * Moshi model with a generated adapter for an OData list response, holding the context string, the
 * total count and the inspection items under value.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * value has no default and is non-null, so the generated adapter throws when the value key is
 * missing.
 */
@JsonClass(generateAdapter = true)
data class ResponseMyTechnicalInspection(

    @Json(name = "@odata.context")
    val odataContext: String? = null,

    @Json(name = "@odata.count")
    val odataCount: Int? = null,

    @Json(name = "value")
    val value: List<MyTechnicalInspectionValueItem>
)
