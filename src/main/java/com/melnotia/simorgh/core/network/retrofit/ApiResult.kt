/*
 * Models the outcome of an API request as Loading, Success with a payload, None, or Error carrying
 * the HTTP code, message, raw body, classified type, exception or parsed server error.
 */
package com.melnotia.simorgh.core.network.retrofit

sealed class ApiResult<out T> {
    
    object Loading : ApiResult<Nothing>()
    
    data class Success<T>(
        val data: T
    ) : ApiResult<T>()
    
    object None : ApiResult<Nothing>()
    
    data class Error(
        val code: Int? = null,
        val message: String? = null,
        val errorBody: String? = null,
        val errorType: ErrorType = ErrorType.UNKNOWN,
        val exception: Throwable? = null,
        val errorResponse: ServerErrorResponse? = null
    ) : ApiResult<Nothing>()
}
