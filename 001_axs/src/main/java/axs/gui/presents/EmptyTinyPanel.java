/*
 * Blank placeholder panel with a single-space title and a 200x1 preferred size; its refresh does
 * nothing.
 */
package axs.gui.presents;

import axs.gui.extapps.TinyPanel;

import java.awt.Dimension;

public class EmptyTinyPanel extends TinyPanel {
	private static final long serialVersionUID = 1L;

	public EmptyTinyPanel() {
		this.setTitle(" ");
		this.setPreferredSize(new Dimension(200,1));
	}

	@Override
	public void refresh() {

	}

}
