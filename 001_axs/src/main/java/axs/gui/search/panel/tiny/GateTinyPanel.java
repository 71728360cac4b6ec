/*
 * Shows gate descriptors in a single combo box that fills the panel width. refresh reloads the
 * combo from ServiceManager for the gate types in BeanUtils, then reselects the previously chosen
 * descriptor by id. objectChanged calls refresh only for change events whose bean type is one of
 * those gate types, and getGate reads the current selection.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class GateTinyPanel extends TinyPanel implements ObjectChangeListener
{
  private static final long serialVersionUID = -4777712142476706158L;

  private JComboBox combo;

  public GateTinyPanel() throws RightException
  {
    super();

    setTitle("TinyPanel.gate");

    // combo
    combo = TinyPanelFactory.createCombo();
    combo.setRenderer(new DescriptorComboRenderer());
    
    getConstraints().fill = GridBagConstraints.HORIZONTAL;
    getConstraints().weightx = 1.0;
    getConstraints().gridx = 0;
    getConstraints().gridy = 0;
    add(combo, getConstraints());
  }

  private Object[] loadDescriptors()
  {
    try
    {
      // On a RemoteException the combo still gets a one-entry array holding the dummy descriptor
      // from GuiUtils, so a failed read still yields a model to install.
      return GuiUtils.toArrayWithAny(ServiceManager.instance().readDescriptor(BeanUtils.getGateTypes()));
    }
    catch(java.rmi.RemoteException e)
    {
      GuiLogger.error(GateTinyPanel.class, "error loading list");
      GuiLogger.printEx(e);
      return new Object[] {GuiUtils.getAnyDummyDescriptor()};
    }
  }

  public BaseDescriptor getGate()
  {
    // May return null when the combo has no selection.
    return (BaseDescriptor)combo.getSelectedItem();
  }

  // interface objectChangeListener ////////////////////////////////////////////

  @Override
  public void objectChanged(ObjectChangeEvent e)
  {
    short[] gateTypes = BeanUtils.getGateTypes();
    boolean found = false;
    
    for (int i = 0; i < gateTypes.length; i++)
    {
      if (gateTypes[i] == e.getBeanType())
      {
        found = true;
        break;
      }
    }
    if (found)
      refresh();
  }

  @Override
  public void refresh()
  {
    // The selection is taken before setModel replaces the model, because the new model drops it.
    // It is then matched back by id through GuiUtils.findId, not by object identity.
    BaseDescriptor d = (BaseDescriptor)combo.getSelectedItem();
    combo.setModel(new DefaultComboBoxModel(loadDescriptors()));
    if (d != null)
      combo.setSelectedItem(GuiUtils.findId(combo, d.getId()));
  }
}
