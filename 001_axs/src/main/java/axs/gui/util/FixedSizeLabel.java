/*
 * Label pinned to one size by giving it identical preferred, minimum and maximum sizes.
 */
package axs.gui.util;

import java.awt.Dimension;

import javax.swing.JLabel;

public class FixedSizeLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public FixedSizeLabel(Dimension size) {
		super();
		setPreferredSize(size);
		setMinimumSize(size);
		setMaximumSize(size);
	}
}
