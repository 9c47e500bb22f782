/*
 * One vehicle loader entry: id is non-null with no default, while name may be null.
 */
package com.melnotia.simorgh.core.network.responseModel.myVehicles

import com.squareup.moshi.Json

data class VehicleLoaderValueItem(

	@Json(name = "name")
	val name: String? = null,

	@Json(name = "id")
	val id: String
)
