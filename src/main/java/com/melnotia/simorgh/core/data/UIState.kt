/*
 * Pairs a Status with optional data, and the companion factories set the status for the caller.
 * Because T is covariant, a UIState of Int can be used where a UIState of Number is expected.
 */
package com.melnotia.simorgh.core.data

import com.melnotia.simorgh.core.data.enums.Status

data class UIState<out T>(val status: Status, val data: T?) {
    companion object {
        fun <T> success(data: T): UIState<T> {
            return UIState(Status.SUCCESS, data)
        }

        fun <T> error(data: T): UIState<T> {
            return UIState(Status.ERROR, data)
        }

        /**
         * loading and none default data to null, while success and error need an explicit
         * argument.
         */
        fun <T> loading(data: T? = null): UIState<T> {
            return UIState(Status.LOADING, data)
        }

        fun <T> none(data: T? = null): UIState<T> {
            return UIState(Status.NONE, data)
        }
    }
}
