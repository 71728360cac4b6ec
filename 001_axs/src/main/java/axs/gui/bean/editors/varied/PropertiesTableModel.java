package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The lines of a properties file as a table of keys and values. Comments and blank
 * lines are kept (in the key column, with no value) so that the file is written back
 * as it was, except for the values edited.
 */
public class PropertiesTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	public static final int COL_KEY = 0;
	public static final int COL_VALUE = 1;

	/** A line: a key with its value, or a comment or blank line (value null). */
	private static final class Line {
		final String key;
		String value;

		Line(String key, String value) {
			this.key = key;
			this.value = value;
		}

		boolean isProperty() {
			return value != null;
		}
	}

	private final List<Line> lines = new ArrayList<Line>();
	/** Indexes in {@link #lines} of the properties, the rows of the table. */
	private final List<Integer> rows = new ArrayList<Integer>();

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName(int column) {
		return ResourceManager.getString(column == COL_KEY ? "Fm.fieldProperty.key" : "Fm.fieldProperty.value");
	}

	@Override
	public Object getValueAt(int row, int column) {
		Line line = lines.get(rows.get(row));
		return column == COL_KEY ? line.key : line.value;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column == COL_VALUE;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		if (column == COL_VALUE) {
			lines.get(rows.get(row)).value = value != null ? value.toString() : "";
			fireTableCellUpdated(row, column);
		}
	}

	/** Reads the text of a properties file. */
	public void setContents(String contents) {
		lines.clear();
		rows.clear();
		if (contents != null && contents.length() > 0) {
			String[] texts = contents.split("\r?\n", -1);
			for (int i = 0; i < texts.length; i++) {
				String text = texts[i];
				String trimmed = text.trim();
				if (trimmed.length() == 0 || trimmed.startsWith("#") || trimmed.startsWith("!")) {
					lines.add(new Line(text, null));
					continue;
				}
				// a value continued onto the next lines is kept with its line breaks
				while (continues(text) && i + 1 < texts.length) {
					text = text + "\n" + texts[++i];
				}
				trimmed = text.trim();
				int sep = separator(trimmed);
				String key = sep >= 0 ? trimmed.substring(0, sep).trim() : trimmed;
				String value = sep >= 0 ? trimmed.substring(sep + 1).trim() : "";
				rows.add(Integer.valueOf(lines.size()));
				lines.add(new Line(key, value));
			}
			// split keeps the empty string after a final new line: drop it
			if (!lines.isEmpty() && !lines.get(lines.size() - 1).isProperty()
					&& lines.get(lines.size() - 1).key.length() == 0 && contents.endsWith("\n")) {
				lines.remove(lines.size() - 1);
			}
		}
		fireTableDataChanged();
	}

	private static boolean continues(String text) {
		int n = 0;
		for (int i = text.length() - 1; i >= 0 && text.charAt(i) == '\\'; i--) {
			n++;
		}
		return n % 2 == 1;
	}

	private static int separator(String line) {
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (c == '\\') {
				i++;
			} else if (c == '=' || c == ':') {
				return i;
			}
		}
		return -1;
	}

	/** The text of the properties file. */
	public String getContents() {
		StringBuilder sb = new StringBuilder();
		for (Line line : lines) {
			sb.append(line.key);
			if (line.isProperty()) {
				sb.append('=').append(line.value);
			}
			sb.append('\n');
		}
		return sb.toString();
	}
}
