package axs.gui.components.panels;

import javax.swing.JPasswordField;

/**
 * Password field of the panels of the workbench, echoing '*'.
 */
public class AxsJPasswordField extends JPasswordField {

	private static final long serialVersionUID = 1L;

	public AxsJPasswordField() {
		setEchoChar('*');
	}
}
