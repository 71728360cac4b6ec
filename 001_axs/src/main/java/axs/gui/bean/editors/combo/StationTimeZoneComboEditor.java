/*
 * Time zone combo that, when a value is not found in the list, falls back to the time zone of the
 * bean from ServiceManager's getWsmBean instead of the JVM default that the parent editor uses.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;

public class StationTimeZoneComboEditor extends TimeZoneComboEditor {

  @Override
  public void setValue(final Object value) {
    if (!GuiUtils.selectValue(combo, value)) {
      GuiUtils.selectValue(combo, ServiceManager.instance().getWsmBean().getTimeZone());
      if (!BeanUtils.isNew(getBean())) {
        GuiLogger.warn(PropertyEditor.class, "value: " + value + " not found in combo for: " + this.toString());
        // Unlike the parent, a null value is never flagged as a change here; only an unmatched
        // non-null value on an editable, already saved bean is.
        if (!isReadOnly() && value != null) this.setPropertyChanged(true);
      }
    }
  }
}
