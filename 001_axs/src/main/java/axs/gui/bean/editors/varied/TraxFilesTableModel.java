/*
 * Table model over a list of ExtFile rows that shows the last-modified date, size and name in
 * three localized columns.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.util.file.ExtFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The files stored on a Trax device: date, size and name.
 */
public class TraxFilesTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = new String[] { "TraxFilesEditor.column.date", "TraxFilesEditor.column.size", "TraxFilesEditor.column.name" };

	private final List<ExtFile> files = new ArrayList<ExtFile>();

	public void clear() {
		files.clear();
		fireTableDataChanged();
	}

	/**
	 * Skips any element that isn't an ExtFile, so a null collection, or one holding no ExtFile,
	 * gives an empty table.
	 */
	public void setFiles(Collection<?> files) {
		this.files.clear();
		if (files != null) {
			for (Object file : files) {
				if (file instanceof ExtFile) {
					this.files.add((ExtFile) file);
				}
			}
		}
		fireTableDataChanged();
	}

	/**
	 * The live list: changing it directly fires no table event.
	 */
	public List<ExtFile> getFiles() {
		return files;
	}

	public int getRowCount() {
		return files.size();
	}

	public int getColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public String getColumnName(int column) {
		return ResourceManager.getString(COLUMNS[column]);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		// Typed columns let the default renderers and sorters handle dates and sizes as dates and
		// numbers rather than as text.
		switch (column) {
			case 0:
				return Date.class;
			case 1:
				return Long.class;
		}
		return String.class;
	}

	public Object getValueAt(int row, int column) {
		ExtFile file = files.get(row);
		switch (column) {
			case 0:
				// Builds a new Date from the last-modified value on each call; any column past 2
				// gives null.
				return new Date(file.getLastModified());
			case 1:
				return Long.valueOf(file.getSize());
			case 2:
				return file.getName();
		}
		return null;
	}
}
