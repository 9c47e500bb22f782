/*
 * Renders one FAQ row in a lazy list by casting the element at the given index to QuestionsItem
 * and passing its question and answer to FaqListItem.
 */
package com.melnotia.simorgh.core.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnotia.simorgh.core.network.responseModel.general.QuestionsItem

private class FaqListPreviewItemContent(
    private val items: List<*>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws, and an element that is not a QuestionsItem fails this
        // cast.
        val question = items[index] as QuestionsItem
        FaqListItem(
            questionText = question.questionText,
            answer = question.answer
        )
    }
}
