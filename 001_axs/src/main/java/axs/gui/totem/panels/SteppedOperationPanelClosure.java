/*
 * Guava function turning each navigation action of a SteppedOperationPanel into a non-focusable
 * button that reports user activity and whose font the owning panel tracks in the big-button
 * category.
 */
package axs.gui.totem.panels;

import axs.gui.totem.events.UserActivity;
import axs.gui.totem.misc.FontCategory;

import com.google.common.base.Function;

import javax.swing.JButton;

class SteppedOperationPanelClosure implements Function<SteppedOperationPanel.NavAction, JButton> {
	final SteppedOperationPanel panel;

	SteppedOperationPanelClosure(SteppedOperationPanel panel) {
		this.panel = panel;
	}

	@Override
	public JButton apply(SteppedOperationPanel.NavAction action) {
		// The action's defaultName is invoked before the JButton is built from the action, and any
		// value it returns is discarded.
		action.defaultName();
		JButton b = new JButton(action);
		b.addActionListener(UserActivity.onAction());
		b.setFocusable(false);
		panel.trackFont(b, FontCategory.BIG_BUTTON);
		return b;
	}
}
