package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.text.JTextFieldLimit;
import axs.gui.util.GuiLogger;
import axs.util.StringType;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Edits a text Trax property, limited either by a mask (times, dates, codes) or by a length.
 */
class TraxStringTableCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = 1L;

	private final TraxPropertiesEditor editor;
	private final JFormattedTextField field = new JFormattedTextField();

	TraxStringTableCellEditor(TraxPropertiesEditor editor) {
		this.editor = editor;
	}

	public void setMask(String mask) {
		try {
			MaskFormatter formatter = new MaskFormatter(mask);
			formatter.setPlaceholderCharacter('0');
			field.setDocument(new javax.swing.text.PlainDocument());
			field.setFormatterFactory(new DefaultFormatterFactory(formatter));
		} catch (ParseException e) {
			GuiLogger.printEx(e);
		}
	}

	public void setTextLimit(int limit) {
		field.setFormatterFactory(null);
		field.setDocument(new JTextFieldLimit(editor, limit));
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		field.setText(value == null ? "" : value.toString());
		field.setEditable(!editor.isReadOnly() && !(value instanceof StringType && ((StringType) value).readonly));
		return field;
	}

	public Object getCellEditorValue() {
		return field.getText();
	}
}
