/*
 * Gives UrmTinyPanel the four radio buttons that pick how system users are searched, and no
 * combos.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;

/**
 * Búsqueda de usuarios de sistema por apellido, identificador o código de tarjeta
 */
public class SystemUserTinyPanel extends UrmTinyPanel {
	private static final long serialVersionUID = 5652133110984261651L;

	@Override
	protected JRadioButton[] getRadioOptions(){
		// The array order is surname, identifier, clear code, card code. The action commands carry
		// 2, 1, 3 and 7, so the command string, not the position, holds each option's code.
		JRadioButton radioButton2 = TinyPanelFactory.createRadioButton();
		radioButton2.setText(ResourceManager.getString("User.surname"));
		radioButton2.setActionCommand(String.valueOf(2));


		JRadioButton radioButton1 = TinyPanelFactory.createRadioButton();
		radioButton1.setText(ResourceManager.getString("User.identifier"));
		radioButton1.setActionCommand(String.valueOf(1));

		JRadioButton radioButton4 = TinyPanelFactory.createRadioButton();
		radioButton4.setText(ResourceManager.getString("User.cardClearCode"));
		radioButton4.setActionCommand(String.valueOf(3));

		JRadioButton radioButton7 = TinyPanelFactory.createRadioButton();
		radioButton7.setText(ResourceManager.getString("User.cardCode"));
		radioButton7.setActionCommand(String.valueOf(7));

		//cuando estamos en XAM renombramos el clearCode y nos cargamos el boton cardCode
		if(GuiUtils.isXAM()){
			radioButton4.setText(ResourceManager.getString("BiometricApplication.code"));
			radioButton7.setVisible(false);
		}
		radioButton2.setSelected(true); //Primera por defecto


		JRadioButton[] radioButtons = {radioButton2, radioButton1, radioButton4, radioButton7};
		return radioButtons;
	}

	@Override
	protected JComboBox[] getComboOptions(){
		// No combo options are supplied; null is returned rather than an empty array.
		return null;
	}

}
