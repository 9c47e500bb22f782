/*
 * Parses an HTTP error body with Moshi into a ResponseErrorModel and returns one readable field
 * from it. If parsing throws, including a JSON null body rejected by the !!, the error is logged
 * through Timber and null is returned.
 */
package com.melnotia.simorgh.core.network.responseModel.util

import com.melnotia.simorgh.core.network.responseModel.ResponseErrorModel
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class ConvertResponseErrorBody @Inject constructor(
    val moshiBuilder: Moshi
) {
    fun getErrorMessage(errorBody: String): String? {
        return try {
            val model = moshiConverterErrorBody(errorBody)
            // Fields are tried in the order description, failureCategory, detail, title, and the
            // first that is neither null nor empty is used. For example, an empty description with
            // failureCategory set returns failureCategory.
            when {
                model.description.isNullOrEmpty().not() -> {
                    model.description.toString()
                }

                model.failureCategory.isNullOrEmpty().not() -> {
                    model.failureCategory.toString()
                }

                model.detail.isNullOrEmpty().not() -> {
                    model.detail.toString()
                }

                model.title.isNullOrEmpty().not() -> {
                    model.title.toString()
                }

                // This branch and the else both return the status's string form, so status is the
                // final fallback whatever it holds.
                model.status.toString().isNullOrEmpty().not() -> {
                    model.status.toString()
                }
                else -> {
                    model.status.toString()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun moshiConverterErrorBody(errorValue: String): ResponseErrorModel {
        return moshiBuilder.adapter(ResponseErrorModel::class.java).fromJson(errorValue)!!
    }
}
