/*
 * Categories of request failure, used by GlobalErrorHandler to choose which message to show.
 */
package com.melnotia.simorgh.core.network.retrofit

enum class ErrorType {
    NETWORK,
    HTTP,
    PARSE,
    UNKNOWN, UNAUTHORIZED,
}
