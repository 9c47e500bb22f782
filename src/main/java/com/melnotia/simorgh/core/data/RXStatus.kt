/*
 * Closed set of statuses: None has no payload, and the other four each hold an optional payload of
 * any type.
 */
package com.melnotia.simorgh.core.data

sealed interface RXStatus {
    data object None : RXStatus
    data class Info<T> (val data: T? = null) : RXStatus
    data class Error<T> (val data: T? = null) : RXStatus
    data class Success<T> (val data: T? = null) : RXStatus
    data class Warning<T> (val data: T? = null) : RXStatus
}
