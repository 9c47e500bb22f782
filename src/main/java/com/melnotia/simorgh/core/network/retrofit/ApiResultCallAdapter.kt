/*
 * Retrofit CallAdapter that wraps each call in an ApiResultCall sharing one ServerErrorResponse
 * adapter. responseType reports successType, so Retrofit converts the body as that type rather
 * than as ApiResult.
 */
package com.melnotia.simorgh.core.network.retrofit

import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ApiResultCallAdapter<T>(
    private val successType: Type,
    private val errorAdapter: JsonAdapter<ServerErrorResponse>
) : CallAdapter<T, Call<ApiResult<T>>> {
    
    override fun adapt(call: Call<T>): Call<ApiResult<T>> {
        return ApiResultCall(call, errorAdapter)
    }
    
    override fun responseType(): Type = successType
}
