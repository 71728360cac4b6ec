package axs.gui.bean.editors.combo;

import axs.gui.util.GuiProperties;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Shows a language by its name in the language of the workbench; other items by their text.
 */
class OperatorLanguageComboRenderer extends BasicComboBoxRenderer {
  private static final long serialVersionUID = 1L;

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    Object text = value instanceof Locale ? ((Locale) value).getDisplayName(GuiProperties.getCurrentLocale()) : value;
    return super.getListCellRendererComponent(list, text == null ? "" : text, index, isSelected, cellHasFocus);
  }
}
