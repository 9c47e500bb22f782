/*
 * Reacts to each ApiResult of creating a driver inspection. It inverts the progress flag, and on
 * success it navigates to the details screen of the new inspection.
 */
package com.melnotia.simorgh.feature.ui.driverInspection.current

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCreateDriverInspection
import com.melnotia.simorgh.core.network.retrofit.ApiResult

suspend fun handleCreateDriverInspectionResult(
    result: ApiResult<ResponseCreateDriverInspection>,
    navigateToMyCurrentDriverInspectionDetailsScreen: (driverInspectionId: String) -> Unit, visibleProgress: MutableState<Boolean>,
    responseCreateDriverInspection: State<ApiResult<ResponseCreateDriverInspection>>
) {
    when (result) {
        is ApiResult.None -> {

        }
        is ApiResult.Loading -> {
            // Loading, Success and Error each invert visibleProgress instead of setting it, so the
            // flag relies on pairing. For example, false becomes true on Loading, then false again
            // on the following Success or Error. None leaves the flag as it is.
            visibleProgress.value = !visibleProgress.value
        }
        is ApiResult.Success -> {
            visibleProgress.value = !visibleProgress.value
            // The id comes from the responseCreateDriverInspection state, not from result. The
            // cast requires that state to hold a Success at this point.
            navigateToMyCurrentDriverInspectionDetailsScreen.invoke(
                (responseCreateDriverInspection.value as ApiResult.Success<ResponseCreateDriverInspection>).data.driverInspectionId
            )

        }
        is ApiResult.Error -> {
            visibleProgress.value = !visibleProgress.value

        }
    }
}
