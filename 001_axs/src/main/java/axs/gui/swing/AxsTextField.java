/*
 * JTextField with a helper that fixes the preferred width while keeping the height it computes.
 */
package axs.gui.swing;

import java.awt.Dimension;

import javax.swing.JTextField;

public class AxsTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public AxsTextField() {
		super();
	}

	public AxsTextField(int columns) {
		super(columns);
	}

	public void setPreferredWidth(int width) {
		setPreferredSize(new Dimension(width, getPreferredSize().height));
	}
}
