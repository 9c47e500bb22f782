/*
 * Implements NetworkMyVehiclesHelper by passing each argument unchanged to the injected
 * NetworkMyVehiclesAPI and returning its ApiResult as it is. No URL building or error handling
 * happens here.
 */
package com.melnotia.simorgh.core.network.retrofit.api.myVehicles

import com.melnotia.simorgh.core.network.postModel.vehicle.PostCreateOrUpdateVehicle

import javax.inject.Inject

class NetworkMyVehiclesHelperImpl @Inject constructor(val networkMyVehiclesAPI: NetworkMyVehiclesAPI) :
    NetworkMyVehiclesHelper {

    /**
     * url is not checked or prefixed here, so it must already be a URL that Retrofit accepts.
     */
    override suspend fun getMyVehicles(url: String) = networkMyVehiclesAPI.getMyVehicles(url)

    override suspend fun getVehicleLoaderActivityType(url: String) =
        networkMyVehiclesAPI.getVehicleLoaderActivityType(url)

    override suspend fun postCreateOrUpdateVehicle(model: PostCreateOrUpdateVehicle) =
        networkMyVehiclesAPI.postCreateOrUpdateVehicle(model)

    override suspend fun deleteVehicle(vehicleId: String) =
        networkMyVehiclesAPI.deleteVehicle(vehicleId)

    override suspend fun getAllCompaniesDTO(url: String) =
        networkMyVehiclesAPI.getAllCompaniesDTO(url)

    override suspend fun getVehicleLoaderDTO(url: String) =
        networkMyVehiclesAPI.getVehicleLoaderDTO(url)

}
