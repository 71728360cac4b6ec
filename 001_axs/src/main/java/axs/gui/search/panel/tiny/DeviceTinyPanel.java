/*
 * Device search options for UrmTinyPanel: two radio buttons, name (action command "3",
 * preselected) and description ("4"), no combo options and an empty title.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class DeviceTinyPanel extends UrmTinyPanel
{

	private static final long serialVersionUID = 5652133110984261651L;
	
	public DeviceTinyPanel()
	{
		super();
		
		setTitle("");
		
	}
	protected JRadioButton[] getRadioOptions()
	{
		JRadioButton nameRadio = TinyPanelFactory.createRadioButton();
		nameRadio.setText(ResourceManager.getString("ConfPhisical.object.name"));
		nameRadio.setActionCommand(String.valueOf(3));
		nameRadio.setSelected(true);
	
		JRadioButton descriptionOnly = TinyPanelFactory.createRadioButton();
		descriptionOnly.setText(ResourceManager.getString("ConfPhisical.object.description"));
		descriptionOnly.setSelected(false);
		descriptionOnly.setActionCommand(String.valueOf(4));
	
		// The disabled flag is hidden as a side effect of building the radio options, so it
		// happens whenever this method is called.
		setDisabledFlagVisible(false);
	
		return new JRadioButton[]{ nameRadio, descriptionOnly };
	}

	protected JComboBox[] getComboOptions()
	{
		return null;
	}

}
