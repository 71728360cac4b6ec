package axs.gui.bean.editors.combo;

import axs.gui.laf.LAFKey;

/**
 * A look and feel offered by an operator editor: its label and its key.
 */
class LAFItem {
	private final ComboEditor editor;
	private final String label;
	private final LAFKey key;

	LAFItem(ComboEditor editor, String label, LAFKey key) {
		this.editor = editor;
		this.label = label;
		this.key = key;
	}

	public String getLabel() {
		return label;
	}

	public LAFKey getKey() {
		return key;
	}

	public ComboEditor getEditor() {
		return editor;
	}

	@Override
	public String toString() {
		return label;
	}
}
