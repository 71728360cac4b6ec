/*
 * Extends the firmware-version device panel with more device fields to search on, ten radio
 * buttons in all, with name preselected. Each button carries its own action command, the numbers 3
 * to 12 as strings, in the order the buttons are created. The title is cleared and the null combo
 * options are inherited.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JRadioButton;

public class DeviceWithFullFwInformation extends DeviceWithFwVersionTinyPanel
{
	public DeviceWithFullFwInformation()
	{
		super();

		setTitle("");

	}
	
	protected JRadioButton[] getRadioOptions()
	{
		JRadioButton nameRadio = TinyPanelFactory.createRadioButton();
		nameRadio.setText(ResourceManager.getString("ConfPhisical.object.name"));
		// Commands 3, 4 and 5 match those used by DeviceWithFwVersionTinyPanel for name,
		// description and firmware version, so the numbering stays the same across these device
		// panels.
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

		// The fields after firmware version continue the numbering from 6 up to 12, one command
		// per button.
		JRadioButton ipAddress = TinyPanelFactory.createRadioButton();
		ipAddress.setText(ResourceManager.getString("ConfPhisical.ipAddressLabel"));
		ipAddress.setSelected(false);
		ipAddress.setActionCommand(String.valueOf(6));

		JRadioButton mac = TinyPanelFactory.createRadioButton();
		mac.setText(ResourceManager.getString("NetDevice.MAC"));
		mac.setSelected(false);
		mac.setActionCommand(String.valueOf(7));

		JRadioButton fs = TinyPanelFactory.createRadioButton();
		fs.setText(ResourceManager.getString("NetDevice.Filesystem"));
		fs.setSelected(false);
		fs.setActionCommand(String.valueOf(8));

		JRadioButton kernelVersion = TinyPanelFactory.createRadioButton();
		kernelVersion.setText(ResourceManager.getString("NetDevice.KernelVersion"));
		kernelVersion.setSelected(false);
		kernelVersion.setActionCommand(String.valueOf(9));

		JRadioButton systemino = TinyPanelFactory.createRadioButton();
		systemino.setText(ResourceManager.getString("NetDevice.Systemino"));
		systemino.setSelected(false);
		systemino.setActionCommand(String.valueOf(10));

		JRadioButton bootloader = TinyPanelFactory.createRadioButton();
		bootloader.setText(ResourceManager.getString("NetDevice.bootloader"));
		bootloader.setSelected(false);
		bootloader.setActionCommand(String.valueOf(11));

		JRadioButton apbGroup = TinyPanelFactory.createRadioButton();
		apbGroup.setText(ResourceManager.getString("FM.apbGroupId"));
		apbGroup.setSelected(false);
		apbGroup.setActionCommand(String.valueOf(12));
	
		// As in the parent, hiding the disabled flag is part of building the options.
		setDisabledFlagVisible(false);
	
		return new JRadioButton[]{ nameRadio, descriptionOnly, fwVersion, ipAddress, mac, fs, kernelVersion, systemino, bootloader, apbGroup };
	}

}
