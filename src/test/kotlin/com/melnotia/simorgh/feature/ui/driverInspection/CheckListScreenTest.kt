/*
 * Exercises the checklist of a freshly created inspection through InspectionSetup. Before each
 * test it logs in, creates an inspection on the stub, keeps that inspection's checklist items and
 * opens the checklist screen, in that order. Tests act through Compose semantics, then wait until
 * the stub's own records (answers, images, deletions) and the screen both reflect the action. The
 * kept items are the stub's objects, so polling their fields sees what the server stored.
 */
package com.melnotia.simorgh.feature.ui.driverInspection

import android.Manifest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.melnotia.simorgh.AppDriver
import com.melnotia.simorgh.stub.ChecklistItem
import com.melnotia.simorgh.stub.ShadowImageCapture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.melnotia.simorgh.drivers.core.R as CoreR
import com.melnotia.simorgh.drivers.feature.R as FeatureR

/**
 * The checklist of a created freight inspection, opened from the current list: answers and their
 * filters, the quick answer, and an item's photos taken with the framed camera, listed, shown full
 * screen from the list and deleted.
 * The camera answers through ShadowImageCapture (CameraX finds no camera under Robolectric).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp", shadows = [ShadowImageCapture::class], instrumentedPackages = ["androidx.camera.core"])
class CheckListScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val driver = AppDriver(compose)
    private val setup = InspectionSetup(driver, compose)
    /**
     * Filtered from the stub's list, so the references are the stub's own items and change as it
     * handles answers.
     */
    private lateinit var items: List<ChecklistItem>

    private fun text(id: Int) = setup.text(id)
    private fun waitFor(condition: () -> Boolean) = setup.waitFor(condition)
    /**
     * Looks an item up by its question code; first throws if none matches.
     */
    private fun item(code: Int) = items.first { it.question.code == code }
    /**
     * Row indexes the radio buttons with that label, one per item in list order.
     */
    private fun answer(label: Int, row: Int) =
        compose.onAllNodes(hasText(text(label)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton))[row].performClick()
    /**
     * Scrolls the first scrollable container to the label, then clicks the first node with that
     * text.
     */
    private fun filter(label: Int) {
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text(label)))
        compose.onAllNodes(hasText(text(label)))[0].performClick()
    }

    @Before
    fun openCheckList() {
        setup.login()
        val inspection = setup.createInspection()
        items = driver.stub.checklistItems.filter { it.inspectionId == inspection.id }
        setup.openCheckList(inspection)
    }

    @After
    fun stop() = driver.stop()

    @Test
    fun answersAreSavedFilteredAndQuicklyAnsweredAllHealthy() {
        // Rows 0 and 2 get opposite answers; the wait below ties them to the items with codes 1
        // and 3.
        answer(FeatureR.string.my_current_technical_inspection_check_list_details_is_healthy, 0)
        answer(FeatureR.string.my_current_technical_inspection_check_list_details_is_not_healthy, 2)
        waitFor { item(1).driverIsHealthy == true && item(3).driverIsHealthy == false }

        // Under the not-healthy filter, Tyres must leave the list while Brakes stays.
        filter(FeatureR.string.my_current_inspection_check_list_filter_not_healthy)
        waitFor { compose.onAllNodes(hasText("Tyres")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Brakes").assertExists()

        filter(FeatureR.string.my_current_inspection_check_list_filter_all)
        compose.onNodeWithText(text(FeatureR.string.quick_answer_button)).performClick()
        driver.waitForText(text(FeatureR.string.quick_answer_description))
        // Confirming the quick answer must mark every item healthy, and the dialog must then
        // close.
        compose.onNodeWithText(text(CoreR.string.button_yes)).performClick()
        waitFor { items.all { it.driverIsHealthy == true } }
        waitFor { compose.onAllNodes(hasText(text(FeatureR.string.quick_answer_description))).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aCameraPhotoIsUploadedListedShownFullScreenAndDeleted() {
        // Granted up front so the camera opens without a permission prompt.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        // Index 0 opens image management for the first item, the one the photo is expected on.
        compose.onAllNodes(hasText(text(FeatureR.string.my_current_inspection_check_list_image_management)))[0].performClick()
        driver.waitForText(text(FeatureR.string.my_current_technical_inspection_image_management_camera_button))
        compose.onNodeWithText(text(FeatureR.string.my_current_technical_inspection_image_management_camera_button)).performClick()
        // The shutter: the camera dialog's one button without a label.
        val shutter = hasAnyAncestor(isDialog()) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        waitFor { compose.onAllNodes(shutter).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(shutter)[0].performClick()

        // ShadowImageCapture supplies the picture; the wait ends when the stub stores an image for
        // item 1.
        waitFor { driver.stub.images.any { it.checklistId == item(1).id } }
        val image = driver.stub.images.single()
        val file = driver.stub.files.single { it.fileName == image.fileName }
        assertEquals("image/jpeg", file.contentType)
        // The uploaded JPEG must be non-empty and at most 1 MiB.
        assertTrue(file.bytes.size in 1..1_048_576)
        // The trailing space keeps a count such as 10 from matching 1.
        driver.waitForText("${text(FeatureR.string.my_current_inspection_check_list_image_available)} 1 ")

        // Closed with the sheet's close icon, the photo's thumbnail in the list opens it full screen.
        val unlabelled = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        // The first unlabelled clickable node in the dialog is the sheet's close icon.
        compose.onAllNodes(unlabelled and hasAnyAncestor(isDialog()))[0].performClick()
        waitFor { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        // A node under a list with scroll-to-index, the thumbnail, opens the full-screen viewer.
        compose.onAllNodes(unlabelled and hasAnyAncestor(hasScrollToIndexAction()))[0].performClick()
        // The viewer shows as an image with an empty content description inside a dialog.
        waitFor { compose.onAllNodes(hasContentDescription("") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        // Closes the viewer, then waits for every dialog to be gone.
        compose.onAllNodes(unlabelled and hasAnyAncestor(isDialog()))[0].performClick()
        waitFor { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }

        compose.onAllNodes(hasText(text(FeatureR.string.my_current_inspection_check_list_image_management)))[0].performClick()
        driver.waitForText(text(CoreR.string.button_delete_image))
        compose.onNodeWithText(text(CoreR.string.button_delete_image)).performClick()
        // Polls the stub's own image record until it is marked deleted.
        waitFor { image.isDeleted }
        // The count on the item returns to zero, and the delete button leaves with the sheet.
        driver.waitForText("${text(FeatureR.string.my_current_inspection_check_list_image_available)} 0 ")
        waitFor { compose.onAllNodes(hasText(text(CoreR.string.button_delete_image))).fetchSemanticsNodes().isEmpty() }
    }
}
