/*
 * Lists the same driver inspection calls as NetworkDriverInspectionAPI, with matching names,
 * parameters and result types but no Retrofit annotations. An implementation can therefore forward
 * each call unchanged. The url calls expect a relative request from DriverInspectionAPIEndPoints,
 * and the others take a bare id or a body model.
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

/**
 * Callers depend on this interface instead of the Retrofit service. The url parameters are whole
 * request paths built with DriverInspectionAPIEndPoints, not ids.
 */
interface NetworkDriverInspectionHelper {

    /**
     * Pass getMyCurrentDriverInspectionDto() for every in-progress inspection, or
     * getMyCurrentDriverInspectionDtoById(id) for one.
     */
    suspend fun getMyCurrentTechnicalInspection(url: String): ApiResult<ResponseMyTechnicalInspection>

    suspend fun getMyTechnicalInspectionChecklistDto(url: String): ApiResult<ResponseMyTechnicalInspectionChecklist>

    suspend fun getChecklistDriverInquiryImageList(url: String): ApiResult<ResponseCheckListInquiryImageList>

    /**
     * fileId is appended to the manager image download path; the result holds the raw image bytes.
     */
    suspend fun getTechnicalInspectionChecklistManagerImageFile(fileId: String): ApiResult<ResponseBody>

    suspend fun getTechnicalInspectionChecklistInquiryImageList(url: String): ApiResult<ResponseCheckListInquiryImageList>

    suspend fun getTechnicalInspectionChecklistInquiryImageFile(fileId: String): ApiResult<ResponseBody>

    /**
     * The id becomes the path segment of a PUT with no body.
     */
    suspend fun rejectByTechnicalManager(id: String): ApiResult<Unit>

    suspend fun driverInspectionAnswer(model: List<AnswersItem>): ApiResult<ResponseAnswerCheckList>

    /**
     * The part must already carry its form-data name and file, because the service adds none.
     */
    suspend fun postUploadTechnicalInspectionImage(requestBody: MultipartBody.Part): ApiResult<ResponseTechnicalInspectionUploadImage>

    suspend fun postCreateCheckListImage(model: PostCheckListImageCreate): ApiResult<ResponseUploadImageCreate>

    suspend fun deleteCheckListImage(id: String): ApiResult<ResponseDeleteImageCreate>

    /**
     * The location fields of the model stay null when no position is known.
     */
    suspend fun finalizeAndSenToSabaf(model: PutSendToSabaf): ApiResult<Unit>

    /**
     * Returns a raw Response for the paging source, which checks isSuccessful and reads the body
     * itself. The url from getArchivedDriverInspectionDto sets the page through top and skip.
     */
    suspend fun getArchivedTechnicalInspection(url: String): Response<ResponseMyTechnicalInspection>

    suspend fun getArchivedTechnicalInspectionDetails(url: String): ApiResult<ResponseMyTechnicalInspection>

    /**
     * Expects the url from getArchivedTechnicalInspectionChecklistDto.
     */
    suspend fun getArchivedTechnicalInspectionChecklist(url: String): ApiResult<ResponseMyTechnicalInspectionChecklist>

    /**
     * Yields the list of missing items for the inspection with the given id.
     */
    suspend fun getMissingItems(id: String): ApiResult<List<ResponseMissingItemsItem>>

    suspend fun postCreateDriverInspection(model: PostCreateDriverInspection): ApiResult<ResponseCreateDriverInspection>
}
