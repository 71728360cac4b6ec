/*
 * JDialog subclass built only from an owner frame and a title.
 */
package axs.gui.swing;

import java.awt.Frame;

import javax.swing.JDialog;

public class AxsDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public AxsDialog(Frame owner, String title) {
		super(owner, title);
	}
}
