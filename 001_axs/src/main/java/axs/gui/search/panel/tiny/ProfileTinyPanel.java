/*
 * Supplies the inherited tiny panel with one preselected radio option and no combo options, and
 * hides the inherited check box in its constructor.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class ProfileTinyPanel extends UrmTinyPanel {

	private static final long serialVersionUID = 4111337560625169708L;


	public ProfileTinyPanel()  {

		check.setVisible(false);
	}

	@Override
	protected JRadioButton[] getRadioOptions() {

		JRadioButton radioProfile = TinyPanelFactory.createRadioButton();
		radioProfile.setText(ResourceManager.getString("Profile.name"));
		// The action command is the text "1", which a caller reading the selected button's command
		// gets back.
		radioProfile.setActionCommand(String.valueOf(1));
		radioProfile.setSelected(true);
		return new JRadioButton[] { radioProfile };

	}


	@Override
	protected JComboBox[] getComboOptions() {
		return null;
	}

}
