package com.melnotia.simorgh.core.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.melnotia.simorgh.core.network.responseModel.general.QuestionsItem

/**
 * Builds the list body from questionList; the list is read at each invoke, so rows follow its
 * order.
 */
internal class TechnicalIssueListBuilder(
    private val questionList: List<QuestionsItem>,
    private val thisBox: BoxScope
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        with(p1) {
            when (questionList.isEmpty()) {
                // An empty list yields only this single placeholder item, called on thisBox.
                true -> item { thisBox.emptyListItem() }
                else -> {
                    // The header appears only when at least one question exists, above the rows.
                    item { SubTitle(text = txtCommonProblems) }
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
