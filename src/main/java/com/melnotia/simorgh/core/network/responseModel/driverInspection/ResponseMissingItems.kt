/*
 * Moshi response model wrapping a list of missing-item entries under the JSON key
 * ResponseMissingItems.
 */
package com.melnotia.simorgh.core.network.responseModel.driverInspection

import com.squareup.moshi.Json

/**
 * The list is nullable and defaults to null, so callers must treat null separately from an empty
 * list.
 */
data class ResponseMissingItems(

	@Json(name = "ResponseMissingItems")
	val responseMissingItems: List<ResponseMissingItemsItem>? = null
)
