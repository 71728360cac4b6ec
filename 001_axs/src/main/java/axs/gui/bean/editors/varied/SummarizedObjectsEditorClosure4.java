/*
 * List selection listener that copies the site panel's selection into the editor's site matcher
 * once a change settles.
 */
package axs.gui.bean.editors.varied;

import axs.gui.search.panel.tiny.PreloadedDescriptorListTinyPanel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Filters the objects of a {@link SummarizedObjectsEditor} by the sites selected in its site panel. */
class SummarizedObjectsEditorClosure4 implements ListSelectionListener {

	private final SummarizedObjectsEditor editor;

	SummarizedObjectsEditorClosure4(SummarizedObjectsEditor editor) {
		this.editor = editor;
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		// Events fired while the selection is still adjusting are skipped, so the matcher is
		// updated once per finished change.
		if (e.getValueIsAdjusting()) {
			return;
		}
		PreloadedDescriptorListTinyPanel sites = SummarizedObjectsEditor.access$700(editor);
		SummarizedObjectsEditor.SiteMatcherEditor matcher = SummarizedObjectsEditor.access$800(editor);
		// All and none are sent as their own states rather than as a full or empty list of sites;
		// all is tested first, so it wins when both hold.
		if (sites.isAllSelected()) {
			matcher.setSelectedAll();
		} else if (sites.isNoneSelected()) {
			matcher.setSelectedNone();
		} else {
			matcher.setSelectedSites(sites.getSelectedDescriptors());
		}
	}
}
