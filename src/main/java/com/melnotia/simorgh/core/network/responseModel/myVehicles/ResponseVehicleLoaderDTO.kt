/*
 * Moshi maps an OData-style response: a list of vehicle loader items, with optional count and
 * context.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.Json

data class ResponseVehicleLoaderDTO(

	@Json(name = "@odata.count")
	val odataCount: Int? = null,

	@Json(name = "@odata.context")
	val odataContext: String? = null,

	@Json(name = "value")
	val value: List<VehicleLoaderValueItem>
)
