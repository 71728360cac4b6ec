/*
 * JButton with a helper that fixes its preferred width.
 */
package axs.gui.swing;

import java.awt.Dimension;

import javax.swing.JButton;

public class AxsButton extends JButton {

	private static final long serialVersionUID = 1L;

	public AxsButton() {
		super();
	}

	public AxsButton(String text) {
		super(text);
	}

	/**
	 * Only the width is replaced. The height is the current preferred height, so it still follows
	 * the font.
	 */
	public void setPreferredWidth(int width) {
		setPreferredSize(new Dimension(width, getPreferredSize().height));
	}
}
