/*
 * A read-only table model of biometric rows: the whole data array is handed to DefaultTableModel
 * at construction, and the headers are localized from resource keys.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;

import java.util.Date;

import javax.swing.table.DefaultTableModel;

/**
 * The fingerprints enrolled for a card: finger, hand and enrollment date. Nothing is edited in place.
 */
class BioTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = new String[] {
		"BiometricApplication.finger", "BiometricApplication.limb", "BiometricApplication.enrollmentDate" };

	private final PropertyEditor editor;

	BioTableModel(PropertyEditor editor, Object[][] data) {
		// translate is static so that it can run inside the super call, before any field of this
		// object is set.
		super(data, translate());
		this.editor = editor;
	}

	private static Object[] translate() {
		Object[] names = new Object[COLUMNS.length];
		for (int i = 0; i < COLUMNS.length; i++) {
			names[i] = ResourceManager.getString(COLUMNS[i]);
		}
		return names;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		// Column 2 reports Date so the table draws it with its date renderer. All the others use
		// the generic Object renderer.
		return column == 2 ? Date.class : Object.class;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}
}
