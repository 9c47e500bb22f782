/*
 * Fills a lazy list with one TicketItem per ticket, in list order, keyed by ticket id through
 * MyTicketsItemKey.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.melnotia.simorgh.core.network.responseModel.profile.MyTicketsValueItem
import com.melnotia.simorgh.feature.ui.component.TicketItem

internal class MyTicketsLazyColumnContent(private val list: List<MyTicketsValueItem>)
    : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Compose requires lazy list keys to be unique, so two tickets sharing an id would fail
        // here.
        lazyColumn.itemsIndexed(items = list,
                                key = MyTicketsItemKey) { index, checkListItem ->
            TicketItem(item = checkListItem)
        }
    }
}
