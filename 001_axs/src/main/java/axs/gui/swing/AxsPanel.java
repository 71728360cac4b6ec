/*
 * JPanel subclass with only the default constructor and layout.
 */
package axs.gui.swing;


import javax.swing.JPanel;

public class AxsPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	public AxsPanel() {
		super();
	}
}
