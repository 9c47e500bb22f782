/*
 * Converts between GregorianCalendar and ZonedDateTime through epoch milliseconds, and maps time
 * zones with DesugarTimeZone.
 */
package j$.util;

import j$.time.Instant;
import j$.time.ZonedDateTime;
import j$.time.temporal.ChronoField;

import java.util.Date;
import java.util.GregorianCalendar;

public final class DesugarGregorianCalendar {
    public static ZonedDateTime toZonedDateTime(GregorianCalendar calendar) {
        // Only the calendar's instant and zone carry over; its week settings and Gregorian cutover
        // are dropped.
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(calendar.getTimeInMillis()), DesugarTimeZone.toZoneId(calendar.getTimeZone()));
    }

    public static GregorianCalendar from(ZonedDateTime zdt) {
        GregorianCalendar cal = new GregorianCalendar(DesugarTimeZone.getTimeZone(zdt.getZone()));
        // ISO-8601 rules: proleptic Gregorian, weeks start on Monday, first week has at least 4 days
        cal.setGregorianChange(new Date(Long.MIN_VALUE));
        // 2 is Calendar.MONDAY.
        cal.setFirstDayOfWeek(2);
        cal.setMinimalDaysInFirstWeek(4);
        try {
            // Seconds times 1000 plus the millisecond field, so 1.5 s after the epoch gives 1000 +
            // 500 = 1500. Overflow raises ArithmeticException, which is rethrown as
            // IllegalArgumentException.
            cal.setTimeInMillis(Math.addExact(Math.multiplyExact(zdt.toEpochSecond(), 1000), zdt.get(ChronoField.MILLI_OF_SECOND)));
            return cal;
        } catch (ArithmeticException ex) {
            throw new IllegalArgumentException(ex);
        }
    }
}
