/*
 * Moshi-mapped refresh-token entry: id is non-null, while userIP and createdTime default to null.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

data class MyRefreshTokensValueItem(

	@Json(name="userIP")
	val userIP: String? = null,

	@Json(name="createdTime")
	val createdTime: String? = null,

	@Json(name="id")
	val id: String
)
