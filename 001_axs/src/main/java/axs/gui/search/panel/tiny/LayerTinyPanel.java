/*
 * Variant of UrmTinyPanel with the inherited check box hidden, a single radio option and null in
 * place of combo options.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class LayerTinyPanel extends UrmTinyPanel
{
  private static final long serialVersionUID = -3844136270928078778L;

  public LayerTinyPanel()
  {
    super();

    // toglie il check box che lo modifica.
    check.setVisible(false);
  }

  @Override
  protected JRadioButton[] getRadioOptions()
  {
    // The only option is preselected, shows the Profile.name text and carries the action command
    // "1", built by String.valueOf(1).
    JRadioButton label = TinyPanelFactory.createRadioButton();
    label.setText(ResourceManager.getString("Profile.name"));
    label.setActionCommand(String.valueOf(1));
    label.setSelected(true);

    return new JRadioButton[] {label};
  }

  @Override
  protected JComboBox[] getComboOptions()
  {
    // niente combo!! ne' simple ne' editable...
    return null;
  }
}
