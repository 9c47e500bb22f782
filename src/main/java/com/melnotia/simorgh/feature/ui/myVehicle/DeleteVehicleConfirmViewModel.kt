/*
 * Runs the delete-vehicle confirmation flow and exposes its outcome through one StateFlow.
 * deleteVehicleItem sets the state to Loading, calls the repository, sends any Error to the global
 * handler and then publishes the result, while resetState sets the state back to None.
 */
package com.melnotia.simorgh.feature.ui.myVehicle

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnotia.simorgh.core.network.repository.MyVehiclesRepository
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.GlobalErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteVehicleConfirmViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val myVehiclesRepository: MyVehiclesRepository,
    private val errorHandler: GlobalErrorHandler
): ViewModel() {

    /**
     * Starts at None so observers see no outcome before a delete is requested.
     */
    private val _responseCreateOrUpdateVehicle: MutableStateFlow<ApiResult<Unit?>> =
        MutableStateFlow(ApiResult.None)
    val responseCreateOrUpdateVehicle: StateFlow<ApiResult<Unit?>> = _responseCreateOrUpdateVehicle.asStateFlow()


    fun deleteVehicleItem(vehicleId: String) {
        viewModelScope.launch {
            _responseCreateOrUpdateVehicle.emit(ApiResult.Loading)
            val result = myVehiclesRepository.deleteVehicle(vehicleId)
            if (result is ApiResult.Error){
                // Errors go to the shared handler first but are still emitted below, so the screen
                // can react to them too.
                errorHandler.handleError(result)
            }
            _responseCreateOrUpdateVehicle.emit(result)
        }
    }

    /**
     * Call after the screen has handled a result, so a later collector does not receive the old
     * outcome again.
     */
    fun resetState() {
        viewModelScope.launch {
            _responseCreateOrUpdateVehicle.emit(ApiResult.None)
        }
    }

}
