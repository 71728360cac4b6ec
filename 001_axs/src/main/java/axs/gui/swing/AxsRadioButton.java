/*
 * JRadioButton subclass that must be created with its text.
 */
package axs.gui.swing;

import javax.swing.JRadioButton;

public class AxsRadioButton extends JRadioButton {

	private static final long serialVersionUID = 1L;

	public AxsRadioButton(String text) {
		super(text);
	}
}
