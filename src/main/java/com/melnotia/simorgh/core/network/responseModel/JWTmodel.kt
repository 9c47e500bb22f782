/*
 * Models a JSON object of ten optional keys, each mapped by @Json to a camel-case nullable
 * property that defaults to null, so a payload missing any key still parses; JWTmodelJsonAdapter
 * reads and writes it.
 */
package com.melnotia.simorgh.core.network.responseModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JWTmodel(
    @Json(name = "is_technicalManager") val isTechnicalManager:Boolean? = null,
    @Json(name = "is_driver") val isDriver:Boolean? = null,
    @Json(name = "is_admin") val isAdmin:Boolean? = null,
    @Json(name = "aud")val aud:String ?= null,
    @Json(name = "unique_name")val uniqueName:String ?= null,
    @Json(name = "full_name")val fullName:String ?= null,
    @Json(name = "iss")val iss:String ?= null,
    @Json(name = "nameid")val nameid:String ?= null,
    @Json(name = "exp")val exp:Int ?= null,
    @Json(name = "refreshToken_id")val refreshTokenId:String ?= null,
)
