/*
 * Declares the driver inspection HTTP calls that Retrofit turns into requests. A @GET without a
 * path sends its @Url argument as the whole relative request. The other methods either put an id
 * after a fixed path from DriverInspectionAPIEndPoints or send a JSON body. Every method suspends,
 * and all except getArchivedTechnicalInspection return ApiResult, which
 * ApiResultCallAdapterFactory builds from the Call that Retrofit creates for each method.
 */
package com.melnotia.simorgh.core.network.retrofit.api.driverInspection

import com.melnotia.simorgh.core.network.postModel.technicalInspection.AnswersItem
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCheckListImageCreate
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCreateDriverInspection
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PutSendToSabaf
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseAnswerCheckList
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCheckListInquiryImageList
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseCreateDriverInspection
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseDeleteImageCreate
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMissingItemsItem
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspection
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseMyTechnicalInspectionChecklist
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseTechnicalInspectionUploadImage
import com.melnotia.simorgh.core.network.responseModel.driverInspection.ResponseUploadImageCreate
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The url parameters are whole relative OData requests built with DriverInspectionAPIEndPoints;
 * the other calls take their path from the annotation.
 */
interface NetworkDriverInspectionAPI {

    /**
     * The url comes from getMyCurrentDriverInspectionDto for all in-progress inspections, or from
     * getMyCurrentDriverInspectionDtoById for one.
     */
    @GET
    suspend fun getMyCurrentTechnicalInspection(@Url url: String): ApiResult<ResponseMyTechnicalInspection>

    /**
     * The url comes from getMyDriverInspectionChecklistDto, or from
     * getMyDriverInspectionChecklistDtoDetails to narrow it to one item.
     */
    @GET
    suspend fun getMyTechnicalInspectionChecklistDto(@Url url: String): ApiResult<ResponseMyTechnicalInspectionChecklist>

    /**
     * The url comes from getDriverInquiryCheckListImageDto for one checklist item.
     */
    @GET
    suspend fun getChecklistDriverInquiryImageList(@Url url: String): ApiResult<ResponseCheckListInquiryImageList>

    @GET("${DriverInspectionAPIEndPoints.API_GET_CHECKLIST_MANAGER_IMAGE_FILE}{fileId}")
    suspend fun getTechnicalInspectionChecklistManagerImageFile(@Path("fileId") fileId: String): ApiResult<ResponseBody>

    /**
     * Takes a relative request url and decodes the reply into the same list type as
     * getChecklistDriverInquiryImageList.
     */
    @GET
    suspend fun getTechnicalInspectionChecklistInquiryImageList(@Url url: String): ApiResult<ResponseCheckListInquiryImageList>

    /**
     * Same download pattern as the manager image, against the inquiry image path.
     */
    @GET("${DriverInspectionAPIEndPoints.API_GET_CHECKLIST_INQUIRY_IMAGE_FILE}{fileId}")
    suspend fun getTechnicalInspectionChecklistInquiryImageFile(@Path("fileId") fileId: String): ApiResult<ResponseBody>

    /**
     * Sends a PUT with no request body; the inspection id is the last path segment.
     */
    @PUT("${DriverInspectionAPIEndPoints.API_PUT_REJECT_BY_TECHNICAL_MANAGER}{id}")
    suspend fun rejectByTechnicalManager(@Path("id") id: String): ApiResult<Unit>

    /**
     * The whole list goes out as one JSON array in a single PUT.
     */
    @PUT(DriverInspectionAPIEndPoints.API_PUT_CHECKLIST_ANSWER)
    suspend fun driverInspectionAnswer(@Body model: List<AnswersItem>): ApiResult<ResponseAnswerCheckList>

    @Multipart
    @POST(DriverInspectionAPIEndPoints.API_POST_UPLOAD_CHECKLIST_IMAGE)
    suspend fun postUploadTechnicalInspectionImage(@Part requestBody: MultipartBody.Part): ApiResult<ResponseTechnicalInspectionUploadImage>

    @POST(DriverInspectionAPIEndPoints.API_POST_CREATE_CHECKLIST_IMAGE)
    suspend fun postCreateCheckListImage(@Body model: PostCheckListImageCreate): ApiResult<ResponseUploadImageCreate>

    /**
     * The image id is the last path segment of the DELETE.
     */
    @DELETE("${DriverInspectionAPIEndPoints.API_DELETE_CHECKLIST_IMAGE}{id}")
    suspend fun deleteCheckListImage(@Path("id") id: String): ApiResult<ResponseDeleteImageCreate>

    /**
     * Unit ignores the reply body, so the caller learns only success or failure through ApiResult.
     */
    @PUT(DriverInspectionAPIEndPoints.API_PUT_FINALIZE_AND_SEND_TO_SABAF)
    suspend fun finalizeAndSenToSabaf(@Body model: PutSendToSabaf): ApiResult<Unit>

    /**
     * Returns retrofit2.Response rather than ApiResult, for the paging source.
     */
    @GET
    suspend fun getArchivedTechnicalInspection(@Url url: String): Response<ResponseMyTechnicalInspection>

    /**
     * The url comes from getArchivedDriverInspectionDtoById, which builds the same query as the
     * current-inspection lookup by id.
     */
    @GET
    suspend fun getArchivedTechnicalInspectionDetails(@Url url: String): ApiResult<ResponseMyTechnicalInspection>

    /**
     * The url comes from getArchivedTechnicalInspectionChecklistDto, which is the same query as
     * getMyDriverInspectionChecklistDto.
     */
    @GET
    suspend fun getArchivedTechnicalInspectionChecklist(@Url url: String): ApiResult<ResponseMyTechnicalInspectionChecklist>

    /**
     * Expects a top-level JSON array for the inspection id in the path.
     */
    @GET("${DriverInspectionAPIEndPoints.API_GET_MISSING_ITEMS}{id}")
    suspend fun getMissingItems(@Path("id") id: String): ApiResult<List<ResponseMissingItemsItem>>

    /**
     * Posts the new inspection as a JSON body.
     */
    @POST(DriverInspectionAPIEndPoints.API_POST_CREATE_DRIVER_INSPECTION)
    suspend fun postCreateDriverInspection(@Body model: PostCreateDriverInspection): ApiResult<ResponseCreateDriverInspection>
}
