/*
 * JLabel subclass that offers the empty and text constructors.
 */
package axs.gui.swing;

import javax.swing.JLabel;

public class AxsLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public AxsLabel() {
		super();
	}

	public AxsLabel(String text) {
		super(text);
	}
}
