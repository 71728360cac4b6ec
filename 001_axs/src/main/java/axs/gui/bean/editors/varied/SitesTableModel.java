package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.wsm.descriptor.Descriptor;

import javax.swing.table.DefaultTableModel;

/**
 * The sites of an authorizations editor, one per row; the sites are only chosen, never changed.
 */
class SitesTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	private final PropertyEditor editor;

	SitesTableModel() {
		this(null, null);
	}

	SitesTableModel(PropertyEditor editor, Object[][] data) {
		super(data, new Object[] { ResourceManager.getString("site") });
		this.editor = editor;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return Descriptor.class;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public PropertyEditor getEditor() {
		return editor;
	}
}
