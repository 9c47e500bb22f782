package com.melnotia.simorgh.core.network.retrofit

import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets service methods return ApiResult<T>: a suspend fun declared as ApiResult<T> reaches
 * Retrofit as Call<ApiResult<T>>, which ApiResultCallAdapter serves. Any other return type gets
 * null, so Retrofit's own adapters handle it (for example Response<T>).
 */
class ApiResultCallAdapterFactory @Inject constructor() : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != ApiResult::class.java) return null

        val successType = getParameterUpperBound(0, callType as ParameterizedType)
        // Error bodies are read with the generated ServerErrorResponse adapter.
        val errorAdapter = Moshi.Builder().build().adapter(ServerErrorResponse::class.java)
        return ApiResultCallAdapter<Any>(successType, errorAdapter)
    }

    companion object {
        fun create(): ApiResultCallAdapterFactory = ApiResultCallAdapterFactory()
    }
}
