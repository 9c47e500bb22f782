/*
 * Generic four-value status: success, error, loading or none.
 */
package com.melnotia.simorgh.core.data.enums

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    NONE
}
