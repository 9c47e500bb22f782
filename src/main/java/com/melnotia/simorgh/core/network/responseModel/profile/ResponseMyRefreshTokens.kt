/*
 * Wraps a list of refresh-token entries with @odata.count and @odata.context metadata; only the
 * value list is non-null.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

data class ResponseMyRefreshTokens(

	@Json(name="@odata.count")
	val odataCount: Int? = null,

	@Json(name="@odata.context")
	val odataContext: String? = null,

	@Json(name="value")
	val value: List<MyRefreshTokensValueItem>
)
