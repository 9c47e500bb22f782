/*
 * Declares the Retrofit service for listing vehicles, reading enum and lookup lists, creating or
 * updating a vehicle, and removing one. The read calls take a complete relative URL built by
 * VehiclesEndPoint, so their query strings, including the OData options, are written there. The
 * write calls use fixed annotation paths.
 */
package com.melnotia.simorgh.core.network.retrofit.api.myVehicles

import com.melnotia.simorgh.core.network.postModel.vehicle.PostCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseAllCompaniesDTO
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseCreateOrUpdateVehicle
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseMyVehicles
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderActivityTypeItem
import com.melnotia.simorgh.core.network.responseModel.myVehicles.ResponseVehicleLoaderDTO
import com.melnotia.simorgh.core.network.retrofit.ApiResult

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface NetworkMyVehiclesAPI {

    @GET
    suspend fun getMyVehicles(@Url url: String): ApiResult<ResponseMyVehicles>

    @GET
    suspend fun getVehicleLoaderActivityType(@Url url: String): ApiResult<List<ResponseVehicleLoaderActivityTypeItem>>

    @POST(VehiclesEndPoint.API_POST_CREATE_OR_UPDATE_VEHICLE)
    suspend fun postCreateOrUpdateVehicle(@Body model: PostCreateOrUpdateVehicle): ApiResult<ResponseCreateOrUpdateVehicle>

    /**
     * API_DELETE_VEHICLE ends with a slash, so the path becomes
     * inspection/api/vehicle/remove/{vehicleId}, and vehicleId is URL-encoded into that last
     * segment.
     */
    @DELETE(VehiclesEndPoint.API_DELETE_VEHICLE + "{vehicleId}")
    suspend fun deleteVehicle(@Path("vehicleId") vehicleId: String): ApiResult<Unit>

    @GET
    suspend fun getAllCompaniesDTO(@Url url: String): ApiResult<ResponseAllCompaniesDTO>

    @GET
    suspend fun getVehicleLoaderDTO(@Url url: String): ApiResult<ResponseVehicleLoaderDTO>

}
