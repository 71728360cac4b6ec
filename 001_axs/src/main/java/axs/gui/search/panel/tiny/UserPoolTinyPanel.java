package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class UserPoolTinyPanel extends UrmTinyPanel {

	private static final long serialVersionUID = 2354625239766877149L;

	public UserPoolTinyPanel() {
		setTitle("TinyPanel.userPool");

		setDisabledFlagVisible(false);
	}

	@Override
	protected JRadioButton[] getRadioOptions() {
		JRadioButton object = TinyPanelFactory.createRadioButton();
		object.setText(ResourceManager.getString("UserPool.objectName"));
		object.setActionCommand(String.valueOf(1));

		JRadioButton surname = TinyPanelFactory.createRadioButton();
		surname.setText(ResourceManager.getString("UserPool.userSurnameOrPlate"));
		surname.setActionCommand(String.valueOf(3));

		JRadioButton id = TinyPanelFactory.createRadioButton();
		id.setText(ResourceManager.getString("UserPool.userIdentifier"));
		id.setActionCommand(String.valueOf(2));

		object.setSelected(true);
		return new JRadioButton[]{object, surname, id};
	}

	@Override
	protected JComboBox[] getComboOptions() {
		return null;
	}
}
