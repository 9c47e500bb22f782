package com.melnotia.simorgh.core.ui.utils

import androidx.compose.material3.SnackbarHostState
import com.melnotia.simorgh.core.data.enums.RxSnackBarStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows messages in [snackBarHostState] from [coroutineScope]. The caller picks the snackbar's
 * colour for the status.
 */
class SnackBarDelegate(
    private val snackBarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Queues [message]; the host shows one snackbar at a time, each for the short duration.
     */
    fun showSnackBar(status: RxSnackBarStatus, message: String) {
        Timber.d("showSnackBar ${status.name}: $message")
        coroutineScope.launch {
            snackBarHostState.showSnackbar(message = message)
        }
    }
}
