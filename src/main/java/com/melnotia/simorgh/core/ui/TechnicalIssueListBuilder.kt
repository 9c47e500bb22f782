/*
 * Fills a LazyListScope with support questions. An empty list gives one item built from
 * TechnicalIssueEmptyListItem with the held BoxScope. Otherwise it adds a heading item, then one
 * FaqListItem per question. The builder keeps no state beyond its two constructor values, and the
 * heading's text and style come from the private helpers below.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnotia.simorgh.core.designSystem.component.labelW700MelnoTia
import com.melnotia.simorgh.core.network.responseModel.general.QuestionsItem
import com.melnotia.simorgh.drivers.core.R

internal class TechnicalIssueListBuilder(
    private val questionList: List<QuestionsItem>,
    private val thisBox: BoxScope
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        with(p1) {
            // Both branches add to the same scope: an empty list yields exactly one item, and n
            // questions yield n + 1 items, so 3 questions give a heading plus 3 rows.
            when (questionList.isEmpty()) {
                true -> item { with(TechnicalIssueEmptyListItem(thisBox)) { invoke() } }
                else -> {
                    item { SubTitle(text = txtCommonProblems) }
                    // The index is ignored, and each question becomes one row in list order.
                    itemsIndexed(questionList) { _, quest ->
                        quest.apply {
                            FaqListItem(
                                questionText = questionText,
                                answer = answer
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The heading over the questions.
 */
private val txtCommonProblems: String
    /**
     * A composable getter is used because stringResource can only be read during composition.
     */
    @Composable get() = stringResource(R.string.support_question_title)

/**
 * A heading inside the list, in the list's own colours and lined up with the questions.
 */
@Composable
private fun SubTitle(text: String) {
    labelW700MelnoTia(
        modifier = Modifier.padding(start = 33.dp, top = 24.dp, end = 22.dp),
        text = text,
        fontSize = 16.sp,
        textColor = MaterialTheme.colorScheme.onPrimaryContainer
    )
}
