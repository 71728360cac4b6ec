/*
 * Formats dates as text with its own copy of a locale-dependent DateFormat, and turns a null date
 * into an empty string.
 */
package axs.gui.totem.misc;

import axs.gui.util.LocaleUtils;

import com.google.common.base.Function;

import java.text.DateFormat;
import java.util.Date;

public final class DateToString  implements Function<Date, String>
{ 

  private final DateFormat format;
  
  public DateToString(final int dateTimeFormat)
  {
    // The clone keeps this function's formatting state apart from the shared instance, since
    // DateFormat objects are mutable.
    this.format = (DateFormat) LocaleUtils.getInstance(dateTimeFormat).clone();
  }
  
  @Override
  public String apply(final Date date)
  {
    return (date == null) ? "" : format.format(date);
  }
}
