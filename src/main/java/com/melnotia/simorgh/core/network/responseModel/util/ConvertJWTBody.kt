/*
 * Parses a JSON string into a JWTmodel with the injected Moshi instance, returning null and
 * logging through Timber when parsing throws.
 */
package com.melnotia.simorgh.core.network.responseModel.util

import com.melnotia.simorgh.core.network.responseModel.JWTmodel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class ConvertJWTBody @Inject constructor(
   private val  moshiBuilder: Moshi
   ) {
    fun getJwtBodyModel(jwtBody:String):JWTmodel?{
        return try {
            moshiConverterJwtBody(jwtBody)
        }catch (e:Exception){
            Timber.e("ConvertJWTBody" , e.message.toString())
            null
        }
    }

    private fun moshiConverterJwtBody(errorValue: String): JWTmodel {
        // The !! turns a JSON null literal into an exception, which getJwtBodyModel catches.
        return moshiBuilder.adapter(JWTmodel::class.java).fromJson(errorValue)!!
    }
}
