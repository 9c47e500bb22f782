/*
 * Moshi model of an OData ticket list, with optional count and context metadata and a required
 * value array of ticket items.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

data class ResponseMyTickets(
    @Json(name = "@odata.count")
    val odataCount: Int? = null,
    @Json(name = "@odata.context")
    val odataContext: String? = null,
    @Json(name = "value")
    val value: List<MyTicketsValueItem>
)
