/*
 * Icon-only button held at 22 by 22 pixels. The zero margin gives the whole area to the icon, and
 * equal preferred, minimum and maximum sizes stop layouts from resizing it.
 */
package axs.gui.util;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class SmallSquareButton extends JButton {

	private static final long serialVersionUID = 1L;

	private static final Dimension SIZE = new Dimension(22, 22);

	public SmallSquareButton(ImageIcon icon) {
		super(icon);
		setMargin(new Insets(0, 0, 0, 0));
		setPreferredSize(SIZE);
		setMinimumSize(SIZE);
		setMaximumSize(SIZE);
	}
}
