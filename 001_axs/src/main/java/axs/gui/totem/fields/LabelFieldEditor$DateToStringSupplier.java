/*
 * Supplies date-to-text functions built as DateToString objects with the style fixed when the
 * supplier is constructed.
 */
package axs.gui.totem.fields;

import axs.gui.totem.misc.DateToString;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

import java.util.Date;

final class DateToStringSupplier implements Supplier<Function<Date, String>> {

  private final int style;

  DateToStringSupplier(int style) {
    this.style = style;
  }

  @Override
  public Function<Date, String> get() {
    // Each call creates a new instance; none is cached.
    return new DateToString(style);
  }
}
