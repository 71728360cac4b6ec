/*
 * Provides UrmTinyPanel three radio options, surname, card clear code and card code, with action
 * commands "2", "3" and "7", and returns null for combos. When GuiUtils.isXAM() is true, the
 * second option is relabelled with the biometric application code text and the third is hidden.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class ParticipantTinyPanel extends UrmTinyPanel {

	// Serial Version UID
	private static final long serialVersionUID = 5652133110984261651L;

	protected JRadioButton[] getRadioOptions() {
		JRadioButton surname = TinyPanelFactory.createRadioButton();
		surname.setText(ResourceManager.getString("User.surname"));
		surname.setActionCommand(String.valueOf(2));

		JRadioButton cardClearCode = TinyPanelFactory.createRadioButton();
		cardClearCode.setText(ResourceManager.getString("User.cardClearCode"));
		cardClearCode.setActionCommand(String.valueOf(3));

		JRadioButton cardCode = TinyPanelFactory.createRadioButton();
		cardCode.setText(ResourceManager.getString("User.cardCode"));
		cardCode.setActionCommand(String.valueOf(7));
		
		if (GuiUtils.isXAM()) {
			cardClearCode.setText(ResourceManager.getString("BiometricApplication.code"));
			// The button is hidden rather than removed, so the returned array always has three
			// buttons.
			cardCode.setVisible(false);
		}

		// Surname is the initially selected option in either mode.
		surname.setSelected(true);
		
		return new JRadioButton[]{surname, cardClearCode, cardCode};
	}
	
	protected JComboBox[] getComboOptions() {
		return null;
	}

}
