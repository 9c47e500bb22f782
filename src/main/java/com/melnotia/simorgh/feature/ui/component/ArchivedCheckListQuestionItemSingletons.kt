/*
 * Holds composable lambdas that render ArchivedCheckListQuestionItem with fixed
 * ArchiveChecklistNode data, plus an image slot body for a Coil SubcomposeAsyncImage. Each sample
 * lambda builds its nodes inline on every composition, so there is no shared state and no call
 * order beyond running inside a composition. The first lambda stacks three nodes that differ in
 * defect, resolution and mandatory flags and in how many otherDefectValues they carry (one, two
 * and three). The second shows one node with an empty list. The third switches between a spinner
 * and the loaded image by observing the painter's state flow.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.MappedChecklistValueItem

/**
 * The three items sit in a Column padded by 16dp with Arrangement.spacedBy(0.dp), which adds no
 * gap between children. Any visible separation between the items must therefore come from
 * ArchivedCheckListQuestionItem itself, so changing its own padding changes the spacing here.
 */
internal val archivedCheckListQuestionItemsContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // First sample: a mandatory, defected and resolved question with defectLevel 2 and score
        // 5. Its single otherDefectValues entry repeats the currentValue fields and additionally
        // sets driverDescription, which currentValue leaves at its default. This makes it the only
        // sample that passes a driver description at all.
        ArchivedCheckListQuestionItem(
            ArchiveChecklistNode(
                currentValue = MappedChecklistValueItem(
                    isMandatory = true,
                    questionNumber = 26,
                    defectLevel = 2,
                    checklistTitle = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                    isDefected = true,
                    imageFrameType = ImageFrameType.VehicleFrontView,
                    checklistId = "test-1",
                    checklistDescription = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                    defectDescription = "test",
                    defectId = "test-1",
                    isResolved = true,
                    checkListScore = 5
                ),
                otherDefectValues = listOf(
                    MappedChecklistValueItem(
                        driverDescription = " توضیح راننده بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                        isMandatory = true,
                        questionNumber = 26,
                        defectLevel = 2,
                        checklistTitle = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                        isDefected = true,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        checklistId = "test-1",
                        checklistDescription = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                        defectDescription = "test",
                        defectId = "test-1",
                        isResolved = true,
                        checkListScore = 5
                    )
                )
            )
        )
        // Second sample: not defected, isResolved false and defectLevel 0, with an empty
        // checklistTitle string. Its otherDefectValues holds two entries identical to
        // currentValue, including the duplicate checklistId and defectId "test-2". The item
        // therefore receives a list longer than one whose entries cannot be told apart by id.
        ArchivedCheckListQuestionItem(
            ArchiveChecklistNode(
                currentValue = MappedChecklistValueItem(
                    isMandatory = true,
                    questionNumber = 13,
                    defectLevel = 0,
                    checklistTitle = "",
                    isDefected = false,
                    imageFrameType = ImageFrameType.VehicleFrontView,
                    checklistId = "test-2",
                    checklistDescription = "عدم نصب تجهیزات غیر ضروری که مانع دید راننده می\u200cشود",
                    defectDescription = "test",
                    defectId = "test-2",
                    isResolved = false,
                    checkListScore = 3
                ),
                otherDefectValues = listOf(
                    MappedChecklistValueItem(
                        isMandatory = true,
                        questionNumber = 13,
                        defectLevel = 0,
                        checklistTitle = "",
                        isDefected = false,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        checklistId = "test-2",
                        checklistDescription = "عدم نصب تجهیزات غیر ضروری که مانع دید راننده می\u200cشود",
                        defectDescription = "test",
                        defectId = "test-2",
                        isResolved = false,
                        checkListScore = 3
                    ),
                    MappedChecklistValueItem(
                        isMandatory = true,
                        questionNumber = 13,
                        defectLevel = 0,
                        checklistTitle = "",
                        isDefected = false,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        checklistId = "test-2",
                        checklistDescription = "عدم نصب تجهیزات غیر ضروری که مانع دید راننده می\u200cشود",
                        defectDescription = "test",
                        defectId = "test-2",
                        isResolved = false,
                        checkListScore = 3
                    )
                )
            )
        )
        // Third sample: a non-mandatory question with isResolved null and checkListScore 0. It is
        // the only node here where resolution is left unset rather than true or false. Its
        // otherDefectValues holds three identical entries, one more than the previous sample, so
        // the three items together cover list sizes one, two and three.
        ArchivedCheckListQuestionItem(
            ArchiveChecklistNode(
                currentValue = MappedChecklistValueItem(
                    isMandatory = false,
                    questionNumber = 23,
                    defectLevel = 0,
                    checklistTitle = "بررسی کارکرد صحیح تمامی درب\u200cها و قفل\u200cهای ایمنی",
                    isDefected = false,
                    imageFrameType = ImageFrameType.VehicleFrontView,
                    checklistId = "test-3",
                    checklistDescription = "سلامت عملکرد درب\u200cهای جلو و عقب (دستی و برقی)",
                    defectDescription = "test",
                    defectId = "test-3",
                    isResolved = null,
                    checkListScore = 0
                ),
                otherDefectValues = listOf(
                    MappedChecklistValueItem(
                        isMandatory = false,
                        questionNumber = 23,
                        defectLevel = 0,
                        checklistTitle = "بررسی کارکرد صحیح تمامی درب\u200cها و قفل\u200cهای ایمنی",
                        isDefected = false,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        checklistId = "test-3",
                        checklistDescription = "سلامت عملکرد درب\u200cهای جلو و عقب (دستی و برقی)",
                        defectDescription = "test",
                        defectId = "test-3",
                        isResolved = null,
                        checkListScore = 0
                    ),
                    MappedChecklistValueItem(
                        isMandatory = false,
                        questionNumber = 23,
                        defectLevel = 0,
                        checklistTitle = "بررسی کارکرد صحیح تمامی درب\u200cها و قفل\u200cهای ایمنی",
                        isDefected = false,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        checklistId = "test-3",
                        checklistDescription = "سلامت عملکرد درب\u200cهای جلو و عقب (دستی و برقی)",
                        defectDescription = "test",
                        defectId = "test-3",
                        isResolved = null,
                        checkListScore = 0
                    ),
                    MappedChecklistValueItem(
                        isMandatory = false,
                        questionNumber = 23,
                        defectLevel = 0,
                        checklistTitle = "بررسی کارکرد صحیح تمامی درب\u200cها و قفل\u200cهای ایمنی",
                        isDefected = false,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        checklistId = "test-3",
                        checklistDescription = "سلامت عملکرد درب\u200cهای جلو و عقب (دستی و برقی)",
                        defectDescription = "test",
                        defectId = "test-3",
                        isResolved = null,
                        checkListScore = 0
                    )
                )
            )
        )
    }
}

/**
 * Renders a single item without the padded Column, so no outer padding is applied. The node is
 * defected with isResolved false, and it passes emptyList() for otherDefectValues, covering the
 * case where there are no other defect values to show. Its title is a shorter form of the first
 * sample's title.
 */
internal val singleArchivedCheckListQuestionItemContent: @Composable () -> Unit = {
    ArchivedCheckListQuestionItem(
        ArchiveChecklistNode(
            currentValue = MappedChecklistValueItem(
                isMandatory = true,
                questionNumber = 26,
                defectLevel = 2,
                checklistTitle = "بررسی کامل سیستم ترمز",
                isDefected = true,
                imageFrameType = ImageFrameType.VehicleFrontView,
                checklistId = "test-1",
                checklistDescription = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                defectDescription = "test",
                defectId = "test-1",
                isResolved = false,
                checkListScore = 5
            ),
            otherDefectValues = emptyList(),
        )
    )
}

// Shows a progress indicator while the image is loading, otherwise the loaded content.
internal val archivedImageLoadingContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
    val painterState by painter.state.collectAsState()
    if (painterState is AsyncImagePainter.State.Loading) {
        // The collectAsState call above recomposes this lambda each time the painter's state flow
        // emits a new value. The branch therefore swaps this Box for the image as soon as the
        // state leaves Loading. fillMaxWidth with Center alignment keeps the spinner horizontally
        // centered in the slot rather than at its start edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The indicator takes its color from the theme's tertiary slot, so it follows
            // whichever color scheme MaterialTheme provides. No progress value is passed, so this
            // indicator has no set progress value and does not track how much of the image has
            // loaded.
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.tertiary,
            )
        }
    } else {
        // This branch is reached for every painter state other than Loading, such as Empty,
        // Success or Error. A failed load therefore falls through to SubcomposeAsyncImageContent
        // instead of leaving the spinner on screen indefinitely.
        SubcomposeAsyncImageContent()
    }
}
