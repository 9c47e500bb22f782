/*
 * Key selector for the ticket list that ignores the position index, so keys survive reordering.
 */
package com.melnotia.simorgh.feature.ui.userProfile.tickets

import com.melnotia.simorgh.core.network.responseModel.profile.MyTicketsValueItem

// Stable list key: the ticket id.
internal object MyTicketsItemKey : (Int, MyTicketsValueItem) -> Any {
    override fun invoke(index: Int, item: MyTicketsValueItem): Any {
        return item.id
    }
}
