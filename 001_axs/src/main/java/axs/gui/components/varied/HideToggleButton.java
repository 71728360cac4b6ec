/*
 * Toggle button that shows or hides one component. A user click routes through actionPerformed to
 * show or hide, and each of those updates the selection, the icon, the component's visibility and
 * the actions.
 */
package axs.gui.components.varied;

import axs.gui.interfaces.ToggleAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

/**
 * Toggle button that shows or hides a component, running the given
 * actions each time. The component starts hidden.
 */
public class HideToggleButton extends JToggleButton implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final JComponent component;

	private final ToggleAction[] actions;

	public HideToggleButton(JComponent component, ToggleAction[] actions) {
		this.component = component;
		this.actions = actions != null ? actions : new ToggleAction[0];
		addActionListener(this);
		// Calling hide here makes the component start hidden with the collapsed icon.
		hide();
	}

	public void actionPerformed(ActionEvent e) {
		if (isSelected())
			show();
		else
			hide();
	}

	/**
	 * Shows the component.
	 */
	public void show() {
		// setSelected does not fire an action event, so show and hide do not call back into
		// actionPerformed.
		setSelected(true);
		toggle(true);
	}

	/**
	 * Hides the component.
	 */
	public void hide() {
		setSelected(false);
		toggle(false);
	}

	/**
	 * With a null component only the icon changes, and the actions are not run. Otherwise the
	 * actions run after the visibility change and before revalidate, which recomputes the layout
	 * around the component.
	 */
	private void toggle(boolean visible) {
		setIcon(UIManager.getIcon(visible ? "Tree.expandedIcon" : "Tree.collapsedIcon"));
		if (component == null)
			return;
		component.setVisible(visible);
		for (int i = 0; i < actions.length; i++)
			actions[i].toggled(visible);
		component.revalidate();
	}
}
