/*
 * Device search options with three radio buttons, name ("3", preselected), description ("4") and
 * firmware version ("5"), an empty title and no combo options; DeviceWithFullFwInformation extends
 * it with more fields.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class DeviceWithFwVersionTinyPanel extends UrmTinyPanel
{

	private static final long serialVersionUID = 5652133110984261651L;
	
	public DeviceWithFwVersionTinyPanel()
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

		JRadioButton fwVersion = TinyPanelFactory.createRadioButton();
		fwVersion.setText(ResourceManager.getString("ConfPhisical.object.fwVersion"));
		fwVersion.setSelected(false);
		fwVersion.setActionCommand(String.valueOf(5));

	
		// Hides the disabled flag while the options are built, so any call that builds the buttons
		// also hides it.
		setDisabledFlagVisible(false);
	
		return new JRadioButton[]{nameRadio, descriptionOnly, fwVersion};
	}

	protected JComboBox[] getComboOptions()
	{
		// Returning null supplies no combo options; the subclass inherits this.
		return null;
	}

}
