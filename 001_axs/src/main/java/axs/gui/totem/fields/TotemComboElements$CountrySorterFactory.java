/*
 * Single-constant enum supplier that returns a new CountrySorter comparator for labeled string
 * values on every get() call.
 */
package axs.gui.totem.fields;

import axs.gui.totem.misc.LabeledValue;

import com.google.common.base.Supplier;

import java.util.Comparator;

enum CountrySorterFactory
  implements Supplier<Comparator<LabeledValue<String>>> {

  INSTANCE;

  @Override
  public Comparator<LabeledValue<String>> get() {
    return new TotemComboElements.CountrySorter();
  }
}
