/*
 * JCheckBox subclass that offers only the empty and text constructors.
 */
package axs.gui.swing;

import javax.swing.JCheckBox;

public class AxsCheckBox extends JCheckBox {

	private static final long serialVersionUID = 1L;

	public AxsCheckBox() {
		super();
	}

	public AxsCheckBox(String text) {
		super(text);
	}
}
