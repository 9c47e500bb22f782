/*
 * Gives callers one injected entry point to the driver-inspection network calls. Most methods are
 * suspend pass-throughs to NetworkDriverInspectionHelper that return its result unchanged, with
 * URLs, ids and models forwarded as given. Some methods have different names from the helper calls
 * behind them. The archived list is the one exception. It builds a Pager whose factory creates a
 * paging source holding the given filters, so the caller must request a new flow to use different
 * filters.
 */
package com.melnotia.simorgh.core.network.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.network.postModel.technicalInspection.AnswersItem
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCheckListImageCreate
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PostCreateDriverInspection
import com.melnotia.simorgh.core.network.postModel.technicalInspection.PutSendToSabaf
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

class DriverInspectionRepository @Inject constructor(
    private val networkDriverInspectionHelper: NetworkDriverInspectionHelper
) {
    suspend fun getMyCurrentTechnicalInspection(url: String) =
        networkDriverInspectionHelper.getMyCurrentTechnicalInspection(url)

    suspend fun getMyTechnicalInspectionChecklistDto(url: String) =
        networkDriverInspectionHelper.getMyTechnicalInspectionChecklistDto(url)

    suspend fun getChecklistDriverInquiryImageList(url: String) =
        networkDriverInspectionHelper.getChecklistDriverInquiryImageList(url)

    suspend fun getChecklistManagerImageFile(fileId: String) =
        networkDriverInspectionHelper.getTechnicalInspectionChecklistManagerImageFile(fileId)

    suspend fun getChecklistInquiryImageList(url: String) =
        networkDriverInspectionHelper.getTechnicalInspectionChecklistInquiryImageList(url)

    suspend fun getChecklistInquiryImageFile(fileId: String) =
        networkDriverInspectionHelper.getTechnicalInspectionChecklistInquiryImageFile(fileId)

    suspend fun rejectByTechnicalManager(id: String) =
        networkDriverInspectionHelper.rejectByTechnicalManager(id)

    suspend fun driverInspectionAnswer(model: List<AnswersItem>) =
        networkDriverInspectionHelper.driverInspectionAnswer(model)

    suspend fun postUploadTechnicalInspectionImage(requestBody: MultipartBody.Part) =
        networkDriverInspectionHelper.postUploadTechnicalInspectionImage(requestBody)

    suspend fun postCreateCheckListImage(model: PostCheckListImageCreate) =
        networkDriverInspectionHelper.postCreateCheckListImage(model)

    suspend fun deleteCheckListImage(id: String) =
        networkDriverInspectionHelper.deleteCheckListImage(id)

    suspend fun finalizeAndSenToSabaf(model: PutSendToSabaf) =
        networkDriverInspectionHelper.finalizeAndSenToSabaf(model)

    suspend fun getArchivedTechnicalInspectionDetails(url: String) =
        networkDriverInspectionHelper.getArchivedTechnicalInspectionDetails(url)

    /**
     * Returns a cold flow; each collector drives its own Pager over the helper.
     */
    fun getArchivedTechnicalInspection(
        statusFilterList: List<Int>,
        searchInput: String,
        sortState: SortEnum
    ): Flow<PagingData<MyTechnicalInspectionValueItemEntity>> {
        // Page size 5 matches the fixed size in the paging source; with placeholders off, the list
        // grows only as pages arrive.
        return Pager(
            PagingConfig(
                pageSize = 5,
                enablePlaceholders = false
            )
        ) {
            // Called again on every invalidation, and each time it gives a new source with the
            // same captured filters. The source takes searchInput before statusFilterList, which
            // is the reverse of this method's parameter order.
            ArchivedTechnicalInspectionPagingSource(
                networkDriverInspectionHelper,
                searchInput,
                statusFilterList,
                sortState
            )
        }.flow
    }

    suspend fun getArchivedTechnicalInspectionChecklistDto(url: String) =
        networkDriverInspectionHelper.getArchivedTechnicalInspectionChecklist(url)

    /**
     * Forwards the id unchanged to the helper's missing-items call.
     */
    suspend fun getMissingItems(id: String) = networkDriverInspectionHelper.getMissingItems(id)
    suspend fun postCreateDriverInspection(model: PostCreateDriverInspection) =
        networkDriverInspectionHelper.postCreateDriverInspection(model)
}
