/*
 * Holds a person's names and identifiers from JSON; every property is nullable and defaults to
 * null when its key is missing.
 */
package com.melnotia.simorgh.core.network.responseModel.profile

import com.squareup.moshi.Json

data class Person(

	@Json(name="firstName")
	val firstName: String? = null,

	@Json(name="lastName")
	val lastName: String? = null,

	@Json(name="nationalCode")
	val nationalCode: String? = null,

	@Json(name="fullName")
	val fullName: String? = null,

	@Json(name="personId")
	val personId: String? = null,

	@Json(name="beneficiaryId")
	val beneficiaryId: String? = null
)
