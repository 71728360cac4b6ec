/*
 * JFrame subclass with only the no-argument constructor.
 */
package axs.gui.swing;

import javax.swing.JFrame;

public class AxsFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	public AxsFrame() {
		super();
	}
}
