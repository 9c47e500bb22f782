/*
 * Forwards each vehicle request to the injected NetworkMyVehiclesHelper and returns its ApiResult
 * unchanged. Every method is a one-line suspend delegate with no state, mapping or error handling
 * of its own. Callers therefore see exactly the success or failure value the helper produces, and
 * must call these methods from a coroutine.
 */
package com.melnotia.simorgh.core.network.repository

import com.melnotia.simorgh.core.network.postModel.vehicle.PostCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseAllCompaniesDTO
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseMyVehicles
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderActivityTypeItem
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderDTO
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.core.network.retrofit.api.myVehicles.NetworkMyVehiclesHelper
import javax.inject.Inject

/**
 * The helper arrives through the javax.inject constructor, so the injection graph decides which
 * instance this class uses.
 */
class MyVehiclesRepository @Inject constructor(
    private val myVehiclesHelper: NetworkMyVehiclesHelper
) {
    /**
     * The url string is passed through untouched, so the caller builds the full address, including
     * any query parameters.
     */
    suspend fun getMyVehicles(url: String): ApiResult<ResponseMyVehicles> =
        myVehiclesHelper.getMyVehicles(url)

    suspend fun getVehicleLoaderActivityType(url: String): ApiResult<List<ResponseVehicleLoaderActivityTypeItem>> =
        myVehiclesHelper.getVehicleLoaderActivityType(url)

    suspend fun postCreateOrUpdateVehicle(model: PostCreateOrUpdateVehicle): ApiResult<ResponseCreateOrUpdateVehicle> =
        myVehiclesHelper.postCreateOrUpdateVehicle(model)

    /**
     * Success carries Unit because the helper's result for a delete has no body to return.
     */
    suspend fun deleteVehicle(vehicleId: String): ApiResult<Unit> =
        myVehiclesHelper.deleteVehicle(vehicleId)

    suspend fun getAllCompaniesDTO(url: String): ApiResult<ResponseAllCompaniesDTO> =
        myVehiclesHelper.getAllCompaniesDTO(url)

    /**
     * Like the other getters, this only delegates, so any parsing of the response happens in the
     * helper.
     */
    suspend fun getVehicleLoaderDTO(url: String): ApiResult<ResponseVehicleLoaderDTO> =
        myVehiclesHelper.getVehicleLoaderDTO(url)
}
