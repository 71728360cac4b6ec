package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.IdItem;
import axs.util.ArrayUtils;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;
import axs.wsm.beans.ExtLockOnlineBean;

import javax.swing.DefaultComboBoxModel;

/**
 * Transit-direction combo whose choices depend on the bean type. Online lock beans get only the
 * two one-way options. Field devices with the NO_VERSUS capability get the mono list, and any
 * other bean gets all four options. The force methods swap the model directly.
 */
public class FdTransitDirectionComboEditor extends IdItemComboEditor {

  private static final Object[] readerValues = {
    new IdItem(1, ResourceManager.getString("FD.entryOnly")),
    new IdItem(2, ResourceManager.getString("FD.exitOnly"))
  };

  private static final Object[] displayReaderValues = {
    new IdItem(1, ResourceManager.getString("FD.entryOnly")),
    new IdItem(2, ResourceManager.getString("FD.exitOnly")),
    new IdItem(3, ResourceManager.getString("FD.exitRightLeft")),
    new IdItem(4, ResourceManager.getString("FD.entryRightLeft"))
  };
  
  /**
   * Holds the same items as readerValues, but is returned for online lock beans whatever getMono
   * returns.
   */
  private static final Object[] displayReaderValuesOneWayOnly = {
    new IdItem(1, ResourceManager.getString("FD.entryOnly")),
    new IdItem(2, ResourceManager.getString("FD.exitOnly"))
  };  

  public FdTransitDirectionComboEditor () {
  }

  /**
   * Protected so that subclasses can swap the one-way list used for NO_VERSUS devices.
   */
  protected Object[] getMono() {
    return readerValues;
  }
  protected Object[] getDouble() {
    return displayReaderValues;
  }

  @Override
  protected Object[] getComboValues() {
    // Checked before the field-device branch, so an online lock bean always gets the one-way list.
    if(getBean() instanceof ExtLockOnlineBean) return displayReaderValuesOneWayOnly;
    
    if(getBean() instanceof ExtFieldDeviceBean) {
      return Capability.is(((ExtFieldDeviceBean) getBean()).getTypology(), Capability.NO_VERSUS) ? getMono() : getDouble();
    } else {
      return getDouble();
    }
  }

  @Override
  protected int getPreferredWidth() {
    return 250;
  }

  public void forceMonoVersus() {
    GuiLogger.debug(PropertyEditor.class, "REFRESH MONO " + ArrayUtils.toString(getMono()));
    // Replaces the model, so the current selection is lost. The contents are logged under the
    // PropertyEditor logger.
    combo.setModel(new DefaultComboBoxModel<Object>(getMono()));
  }

  public void forceDoubleVersus() {
    GuiLogger.debug(PropertyEditor.class, "REFRESH DOUBLE " + ArrayUtils.toString(getDouble()));
    combo.setModel(new DefaultComboBoxModel<Object>(getDouble()));
  }

}
