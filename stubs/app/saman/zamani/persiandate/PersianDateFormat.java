/*
 * Stand-in for PersianDateFormat of the PersianDate library (package saman.zamani.persiandate),
 * which Maven Central does not serve. It formats a PersianDate by a pattern of the library's
 * letters, only those this app uses: Y year, m month (2 digits), d day (2 digits), H hour 00-23,
 * i minute (2 digits), l Persian week day name, F Persian month name. Any other character is
 * copied as it is. Digits are English, as the library writes them by default.
 */
package saman.zamani.persiandate;

import java.util.Locale;

public class PersianDateFormat {
  private final String pattern;

  public PersianDateFormat(String pattern) {
    this.pattern = pattern;
  }

  public String format(PersianDate date) {
    StringBuilder out = new StringBuilder();
    for (char c : pattern.toCharArray()) {
      switch (c) {
        case 'Y': out.append(date.jalali.getYear()); break;
        case 'm': out.append(twoDigits(date.jalali.getMonth())); break;
        case 'd': out.append(twoDigits(date.jalali.getDay())); break;
        case 'H': out.append(twoDigits(date.hour)); break;
        case 'i': out.append(twoDigits(date.minute)); break;
        case 'l': out.append(date.jalali.getDayOfWeekString()); break;
        case 'F': out.append(date.jalali.getMonthString()); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

  private static String twoDigits(int value) {
    return String.format(Locale.ENGLISH, "%02d", value);
  }
}
