/*
 * A panel holding one full-width button; its label comes from a resource key and its clicks go to
 * the given listener, and refresh has nothing to do.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class ButtonTinyPanel extends TinyPanel {

	private static final long serialVersionUID = -2260361229651577502L;

	private JButton button = TinyPanelFactory.createButton();
	
	public ButtonTinyPanel(ActionListener listener, String resource) {
		super();
		
		button.setText(ResourceManager.getString(resource));
		button.addActionListener(listener);
		
		getConstraints().weightx = 1;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		this.add(button, getConstraints());
		// Moves the shared constraints down a row, so anything added later lands below the button.
		getConstraints().gridy++;
		
		setTitle(resource);
	}

	@Override
	public void refresh() {}
}
