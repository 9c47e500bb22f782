/*
 * Turns a failed API result into a user-facing message posted on RxBus under the tag
 * "RxBus_SHOW_ERROR", then logs any attached exception with Timber. The error type chooses the
 * message. For HTTP errors, the status code further picks between the server's own text and a
 * fixed string resource. UNAUTHORIZED posts nothing.
 */
package com.melnotia.simorgh.core.network.retrofit

import android.content.Context
import com.hwangjr.rxbus.RxBus
import com.melnotia.simorgh.drivers.core.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class GlobalErrorHandler @Inject constructor(
    @ApplicationContext private val context: Context ) {

    fun handleError(error: ApiResult.Error) {
        Timber.d("handleError errorType ${error.errorType}")
        Timber.d("handleError code ${error.code}")
        Timber.d("handleError message ${error.message}")
        Timber.d("handleError message ${error.errorResponse}")
        Timber.d("handleError message ${error.errorBody}")


        when (error.errorType) {
            ErrorType.NETWORK -> {
                RxBus.get().post("RxBus_SHOW_ERROR",context.getString(R.string.network_error))
            }
            ErrorType.UNAUTHORIZED->{
            }
            ErrorType.PARSE -> {
                RxBus.get().post("RxBus_SHOW_ERROR",context.getString(R.string.parse_error))
            }

            ErrorType.HTTP -> {
                error.code.let {
                    // A null code becomes -1 and so falls to the else branch, which shows the
                    // error's message or the generic HTTP string.
                    when (it ?: -1) {
                        in 400..499 -> {
                            var e = error.errorBody
                            if(e.isNullOrEmpty())
                                // Fallback order: the raw errorBody if non-empty, else the
                                // server's errors map joined into lines, else a non-empty detail,
                                // else the bad-request string. The 5xx branch below follows the
                                // same order with its own final string.
                                e = formatErrorsMap(error.errorResponse?.errors) ?: (error.errorResponse?.detail?.takeIf { d -> d.isNotEmpty() } ?: context.getString( R.string.bad_request_error))

                            RxBus.get().post("RxBus_SHOW_ERROR",e)
                        }
                        in 500..599 -> {
                            var e = error.errorBody
                            if(e.isNullOrEmpty())
                                e = formatErrorsMap(error.errorResponse?.errors) ?: (error.errorResponse?.detail?.takeIf { d -> d.isNotEmpty() } ?: context.getString(R.string.internal_server_error))
                            RxBus.get().post("RxBus_SHOW_ERROR",e)
                        }
                        else -> {
                            RxBus.get().post("RxBus_SHOW_ERROR",error.message ?: context.getString(R.string.http_error))                        }
                    }
                }
            }
            ErrorType.UNKNOWN->{
                RxBus.get().post("RxBus_SHOW_ERROR",context.getString(R.string.unknown_error))

            }
        }

        // Log the error
        error.exception?.let {
            Timber.e(it, "NetworkError API Error: ${error.message}")
        }
    }

    private fun formatErrorsMap(errors: Map<String, List<String>>?): String? {
        if (errors.isNullOrEmpty()) return null

        // Keys are dropped and only messages remain: {name:[a,b], phone:[c]} gives "a، b", then
        // "c" on the next line.
        val formattedErrors = errors.entries.joinToString(separator = "\n") { (_, messages) ->
            messages.joinToString(separator = "، ") // Join messages from the same key with a comma
        }

        // An empty result, such as a single key with no messages, yields null, so the caller falls
        // back to detail.
        return if (formattedErrors.isNotEmpty()) formattedErrors else null
    }
}
