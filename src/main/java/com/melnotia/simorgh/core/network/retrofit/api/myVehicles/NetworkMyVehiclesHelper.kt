/*
 * Abstraction over NetworkMyVehiclesAPI with identical suspend signatures, so callers can read and
 * change vehicles without holding the Retrofit service. URL parameters are passed straight
 * through, so callers must supply a relative URL such as VehiclesEndPoint.getMyVehiclesDTO().
 */
package com.melnotia.simorgh.core.network.retrofit.api.myVehicles

import com.melnotia.simorgh.core.network.postModel.vehicle.PostCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseAllCompaniesDTO
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseMyVehicles
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderActivityTypeItem
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderDTO
import com.melnotia.simorgh.core.network.retrofit.ApiResult

interface NetworkMyVehiclesHelper {

    suspend fun getMyVehicles(url: String): ApiResult<ResponseMyVehicles>

    /**
     * The response is declared as a list of items instead of a wrapper model, so the body is
     * decoded as a JSON array.
     */
    suspend fun getVehicleLoaderActivityType(url: String): ApiResult<List<ResponseVehicleLoaderActivityTypeItem>>

    suspend fun postCreateOrUpdateVehicle(model: PostCreateOrUpdateVehicle): ApiResult<ResponseCreateOrUpdateVehicle>

    suspend fun deleteVehicle(vehicleId: String): ApiResult<Unit>

    suspend fun getAllCompaniesDTO(url: String): ApiResult<ResponseAllCompaniesDTO>

    suspend fun getVehicleLoaderDTO(url: String): ApiResult<ResponseVehicleLoaderDTO>


}
