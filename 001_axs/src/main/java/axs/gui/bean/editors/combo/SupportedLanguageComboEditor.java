/*
 * Language combo whose values are a none placeholder followed by the supported locales. The
 * property is stored as the locale's toString text, so getValue and setValue convert between
 * Locale items and strings.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.LocaleUtils;
import axs.wsm.beans.BeanUtils;

import java.util.Locale;

import javax.swing.ComboBoxModel;
import javax.swing.ListCellRenderer;

public class SupportedLanguageComboEditor extends LanguageComboEditor {
  public SupportedLanguageComboEditor() {
  }

  @Override
  protected Object[] getComboValues() {
    Locale[] locales = LocaleUtils.getSupportedLocales();
    // Index 0 holds the none item; setValue selects it for null, and getValue maps it back to null
    // because it is not a Locale.
    Object[] values = new Object[locales.length + 1];
    values[0] = GuiUtils.getNoneDummyItem();
    System.arraycopy(locales, 0, values, 1, locales.length);
    return values;
  }

  @Override
  public Object getValue() {
    Object selectedItem = combo.getSelectedItem();
    if ((selectedItem != null)  && (selectedItem instanceof Locale)) return ((Locale)selectedItem).toString();
    return null;
  }

  @Override
  public void setValue(final Object value) {
    if (value == null) {
      combo.setSelectedIndex(0);
      return;
    }
    ComboBoxModel model = combo.getModel();
    for (int i=0; i<model.getSize(); i++) {
      // Matching compares each item's toString with the value, so a stored "fr_FR" selects the
      // Locale whose toString is fr_FR.
      if (model.getElementAt(i).toString().equals(value)) {
        combo.setSelectedIndex(i);
        return;
      }
    }
    // When nothing matches, the selection is cleared rather than falling back, and a saved,
    // editable bean is flagged as changed.
    combo.setSelectedIndex(-1);
    if (!BeanUtils.isNew(getBean())) {
       GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + this.toString());
       if (!isReadOnly()) this.setPropertyChanged(true);
    }
  }

  @Override
  protected ListCellRenderer getRenderer() {
    return new OperatorLanguageComboRenderer();
  }
}
