package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.wsm.beans.CameraPreset;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Map;

import javax.swing.table.DefaultTableModel;

/**
 * The camera presets of an event: number, camera, kind of preset (preset, tour, advance time),
 * value and text value. A row without a camera is no preset.
 */
class CameraTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Column indexes must follow the order of the COLUMNS keys below.
	 */
	static final int COL_NUM = 0;
	static final int COL_CAMERA = 1;
	static final int COL_TYPE = 2;
	static final int COL_VALUE = 3;
	static final int COL_VALUE_STRING = 4;

	private static final String[] COLUMNS = new String[] {
		"EventType.cameraPresets.number", "EventType.cameraPresets.camera", "EventType.cameraPresets.type",
		"EventType.cameraPresets.value", "EventType.cameraPresets.valueString" };

	private final CameraPresetsEditor editor;

	CameraTableModel(CameraPresetsEditor editor) {
		// The table starts with no rows, and the header names are translated once, at
		// construction.
		super(translate(), 0);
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
	public boolean isCellEditable(int row, int column) {
		// The number column is never editable, and no column is editable while the editor is
		// read-only.
		return column != COL_NUM && !editor.isReadOnly();
	}

	/**
	 * Adds a row for the preset.
	 */
	public void addPreset(CameraPreset preset) {
		Map cameras = CameraPresetsEditor.access$400(editor);
		IdItem[] types = CameraPresetsEditor.access$500(editor);
		// Falls back to the first type when none matches, and the last match wins if several do.
		// An empty types array throws here.
		IdItem type = types[0];
		for (IdItem item : types) {
			if (item.getId() == preset.getType()) {
				type = item;
			}
		}
		// The number cell stays null. An unknown camera id gives a null camera cell, and such a
		// row reads back as no preset.
		addRow(new Object[] { null, cameras.get(Integer.valueOf(preset.getCameraId())), type,
			Integer.valueOf(preset.getValue()), preset.getValueString() });
	}

	public BaseDescriptor getCameraAtRow(int row) {
		Object camera = getValueAt(row, COL_CAMERA);
		return camera instanceof BaseDescriptor ? (BaseDescriptor) camera : null;
	}

	/**
	 * Returns the preset of the row, null when the row has no camera.
	 */
	public CameraPreset getPresetAtRow(int row) {
		BaseDescriptor camera = getCameraAtRow(row);
		if (camera == null) {
			return null;
		}
		CameraPreset preset = new CameraPreset();
		preset.setCameraId(camera.getId());
		Object type = getValueAt(row, COL_TYPE);
		// A missing type or value becomes 0, and the type id is narrowed to a byte.
		preset.setType((byte) (type instanceof IdItem ? ((IdItem) type).getId() : 0));
		Object value = getValueAt(row, COL_VALUE);
		preset.setValue(value instanceof Number ? ((Number) value).intValue() : 0);
		Object text = getValueAt(row, COL_VALUE_STRING);
		// A null text is stored as an empty string.
		preset.setValueString(text == null ? "" : text.toString());
		return preset;
	}
}
