package axs.gui.bean.editors.varied;

import axs.gui.search.panel.tiny.PreloadedDescriptorListTinyPanel;
import axs.wsm.descriptor.BaseDescriptor;

/** Reloads the net device filter of a {@link SummarizedObjectsEditor} (run on the event thread after a change). */
class SummarizedObjectsEditorClosure9 implements Runnable {

	private final SummarizedObjectsEditor editor;
	private final BaseDescriptor[] descriptors;

	SummarizedObjectsEditorClosure9(SummarizedObjectsEditor editor, BaseDescriptor[] descriptors) {
		this.editor = editor;
		this.descriptors = descriptors;
	}

	@Override
	public void run() {
		PreloadedDescriptorListTinyPanel panel = SummarizedObjectsEditor.access$900(editor);
		if (panel != null) {
			panel.setDataArray(descriptors);
			panel.selectAll();
		}
	}
}
