/*
 * Loads archived technical inspections one page at a time for the Paging library. It turns a
 * 1-based page key into an offset request built from the search text, status filters and sort
 * order. Each load sends that request through the helper and raises an unsuccessful response as an
 * HttpException. It then maps the body into entity items and picks the next key from the server's
 * count or, when there is none, from whether a full page came back. IO and HTTP failures are
 * returned as LoadResult.Error rather than thrown.
 */
package com.melnotia.simorgh.core.network.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.network.mapModel.MyTechnicalInspectionValueItem
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.DriverInspectionAPIEndPoints
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelper
import java.io.IOException
import retrofit2.HttpException

class ArchivedTechnicalInspectionPagingSource(
    private val networkDriverInspectionHelper: NetworkDriverInspectionHelper,
    val searchInput: String,
    val statusFilterList: List<Int>,
    val sortState: SortEnum
) : PagingSource<Int, MyTechnicalInspectionValueItemEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyTechnicalInspectionValueItemEntity> {
        // The first load has no key, so it starts at page 1; keys are 1-based.
        val pageNumber = params.key ?: 1
        // This stays fixed at 5 and ignores params.loadSize, so it must match the PagingConfig
        // page size in DriverInspectionRepository.
        val pageSize = 5
        return try {
            // The skip is (page - 1) * size, so page 3 skips 10 items.
            val dto = DriverInspectionAPIEndPoints.getArchivedDriverInspectionDto(
                searchInput, statusFilterList, sortState, pageSize, (pageNumber - 1) * pageSize
            )
            val pagedResult = networkDriverInspectionHelper.getArchivedTechnicalInspection(dto)
            // Thrown here so that the catch below turns it into LoadResult.Error.
            if (!pagedResult.isSuccessful) throw HttpException(pagedResult)
            // A null body or value gives an empty list, which ends paging at this page.
            val data = pagedResult.body()?.value?.let { MyTechnicalInspectionValueItem(it) } ?: emptyList()
            val count = pagedResult.body()?.odataCount
            // Prefer the server's total count; otherwise assume more pages while a full page came back
            val nextKey = if (count != null) {
                // With count 12, page 2 checks 10 < 12 and gives key 3; page 3 checks 15 < 12 and
                // gives null.
                if (data.isNotEmpty() && pageSize * pageNumber < count) pageNumber + 1 else null
            } else {
                if (data.isNotEmpty() && data.size >= pageSize) pageNumber + 1 else null
            }
            // Page 1 has no previous key, so paging never goes below 1.
            LoadResult.Page(data, if (pageNumber == 1) null else pageNumber - 1, nextKey)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MyTechnicalInspectionValueItemEntity>): Int? {
        // Reloads the page around the anchor: prevKey + 1 or nextKey - 1 both give that page's own
        // key.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
