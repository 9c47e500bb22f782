/*
 * Builds sample checklist data and feeds it to CurrentCheckListQuestionItem inside composable
 * lambdas held as fields of a single object. Each sample creates an ArchiveChecklistNode whose
 * information item is a MappedChecklistValueItem. Its checkListValueItems list holds copies of
 * that same item, varying in count from zero to three. The samples vary isHealthy between true,
 * false and null, isDone, isConfirmed, spareCount and score, and use both empty and non-empty
 * question text. There is no shared state: every lambda rebuilds its nodes from literals each time
 * it is composed.
 */
package com.melnotia.simorgh.feature.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.melnotia.simorgh.core.data.enums.ImageFrameType
import com.melnotia.simorgh.core.model.ArchiveChecklistNode
import com.melnotia.simorgh.core.model.MappedChecklistValueItem

object `ComposableSingletons$CurrentCheckListQuestionItemKt` {

    /**
     * Stacks three items in a Column with 0.dp spacing. The Column gives no gap of its own, so any
     * spacing comes from the items. The items pass index 0, 1 and 2 against the same totalCount of
     * 12, so they show as the first three positions of a twelve-entry list.
     */
    internal val `lambda$928310336`: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {

            // Answered, healthy sample: isDone and isConfirmed are true, isHealthy is true,
            // spareCount is 2 and score is 5. The node's information and its one child carry
            // identical values, so the parent summary and the child entry agree.
            val node =
                ArchiveChecklistNode(
                    information = MappedChecklistValueItem(
                        isConfirmed = true,
                        questionNo = 26,
                        spareCount = 2,
                        question = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                        isDone = true,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        imageUri = "test-1",
                        model = "test",
                        description = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                        remoteImageUri = "test-1",
                        isHealthy = true,
                        score = 5,
                    ),
                    checkListValueItems = listOf(
                        MappedChecklistValueItem(
                            isConfirmed = true,
                            questionNo = 26,
                            spareCount = 2,
                            question = "بررسی کامل سیستم ترمز شامل لنت، دیسک و سیستم هیدرولیک",
                            isDone = true,
                            imageFrameType = ImageFrameType.VehicleFrontView,
                            imageUri = "test-1",
                            model = "test",
                            description = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                            remoteImageUri = "test-1",
                            isHealthy = true,
                            score = 5,
                        )
                    )
                )
            // onSpareChange is an empty lambda, so any spare-count change reported by the item is
            // dropped. The node keeps spareCount 2 whatever the user does in this sample.
            CurrentCheckListQuestionItem(
                parent = node,
                onSpareChange = {},
                index = 0,
                totalCount = 12,
            )

            val node2 =
                ArchiveChecklistNode(
                    information = MappedChecklistValueItem(
                        isConfirmed = true,
                        questionNo = 13,
                        spareCount = 0,
                        question = "",
                        isDone = false,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        imageUri = "test-2",
                        model = "test",
                        description = "عدم نصب تجهیزات غیر ضروری که مانع دید راننده می\u200Cشود",
                        remoteImageUri = "test-2",
                        isHealthy = false,
                        score = 3,
                    ),
                    checkListValueItems = listOf(
                        MappedChecklistValueItem(
                            isConfirmed = true,
                            questionNo = 13,
                            spareCount = 0,
                            question = "",
                            isDone = false,
                            imageFrameType = ImageFrameType.VehicleFrontView,
                            imageUri = "test-2",
                            model = "test",
                            description = "عدم نصب تجهیزات غیر ضروری که مانع دید راننده می\u200Cشود",
                            remoteImageUri = "test-2",
                            isHealthy = false,
                            score = 3,
                        ),
                        MappedChecklistValueItem(
                            isConfirmed = true,
                            questionNo = 13,
                            spareCount = 0,
                            question = "",
                            isDone = false,
                            imageFrameType = ImageFrameType.VehicleFrontView,
                            imageUri = "test-2",
                            model = "test",
                            description = "عدم نصب تجهیزات غیر ضروری که مانع دید راننده می\u200Cشود",
                            remoteImageUri = "test-2",
                            isHealthy = false,
                            score = 3,
                        )
                    )
                )
            // Second position, index 1 of 12. The same empty onSpareChange means spare edits on
            // this sample are ignored.
            CurrentCheckListQuestionItem(
                parent = node2,
                onSpareChange = {},
                index = 1,
                totalCount = 12,
            )

            // Unanswered sample: isHealthy is null rather than true or false, isConfirmed and
            // isDone are false, and score and spareCount are 0. It has three identical children,
            // the largest list in this object. Together with the two samples above, the null case
            // covers all three states of the nullable health flag.
            val node3 =
                ArchiveChecklistNode(
                    information = MappedChecklistValueItem(
                        isConfirmed = false,
                        questionNo = 23,
                        spareCount = 0,
                        question = "بررسی کارکرد صحیح تمامی درب\u200Cها و قفل\u200Cهای ایمنی",
                        isDone = false,
                        imageFrameType = ImageFrameType.VehicleFrontView,
                        imageUri = "test-3",
                        model = "test",
                        description = "سلامت عملکرد درب\u200Cهای جلو و عقب (دستی و برقی)",
                        remoteImageUri = "test-3",
                        isHealthy = null,
                        score = 0,
                    ),
                    checkListValueItems = listOf(
                        MappedChecklistValueItem(
                            isConfirmed = false,
                            questionNo = 23,
                            spareCount = 0,
                            question = "بررسی کارکرد صحیح تمامی درب\u200Cها و قفل\u200Cهای ایمنی",
                            isDone = false,
                            imageFrameType = ImageFrameType.VehicleFrontView,
                            imageUri = "test-3",
                            model = "test",
                            description = "سلامت عملکرد درب\u200Cهای جلو و عقب (دستی و برقی)",
                            remoteImageUri = "test-3",
                            isHealthy = null,
                            score = 0,
                        ),
                        MappedChecklistValueItem(
                            isConfirmed = false,
                            questionNo = 23,
                            spareCount = 0,
                            question = "بررسی کارکرد صحیح تمامی درب\u200Cها و قفل\u200Cهای ایمنی",
                            isDone = false,
                            imageFrameType = ImageFrameType.VehicleFrontView,
                            imageUri = "test-3",
                            model = "test",
                            description = "سلامت عملکرد درب\u200Cهای جلو و عقب (دستی و برقی)",
                            remoteImageUri = "test-3",
                            isHealthy = null,
                            score = 0,
                        ),
                        MappedChecklistValueItem(
                            isConfirmed = false,
                            questionNo = 23,
                            spareCount = 0,
                            question = "بررسی کارکرد صحیح تمامی درب\u200Cها و قفل\u200Cهای ایمنی",
                            isDone = false,
                            imageFrameType = ImageFrameType.VehicleFrontView,
                            imageUri = "test-3",
                            model = "test",
                            description = "سلامت عملکرد درب\u200Cهای جلو و عقب (دستی و برقی)",
                            remoteImageUri = "test-3",
                            isHealthy = null,
                            score = 0,
                        )
                    )
                )
            // Third position, index 2 of 12. This closes the Column, so exactly three items are
            // stacked in this lambda.
            CurrentCheckListQuestionItem(
                parent = node3,
                onSpareChange = {},
                index = 2,
                totalCount = 12,
            )
        }
    }

    /**
     * Single sample with no Column around it. Its checkListValueItems is emptyList(), the only
     * node here with no children, so the item gets only the information entry. It pairs isDone
     * true with isHealthy false and uses a shorter question than the first sample. It passes index
     * 1 of 12, the same index as node2 in the other lambda.
     */
    internal val `lambda$380703702`: @Composable () -> Unit = {
        val node =
            ArchiveChecklistNode(
                information = MappedChecklistValueItem(
                    isConfirmed = true,
                    isDone = true,
                    questionNo = 26,
                    spareCount = 2,
                    question = "بررسی کامل سیستم ترمز",
                    imageFrameType = ImageFrameType.VehicleFrontView,
                    imageUri = "test-1",
                    model = "test",
                    description = "سلامت عملکرد ترمزهای پایی و دستی خودرو",
                    remoteImageUri = "test-1",
                    isHealthy = false,
                    score = 5,
                ),
                checkListValueItems = emptyList()
            )
        CurrentCheckListQuestionItem(
            parent = node,
            onSpareChange = {},
            index = 1,
            totalCount = 12,
        )
    }
}
