/*
 * List selection listener that copies the net device panel's selection into the editor's net
 * device matcher once a change settles.
 */
package axs.gui.bean.editors.varied;

import axs.gui.search.panel.tiny.PreloadedDescriptorListTinyPanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Filters the objects of a {@link SummarizedObjectsEditor} by the net devices selected in its net device panel. */
class SummarizedObjectsEditorClosure5 implements ListSelectionListener {

	private final SummarizedObjectsEditor editor;

	SummarizedObjectsEditorClosure5(SummarizedObjectsEditor editor) {
		this.editor = editor;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Events fired while the selection is still adjusting are skipped, so the matcher is
		// updated once per finished change.
		if (e.getValueIsAdjusting()) {
			return;
		}
		PreloadedDescriptorListTinyPanel devices = SummarizedObjectsEditor.access$900(editor);
		SummarizedObjectsEditor.NetDeviceMatcherEditor matcher = SummarizedObjectsEditor.access$1000(editor);
		// All and none are sent as their own states rather than as a full or empty list of net
		// devices; all is tested first, so it wins when both hold.
		if (devices.isAllSelected()) {
			matcher.setSelectedAll();
		} else if (devices.isNoneSelected()) {
			matcher.setSelectedNone();
		} else {
			matcher.setSelectedNetDevices(devices.getSelectedDescriptors());
		}
	}
}
