/*
 * JOptionPane subclass built from a message, a message type and an option type.
 */
package axs.gui.swing;

import javax.swing.JOptionPane;

public class AxsOptionPane extends JOptionPane {

	private static final long serialVersionUID = 1L;

	public AxsOptionPane(Object message, int messageType, int optionType) {
		super(message, messageType, optionType);
	}
}
