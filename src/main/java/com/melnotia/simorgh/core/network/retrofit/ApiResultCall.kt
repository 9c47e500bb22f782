/*
 * Wraps a Retrofit Call so that every outcome reaches the caller through onResponse as an
 * ApiResult. enqueue forwards to the delegate. It maps 2xx bodies to Success, non-2xx responses to
 * Error through handleErrorResponse, and transport failures to Error through handleException. Only
 * asynchronous use is supported, since execute throws. The remaining Call methods pass straight to
 * the delegate, and clone wraps a clone of it with the same error adapter.
 */
package com.melnotia.simorgh.core.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ApiResultCall<T>(
    private val delegate: Call<T>,
    private val errorAdapter: JsonAdapter<ServerErrorResponse>
) : Call<ApiResult<T>> {
    
    override fun enqueue(callback: Callback<ApiResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A 2xx response with a null body, such as 204 No Content, becomes a PARSE error
                // rather than Success.
                val result = if (response.isSuccessful) {
                    response.body()?.let {
                        ApiResult.Success(it)
                    } ?: ApiResult.Error(
                        code = response.code(),
                        message = response.message().ifEmpty { "Successful response with null body" },
                        errorType = ErrorType.PARSE
                    )
                } else {
                    handleErrorResponse(response)
                }
                
                // Wrapping the result in Response.success means callers never see onFailure and
                // must inspect the ApiResult instead.
                callback.onResponse(this@ApiResultCall, Response.success(result))
            }
            
            override fun onFailure(call: Call<T>, t: Throwable) {
                val result = handleException(t as Exception)
                callback.onResponse(this@ApiResultCall, Response.success(result))
            }
        })
    }
    
    override fun clone(): Call<ApiResult<T>> {
        return ApiResultCall(delegate.clone(), errorAdapter)
    }
    
    override fun execute(): Response<ApiResult<T>> {
        throw UnsupportedOperationException("ApiResultCall doesn't support synchronous execution")
    }
    
    override fun isExecuted(): Boolean = delegate.isExecuted
    
    override fun cancel() {
        delegate.cancel()
    }
    
    override fun isCanceled(): Boolean = delegate.isCanceled
    
    override fun request(): Request = delegate.request()
    
    override fun timeout(): Timeout = delegate.timeout()
    
    private fun handleErrorResponse(response: Response<T>): ApiResult.Error {
        val code = response.code()
        val message = response.message().ifEmpty { "Error" }
        // Reading the error body consumes it. A read failure is treated as an empty body, which
        // gives HTTP.
        val rawBody = try { response.errorBody()?.string() } catch (e: Exception) { null }
        
        var errorResponse: ServerErrorResponse? = null
        // The raw body is only kept when it isn't JSON at all
        var errorBody: String? = null
        // A body matching ServerErrorResponse is HTTP with errorResponse set. JSON-looking text of
        // the wrong shape is PARSE, and non-JSON text is HTTP with the raw body kept. For example,
        // "<html>" fails with JsonEncodingException, does not start with { or [, and becomes HTTP
        // with errorBody set.
        val bodyErrorType = if (!rawBody.isNullOrEmpty()) {
            try {
                errorResponse = errorAdapter.fromJson(rawBody)
                ErrorType.HTTP
            } catch (e: JsonDataException) {
                val trimmed = rawBody.trim()
                if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                    // Looks like JSON but doesn't match the expected error shape
                    ErrorType.PARSE
                } else {
                    // Not JSON, keep the raw body as an HTTP error
                    errorBody = rawBody
                    ErrorType.HTTP
                }
            } catch (e: Exception) {
                val trimmed = rawBody.trim()
                // Any other exception, or malformed text starting with { or [, becomes PARSE.
                if (e is JsonEncodingException && !trimmed.startsWith("{") && !trimmed.startsWith("[")) {
                    // Not JSON, keep the raw body as an HTTP error
                    errorBody = rawBody
                    ErrorType.HTTP
                } else {
                    ErrorType.PARSE
                }
            }
        } else {
            ErrorType.HTTP
        }
        
        val errorType = when {
            // A 401 whose request carried the header Token-Refreshed: true is UNAUTHORIZED,
            // overriding the body classification. Other 401s keep the body-derived type.
            code == 401 && response.raw().request.header("Token-Refreshed") == "true" -> ErrorType.UNAUTHORIZED
            else -> bodyErrorType
        }
        
        return ApiResult.Error(
            code = code,
            message = message,
            errorBody = errorBody,
            errorType = errorType,
            errorResponse = errorResponse
        )
    }
    
    private fun handleException(e: Exception): ApiResult.Error {
        // JsonEncodingException extends IOException, so the JSON branch must stay first or
        // malformed JSON would be reported as NETWORK.
        val errorType = when (e) {
            is JsonDataException, is JsonEncodingException -> ErrorType.PARSE
            is SocketTimeoutException, is SocketException, is UnknownHostException, is IOException -> ErrorType.NETWORK
            else -> ErrorType.UNKNOWN
        }
        
        // NETWORK and PARSE get fixed user-facing messages, while other types keep the exception's
        // own message.
        val message = when (errorType) {
            ErrorType.NETWORK -> "Network error. Please check your connection."
            ErrorType.PARSE -> "Failed to process the request or response data."
            else -> e.message ?: "An unknown error occurred."
        }
        
        return ApiResult.Error(
            message = message,
            errorType = errorType,
            exception = e
        )
    }
}
