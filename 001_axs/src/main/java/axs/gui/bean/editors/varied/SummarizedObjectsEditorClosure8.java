package axs.gui.bean.editors.varied;

import axs.gui.search.panel.tiny.PreloadedDescriptorListTinyPanel;
import axs.wsm.descriptor.BaseDescriptor;

/** Reloads the site filter of a {@link SummarizedObjectsEditor} (run on the event thread after a change). */
class SummarizedObjectsEditorClosure8 implements Runnable {

	private final SummarizedObjectsEditor editor;
	private final BaseDescriptor[] descriptors;

	SummarizedObjectsEditorClosure8(SummarizedObjectsEditor editor, BaseDescriptor[] descriptors) {
		this.editor = editor;
		this.descriptors = descriptors;
	}

	@Override
	public void run() {
		PreloadedDescriptorListTinyPanel panel = SummarizedObjectsEditor.access$700(editor);
		if (panel != null) {
			panel.setDataArray(descriptors);
			panel.selectAll();
		}
	}
}
