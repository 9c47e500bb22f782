package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.paging.PagingSource
import com.melnotia.simorgh.StubGraph
import com.melnotia.simorgh.core.data.MyTechnicalInspectionValueItemEntity
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.network.repository.ArchivedTechnicalInspectionPagingSource
import com.melnotia.simorgh.core.network.retrofit.ApiServiceModule
import com.melnotia.simorgh.core.network.retrofit.NetworkModule
import com.melnotia.simorgh.core.network.retrofit.api.driverInspection.NetworkDriverInspectionHelperImpl
import com.melnotia.simorgh.core.network.retrofit.interceptor.HeaderTokenInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The archived list's paging rule: pages of 5 from the stub, the server's count ends the list. */
@RunWith(RobolectricTestRunner::class)
class ArchivedPagingSourceTest {

    private lateinit var graph: StubGraph
    private val helper by lazy {
        val client = OkHttpClient.Builder().addInterceptor(HeaderTokenInterceptor(graph.tokens)).build()
        val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideMoshiConverter(NetworkModule.provideMoshi()))
        NetworkDriverInspectionHelperImpl(ApiServiceModule.provideNetworkTechnicalInspectionAPI(retrofit))
    }

    private fun load(page: Int?, statuses: List<Int> = emptyList()) = runBlocking {
        ArchivedTechnicalInspectionPagingSource(helper, "", statuses, SortEnum.Descending)
            .load(PagingSource.LoadParams.Refresh(page, 20, false))
    }

    @Before
    fun archiveTwelve() {
        graph = StubGraph()
        graph.smsLogin()
        repeat(12) { graph.createInspection("1234567", 1) }
        graph.createInspection("2345678", 1) // stays in progress, so never archived
        graph.stub.inspections.take(12).forEachIndexed { i, it -> it.statusCode = if (i < 10) 4 else 7 }
    }

    @After
    fun stop() = graph.shutdown()

    @Test
    fun pagesOfFiveUntilTheServerCountIsReached() {
        val pages = (1..3).map { load(it) as PagingSource.LoadResult.Page<Int, MyTechnicalInspectionValueItemEntity> }
        assertEquals(listOf(5, 5, 2), pages.map { it.data.size })
        assertEquals(listOf(null, 1, 2), pages.map { it.prevKey })
        assertEquals(listOf(2, 3, null), pages.map { it.nextKey })
        assertEquals(graph.stub.inspections.take(12).map { it.id }.toSet(), pages.flatMap { p -> p.data.map { it.id } }.toSet())
        // No key is the first page; a filtered count of exactly two full pages ends on the second.
        assertEquals(null, (load(null) as PagingSource.LoadResult.Page).prevKey)
        assertEquals(null, (load(2, listOf(4)) as PagingSource.LoadResult.Page).nextKey)
        val none = load(1, listOf(6)) as PagingSource.LoadResult.Page
        assertTrue(none.data.isEmpty())
        assertEquals(null, none.nextKey)
    }

    @Test
    fun aRefusedRequestGivesAnErrorPageNotAnEmptyLastOne() {
        runBlocking { graph.tokens.clearAccessToken() }
        assertTrue(load(1) is PagingSource.LoadResult.Error)
    }

    @Test
    fun anUnreachableServerGivesAnErrorPage() {
        graph.stub.shutdown()
        assertTrue(load(1) is PagingSource.LoadResult.Error)
    }
}
