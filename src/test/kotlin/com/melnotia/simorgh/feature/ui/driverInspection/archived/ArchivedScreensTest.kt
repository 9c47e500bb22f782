package com.melnotia.simorgh.feature.ui.driverInspection.archived

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.feature.ui.driverInspection.InspectionSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R as FeatureR

/**
 * The archived tab against the stub: seven archived inspections 100001..100007 (created a day apart,
 * the first two cancelled, the rest sent; vehicles' smart cards taking turns) and one in progress.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class ArchivedScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val driver = AppDriver(compose)
    private val setup = InspectionSetup(driver, compose)
    private val stub get() = driver.stub

    private fun text(id: Int) = setup.text(id)
    private fun number(n: Int) = text(FeatureR.string.my_current_technical_inspection_list_inspection_number) + "10000$n"
    private fun shown(n: Int) = compose.onAllNodes(hasText(number(n))).fetchSemanticsNodes().isNotEmpty()
    private val anyNumber get() = hasText(number(0).dropLast(1), substring = true)
    /** The first inspection number the list shows. */
    private fun top() = compose.onAllNodes(anyNumber).fetchSemanticsNodes()
        .first().config[SemanticsProperties.Text][0].text.takeLast(1).toInt()
    private fun chip(status: Int) {
        val label = hasText(stub.enumInfos.first { it.enumName == "DriverInspectionStatus" && it.numeralValue == status }.display) and
            SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))).performScrollToNode(label)
        compose.onNode(label).performClick()
    }
    private val unlabelled = SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)

    @Before
    fun archiveSeven() {
        setup.login()
        val cards = listOf("1234567", "2345678", "3456789")
        repeat(7) { setup.createInspection(cards[it % 3]) }
        setup.createInspection()
        stub.inspections.take(7).forEachIndexed { i, it ->
            stub.inspections[i] = it.copy(createdTime = "2024-01-0${i + 1}T08:00:00Z", statusCode = if (i < 2) 7 else 4)
        }
        driver.launch()
        driver.waitForText(stub.inspections.last().inspectionNumber)
        compose.onAllNodes(hasText(text(CoreR.string.bottom_nav_title_technical_inspection_archived)))[0].performClick()
        setup.waitFor { shown(7) }
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun newestFirstInPagesOfFiveAndTheSortFlips() {
        assertEquals(7, top())
        // The first row comes with the second page.
        val list = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(anyNumber))
        setup.waitFor { runCatching { list.performScrollToNode(hasText(number(1))) }.isSuccess }
        assertEquals(false, shown(8))
        compose.onNode(hasClickAction() and unlabelled and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)).performClick()
        // The list comes back at its top, unless the refresh came and went between two frames and it kept its place.
        setup.waitFor { runCatching { list.performScrollToIndex(0) }.isSuccess && shown(1) && top() == 1 }
    }

    @Test
    fun statusFilterAndSearchNarrowTheListDownToEmpty() {
        chip(7)
        setup.waitFor { !shown(7) && shown(1) && shown(2) }
        chip(7)
        setup.waitFor { shown(7) }
        compose.onAllNodes(hasClickAction() and unlabelled and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[0].performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("3456789")
        setup.waitFor { !shown(7) && shown(6) && shown(3) }
        compose.onNode(hasSetTextAction()).performTextReplacement("0000000")
        driver.waitForText(text(CoreR.string.list_is_empty))
    }

    @Test
    fun detailsShowTheInspectionAndItsAnsweredCheckList() {
        val sent = stub.inspections[6].apply { trackingCode = "1234509876"; sentToSabafDateTime = "2024-01-07T09:00:00Z" }
        stub.checklistItems.filter { it.inspectionId == sent.id }.forEach { it.driverIsHealthy = it.question.code != 4 }
        stub.checklistItems.first { it.inspectionId == sent.id && it.question.code == 4 }.driverDescription = "Pedal travels too far"
        compose.onAllNodes(hasText(text(CoreR.string.button_just_show)))[0].performClick()
        driver.waitForText("Pedal travels too far")
        compose.onNodeWithText("Service brake").assertExists()
        compose.onNodeWithText(text(FeatureR.string.my_current_technical_inspection_check_list_details_is_not_healthy)).assertExists()
        compose.onAllNodes(hasClickAction() and unlabelled and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))[0].performClick()
        driver.waitForText("1234509876")
    }
}
