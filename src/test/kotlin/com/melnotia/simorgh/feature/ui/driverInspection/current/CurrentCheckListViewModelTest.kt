package com.melnotia.simorgh.feature.ui.driverInspection.current

import com.melnotia.simorgh.StubGraph
import com.melnotia.simorgh.awaitMain
import com.melnotia.simorgh.core.data.enums.FilterCheckList
import com.melnotia.simorgh.core.model.RadioButtonState
import com.melnotia.simorgh.core.network.postModel.technicalInspection.AnswersItem
import com.melnotia.simorgh.core.network.retrofit.ApiResult
import com.melnotia.simorgh.stub.ChecklistQuestion
import com.melnotia.simorgh.stub.Image
import com.melnotia.simorgh.stub.StoredFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checklist of a freight inspection created on the stub: 1 Tyres, 2 Front view (each needs one photo),
 * 3 Brakes with children 4 Service brake and 5 Parking brake, 6 Safety kit (may stay unanswered).
 */
@RunWith(RobolectricTestRunner::class)
class CurrentCheckListViewModelTest {

    private lateinit var graph: StubGraph
    private lateinit var inspectionId: String
    private lateinit var viewModel: CurrentCheckListViewModel

    private fun idOf(code: Int) = viewModel.allCheckList.first { it.code == code }.id
    private fun codes(list: List<CheckListGeneratedOnLocal>) = list.map { it.code }

    /** The list the screen shows under [filter]. */
    private fun shownUnder(filter: FilterCheckList): List<Int?> {
        viewModel.updateFilterState(filter)
        viewModel.filterList()
        return awaitMain { codes(viewModel.filteredCheckList) }
    }

    private fun load() {
        viewModel.getMyTechnicalInspectionChecklist(inspectionId)
        awaitMain { viewModel.technicalInspectionChecklistState.value as? ApiResult.Success }
    }

    @Before
    fun openChecklist() {
        graph = StubGraph()
        graph.smsLogin()
        inspectionId = graph.createInspection("1234567", 1)
        viewModel = CurrentCheckListViewModel(graph.driverInspection, graph.errorHandler)
    }

    @After
    fun stop() = graph.shutdown()

    @Test
    fun childrenFollowTheirParentAndNumberingRestartsOnReload() {
        // A child whose code comes after later roots still sits under its parent.
        graph.stub.checklistQuestions += ChecklistQuestion(8, "Spare tyre", null, parentCode = 1)
        inspectionId = graph.createInspection("1234567", 1)
        load()
        val tree = viewModel.allCheckList
        assertEquals(listOf(1, 8, 2, 3, 4, 5, 6), codes(tree))
        assertEquals((1..7).toList(), tree.map { it.indexOfItem })
        assertEquals(listOf(false, true, false, false, true, true, false), tree.map { it.isChild })
        assertEquals(listOf(idOf(1), idOf(3), idOf(3)), tree.filter { it.isChild == true }.map { it.parentDriverInspectionChecklistId })
        assertEquals(setOf(7), tree.map { it.listCount }.toSet())
        load()
        assertEquals((1..7).toList(), viewModel.allCheckList.map { it.indexOfItem })
    }

    @Test
    fun answerFiltersSplitHealthyNotHealthyAndNullableUnanswered() {
        val tyres = graph.stub.checklistItems.first { it.inspectionId == inspectionId && it.question.code == 1 }.id
        runBlocking { graph.driverInspection.driverInspectionAnswer(listOf(AnswersItem(tyres, null, true))) }
        load()
        viewModel.isHealthyUpdate(idOf(4), RadioButtonState.IsNotHealthy)
        awaitMain { viewModel.allCheckList.firstOrNull { it.code == 4 && it.driverIsHealthy == false } }
        viewModel.getIsHealthyList()
        viewModel.getNotHealthyList()
        viewModel.getNullHealthyList()
        assertEquals(listOf(1), shownUnder(FilterCheckList.IS_HEALTHY))
        assertEquals(listOf(4), shownUnder(FilterCheckList.NOT_HEALTHY))
        assertEquals(listOf(1, 2, 3, 4, 5, 6), shownUnder(FilterCheckList.ALL))
        // Unanswered 2, 3 and 5 must still be answered; only the nullable Safety kit may stay empty.
        assertEquals(listOf(6), shownUnder(FilterCheckList.NULL_HEALTHY))
    }

    @Test
    fun imageRequiredFilterDropsItemsWithTheirPhotos() {
        val tyres = graph.stub.checklistItems.first { it.inspectionId == inspectionId && it.question.code == 1 }.id
        val driver = graph.stub.users.first { it.phoneNumber == "09120000000" }.id
        graph.stub.files += StoredFile("tyre.jpg", "image/jpeg", byteArrayOf(1), driver)
        graph.stub.images += Image("img-1", tyres, "tyre.jpg", null, null, null, "2024-05-01T08:00:00Z", driver)
        load()
        awaitMain { viewModel.allCheckList.first { it.code == 1 }.driverInquiryImageIdsList.takeIf { it.isNotEmpty() } }
        viewModel.getImageRequireList()
        // Tyres has its one photo; Front view still lacks its one; the rest need none.
        assertEquals(listOf(2), shownUnder(FilterCheckList.IMAGE_REQUIRE))
    }

    @Test
    fun answeringAnItemThatStillLacksItsPhotoStaysOnIt() {
        load()
        shownUnder(FilterCheckList.ALL)
        // Front view (2) has no photo yet, so the list does not move on from it...
        viewModel.isHealthyUpdate(idOf(2), RadioButtonState.IsHealthy)
        awaitMain { viewModel.allCheckList.firstOrNull { it.code == 2 && it.driverIsHealthy == true } }
        assertEquals(-1, viewModel.nextActiveItemIndex.value)
        // ...while Brakes (3) needs none, so the list moves on to the row after it.
        viewModel.isHealthyUpdate(idOf(3), RadioButtonState.IsHealthy)
        assertEquals(3, awaitMain { viewModel.nextActiveItemIndex.value.takeIf { it >= 0 } })
    }

    @Test
    fun missingItemsAreListedInCodeOrder() {
        // The stub lists missing items in its own order; here it is reversed.
        graph.stub.checklistItems.sortByDescending { it.question.code }
        val checkList = MyCurrentDriverInspectionCheckListViewModel(graph.driverInspection, graph.global, graph.errorHandler)
        checkList.updateDriverInspectionId(inspectionId)
        checkList.getMyCurrentDriverInspectionMissingItems()
        val missing = awaitMain { (checkList.driverInspectionMissingItems.value as? ApiResult.Success)?.data }
        assertEquals(listOf(1, 2, 3, 4, 5), missing.map { it.code })
    }
}
