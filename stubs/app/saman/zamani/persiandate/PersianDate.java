/*
 * Stand-in for PersianDate of the PersianDate library (package saman.zamani.persiandate), which
 * Maven Central does not serve. It holds only what this app calls: a Jalali date and time of day
 * made from a java.util.Date, read by PersianDateFormat. The Jalali arithmetic is done by
 * ir.huri.jcal.JalaliCalendar.
 */
package saman.zamani.persiandate;

import ir.huri.jcal.JalaliCalendar;

import java.util.Date;
import java.util.GregorianCalendar;

public class PersianDate {
  final JalaliCalendar jalali;
  final int hour;
  final int minute;

  /** The given instant, read in the device's time zone. */
  public PersianDate(Date date) {
    GregorianCalendar gregorian = new GregorianCalendar();
    gregorian.setTime(date);
    jalali = new JalaliCalendar(gregorian);
    hour = gregorian.get(GregorianCalendar.HOUR_OF_DAY);
    minute = gregorian.get(GregorianCalendar.MINUTE);
  }
}
