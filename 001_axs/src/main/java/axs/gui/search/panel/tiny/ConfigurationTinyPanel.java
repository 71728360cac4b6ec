/*
 * A search panel that chooses between two modes, tag or name, with radio buttons; it has no combos
 * and hides the disabled flag.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class ConfigurationTinyPanel extends UrmTinyPanel {

	private static final long serialVersionUID = 5652133110984261651L;

	/**
	 * Mode ids, written as the radio buttons' action commands: "1" for tag, "2" for name.
	 */
	public static final byte TAG = 1;
	public static final byte NAME = 2;

	@Override
	protected JComboBox[] getComboOptions () {
		return null;
	}

	@Override
	protected boolean isDisabledFlagVisible () {
		return false;
	}

	@Override
	protected JRadioButton[] getRadioOptions () {
		JRadioButton tagButton = TinyPanelFactory.createRadioButton();
		tagButton.setText(ResourceManager.getString("Configuration.tag"));
		tagButton.setActionCommand(String.valueOf(TAG));

		JRadioButton nameButton = TinyPanelFactory.createRadioButton();
		nameButton.setText(ResourceManager.getString("name"));
		nameButton.setActionCommand(String.valueOf(NAME));

		// Tag starts selected, so the panel opens in tag mode.
		tagButton.setSelected(true);
		return new JRadioButton[] {
			tagButton,
			nameButton
		};
	}
}
