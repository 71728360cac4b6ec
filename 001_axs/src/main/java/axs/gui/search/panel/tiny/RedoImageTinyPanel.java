/*
 * Shows one full-width button, labelled from the Action.exportPhotos resource, that forwards
 * clicks to the listener given to the constructor; refresh has nothing to reload.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class RedoImageTinyPanel extends TinyPanel {

	private static final long serialVersionUID = 8360271923878621799L;

	private JButton button;
	
	public RedoImageTinyPanel(ActionListener action) {

		button = TinyPanelFactory.createButton();
		button.setText(ResourceManager.getString("Action.exportPhotos"));
		button.addActionListener(action);
		
		getConstraints().weightx = 1.0d;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		add(button, getConstraints());
		// Advances the shared row index so anything added later lands below the button.
		getConstraints().gridy++;
		setTitle("Action.exportPhotos");

	}
	
	@Override
	public void refresh() {
	}

}
