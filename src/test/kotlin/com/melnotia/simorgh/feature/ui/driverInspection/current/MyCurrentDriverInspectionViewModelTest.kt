package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.StubGraph
import com.melnotia.simorgh.awaitMain
import com.melnotia.simorgh.core.data.enums.SortEnum
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The current-inspections list: load from the stub, then search, status filter and sort on the device. */
@RunWith(RobolectricTestRunner::class)
class MyCurrentDriverInspectionViewModelTest {

    private lateinit var graph: StubGraph
    private lateinit var viewModel: MyCurrentDriverInspectionViewModel

    /** Numbers shown, in list order. */
    private fun shown() = (viewModel.technicalInspectionState.value as ApiResult.Success).data.map { it.inspectionNumber }

    @Before
    fun loadThreeCurrentInspections() {
        graph = StubGraph()
        graph.smsLogin()
        // 100001 freight (card 1234567), 100002 passenger with Alborz (card 2345678), 100003 freight (card 3456789),
        // created on days 3, 1 and 2, so the time order differs from the number order.
        listOf(Triple("1234567", 1, 0), Triple("2345678", 2, 1), Triple("3456789", 1, 0)).forEach { (card, type, company) ->
            graph.createInspection(card, type, company)
        }
        graph.stub.inspections.replaceAll { it.copy(createdTime = "2024-05-0${listOf(3, 1, 2)[it.inspectionNumber.toInt() - 100001]}T08:00:00Z") }
        // A fourth one turned down by the technical manager is no longer current.
        val rejected = graph.createInspection("1234567", 1)
        runBlocking { graph.driverInspection.rejectByTechnicalManager(rejected) }
        viewModel = MyCurrentDriverInspectionViewModel(graph.global, graph.driverInspection, graph.profile, graph.errorHandler)
        viewModel.getMyDriverInspection()
        awaitMain { viewModel.technicalInspectionState.value as? ApiResult.Success }
    }

    @After
    fun stop() = graph.shutdown()

    @Test
    fun currentInspectionsStartNewestFirstAndSortFlips() {
        assertEquals(listOf("100001", "100003", "100002"), shown())
        viewModel.changeSortListState(SortEnum.Ascending)
        assertEquals(listOf("100002", "100003", "100001"), shown())
        viewModel.changeSortListState(SortEnum.Descending)
        assertEquals(listOf("100001", "100003", "100002"), shown())
    }

    @Test
    fun searchMatchesAnyShownFieldWithPersianDigitsConverted() {
        viewModel.filterListBySearchInput("۳۴۵۶۷۸۹") // smart card 3456789 in Persian digits
        assertEquals(listOf("100003"), shown())
        viewModel.filterListBySearchInput("۱۰۰۰۰۲") // inspection number
        assertEquals(listOf("100002"), shown())
        viewModel.filterListBySearchInput("ALBORZ") // company name, case ignored
        assertEquals(listOf("100002"), shown())
        viewModel.filterListBySearchInput("Flatbed") // loader name
        assertEquals(listOf("100001", "100003"), shown())
        viewModel.filterListBySearchInput("nothing like this")
        assertEquals(emptyList<String>(), shown())
        viewModel.clearSearchFilter()
        assertEquals(3, shown().size)
    }

    @Test
    fun statusFilterTogglesEachStatusAndCombinesWithSearch() {
        viewModel.changeInspectionStatus(2) // only "ready to send": no current one is
        assertEquals(emptyList<String>(), shown())
        viewModel.changeInspectionStatus(1) // in progress or ready to send
        assertEquals(3, shown().size)
        viewModel.changeInspectionStatus(2) // toggled off again: in progress only
        assertEquals(listOf(1), viewModel.statusFilterList.value)
        viewModel.filterListBySearchInput("Coach")
        assertEquals(listOf("100002"), shown())
        viewModel.changeInspectionStatus(1) // empty filter keeps every status
        assertEquals(emptyList<Int>(), viewModel.statusFilterList.value)
        assertEquals(listOf("100002"), shown())
    }
}
