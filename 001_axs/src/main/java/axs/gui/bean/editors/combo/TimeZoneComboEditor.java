/*
 * Combo of every time zone ID the JVM reports, sorted alphabetically. A value that is not in the
 * list selects the JVM default zone instead.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;

import java.util.Arrays;
import java.util.TimeZone;

public class TimeZoneComboEditor extends ComboEditor {

  public TimeZoneComboEditor() {
    super();
  }

  @Override
  public void build() {
    super.build();
    combo.setMaximumRowCount(15);
  }

  @Override
  protected Object[] getComboValues() {
    String[] ids = TimeZone.getAvailableIDs();
    // IDs sort lexicographically, so "America/New_York" comes before "Europe/Paris".
    Arrays.sort(ids);
    return ids;
  }

  @Override
  public void setValue(final Object value) {
    if (!GuiUtils.selectValue(combo, value)) {
      GuiUtils.selectValue(combo, TimeZone.getDefault().getID());
      // New beans fall back silently; for a saved bean a warning is logged and, when editable, the
      // property is flagged as changed, null values included.
      if (!BeanUtils.isNew(getBean())) {
        GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + this.toString());
        if (!isReadOnly()) this.setPropertyChanged(true);
      }
    }

  }


}
