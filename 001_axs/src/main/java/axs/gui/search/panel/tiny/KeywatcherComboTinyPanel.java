/*
 * Combo panel for keywatcher devices: it passes the title key, bean type 103 and a combo over the
 * given model to TypedComboTinyPanel, and narrows the descriptors loaded there with
 * GuiUtils.filterControllableDisused.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;

import java.util.Collection;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class KeywatcherComboTinyPanel extends TypedComboTinyPanel
{
  private static final long serialVersionUID = 1L;

  public KeywatcherComboTinyPanel(ComboBoxModel model) throws RightException
  {
    super("TinyPanel.keywatcherDevice", (short) 103, 
          new JComboBox(model));
  }

  @Override
  protected Collection loadDescriptors()
  {
    Collection descs = super.loadDescriptors();
    return GuiUtils.filterControllableDisused(descs);
  }
}
