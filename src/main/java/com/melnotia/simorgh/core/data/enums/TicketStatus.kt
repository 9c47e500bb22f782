/*
 * Ticket statuses with a Persian display label, a statusName equal to the constant name, and a
 * statusNumberValue that runs from 1 to 4 in declaration order.
 */
package com.melnotia.simorgh.core.data.enums

enum class TicketStatus(val display: String, val statusName: String, val statusNumberValue: Int) {
    New(display = "جدید", statusName = "New", statusNumberValue = 1),
    UnderReview(display = "در حال بررسی", statusName = "UnderReview", statusNumberValue = 2),
    Completed(display = "به پایان رسیده", statusName = "Completed", statusNumberValue = 3),
    // the ticket is canceled !
    Cancelled(display = "لغو شده", statusName = "Cancelled", statusNumberValue = 4),
}
