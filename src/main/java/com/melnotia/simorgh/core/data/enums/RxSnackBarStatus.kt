/*
 * Six snackbar kinds: Success, Warning, Info, Error, Navigate and None.
 */
package com.melnotia.simorgh.core.data.enums

enum class RxSnackBarStatus {
    Success,
    Warning,
    Info,
    Error,
    Navigate,
    None
}
