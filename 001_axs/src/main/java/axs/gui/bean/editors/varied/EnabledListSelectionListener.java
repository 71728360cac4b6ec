package axs.gui.bean.editors.varied;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A selection listener that can be switched off while the selection is changed by the program.
 */
abstract class EnabledListSelectionListener implements ListSelectionListener {
	private boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public final void valueChanged(ListSelectionEvent e) {
		if (enabled) {
			selectionChanged(e);
		}
	}

	protected abstract void selectionChanged(ListSelectionEvent e);
}
