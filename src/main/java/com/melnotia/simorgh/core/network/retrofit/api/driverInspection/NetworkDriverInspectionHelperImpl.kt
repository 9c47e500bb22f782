/*
 * Forwards each driver inspection request to the injected NetworkDriverInspectionAPI and hands
 * back its result unchanged, with no mapping, caching or retry in between. Callers that depend on
 * NetworkDriverInspectionHelper reach the API only through this class, so how a request is sent
 * and how a failure is reported depends wholly on NetworkDriverInspectionAPI. Many methods take a
 * url string that the caller has already built, and others take an id, a model or a multipart
 * part. The only state is the injected API reference, so calls do not depend on each other's
 * order.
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
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The javax.inject constructor lets the DI container supply the API. Because the property is a
 * public val, code holding this class can also call the API directly and skip the helper.
 */
class NetworkDriverInspectionHelperImpl @Inject constructor(
    val networkDriverInspectionApi: NetworkDriverInspectionAPI
) : NetworkDriverInspectionHelper {
    /**
     * The url is passed through as given, so any path parameters or query string must already be
     * in it.
     */
    override suspend fun getMyCurrentTechnicalInspection(url: String): ApiResult<ResponseMyTechnicalInspection> {
        return networkDriverInspectionApi.getMyCurrentTechnicalInspection(url)
    }
    override suspend fun getMyTechnicalInspectionChecklistDto(
        url: String
    ): ApiResult<ResponseMyTechnicalInspectionChecklist>  {
        return  networkDriverInspectionApi.getMyTechnicalInspectionChecklistDto(url)

    }
    override suspend fun getChecklistDriverInquiryImageList(url: String): ApiResult<ResponseCheckListInquiryImageList> {
        return  networkDriverInspectionApi.getChecklistDriverInquiryImageList(url)
    }


    /**
     * The ResponseBody holds the image bytes as a stream, so the caller reads it and then closes
     * it.
     */
    override suspend fun getTechnicalInspectionChecklistManagerImageFile(fileId: String): ApiResult<ResponseBody> {
        return  networkDriverInspectionApi.getTechnicalInspectionChecklistManagerImageFile(fileId)
    }

    override suspend fun getTechnicalInspectionChecklistInquiryImageList(url: String): ApiResult<ResponseCheckListInquiryImageList> {
        return networkDriverInspectionApi.getTechnicalInspectionChecklistInquiryImageList(url)
    }

    override suspend fun getTechnicalInspectionChecklistInquiryImageFile(fileId: String): ApiResult<ResponseBody> {
        return networkDriverInspectionApi.getTechnicalInspectionChecklistInquiryImageFile(fileId)
    }

    /**
     * The Unit type means the caller gets only the outcome of the call, with no response payload.
     */
    override suspend fun rejectByTechnicalManager(id:String): ApiResult<Unit> {
        return networkDriverInspectionApi.rejectByTechnicalManager(id)
    }

    /**
     * The whole list of answers goes out in one call, and an empty list is forwarded as it is.
     */
    override suspend fun driverInspectionAnswer(model:List<AnswersItem>): ApiResult<ResponseAnswerCheckList> {
        return networkDriverInspectionApi.driverInspectionAnswer(model)
    }
    /**
     * The part must already carry its form field name and file content. No size or type check
     * happens at this layer.
     */
    override suspend fun postUploadTechnicalInspectionImage(requestBody: MultipartBody.Part): ApiResult<ResponseTechnicalInspectionUploadImage> {
        return  networkDriverInspectionApi.postUploadTechnicalInspectionImage( requestBody)
    }
    override suspend fun postCreateCheckListImage(model: PostCheckListImageCreate): ApiResult<ResponseUploadImageCreate> {
        return  networkDriverInspectionApi.postCreateCheckListImage( model)
    }
    override suspend fun deleteCheckListImage(id: String): ApiResult<ResponseDeleteImageCreate> {
        return   networkDriverInspectionApi.deleteCheckListImage(id)
    }

    override suspend fun finalizeAndSenToSabaf(model: PutSendToSabaf): ApiResult<Unit> {
        return  networkDriverInspectionApi.finalizeAndSenToSabaf(model)
    }

    /**
     * Unlike the other methods, this returns a raw Retrofit Response. The caller therefore checks
     * isSuccessful and reads body() itself instead of handling an ApiResult.
     */
    override suspend fun getArchivedTechnicalInspection(url: String): Response<ResponseMyTechnicalInspection> {
        return networkDriverInspectionApi.getArchivedTechnicalInspection(url)
    }

    override suspend fun getArchivedTechnicalInspectionDetails(url: String): ApiResult<ResponseMyTechnicalInspection> {
        return networkDriverInspectionApi.getArchivedTechnicalInspectionDetails(url)
    }

    override suspend fun getArchivedTechnicalInspectionChecklist(url: String): ApiResult<ResponseMyTechnicalInspectionChecklist> {
        return networkDriverInspectionApi.getArchivedTechnicalInspectionChecklist(url)
    }

    /**
     * The result is a list, and an empty list reaches the caller unchanged as a valid answer.
     */
    override suspend fun getMissingItems(id: String): ApiResult<List<ResponseMissingItemsItem>> {
        return networkDriverInspectionApi.getMissingItems(id)
    }

    override suspend fun postCreateDriverInspection(model: PostCreateDriverInspection): ApiResult<ResponseCreateDriverInspection> {
        return networkDriverInspectionApi.postCreateDriverInspection(model)
    }
}
