package axs.gui.bean.editors.varied;

import axs.wsm.beans.CardFormatBeanOverride;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Follows the selection of the selected list of a {@link CardFormatOverrideListEditor}:
 * saves the override being edited, then shows the newly selected one in the detail panel.
 * It can be disabled while the list is being refilled.
 */
public class OverrideTableSelectionListener implements ListSelectionListener {

	private final CardFormatOverrideListEditor editor;
	private boolean enabled;

	public OverrideTableSelectionListener(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	public void enable() {
		enabled = true;
	}

	public void disable() {
		enabled = false;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		if (!enabled || e.getValueIsAdjusting()) {
			return;
		}
		CardFormatOverrideListEditor.access$1800(editor);
		int row = editor.getLeftTable().getSelectedRow();
		CardFormatBeanOverride override = row >= 0
				? (CardFormatBeanOverride) editor.getLeftTable().getValueAt(row) : null;
		CardFormatOverrideListEditor.access$1902(editor, override);
		CardFormatOverrideListEditor.access$2000(editor);
	}
}
