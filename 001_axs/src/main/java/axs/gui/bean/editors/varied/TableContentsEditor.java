/*
 * Adapts a properties table to the text contents exchange: marshalContents commits any open cell
 * edit and then asks the model for the text, while unmarshalContents drops any open edit and then
 * hands the new text to the model.
 */
package axs.gui.bean.editors.varied;

import javax.swing.JTable;

/** Edits a configuration file as a table of properties (key, value). */
public class TableContentsEditor extends JTable implements ContentsEditor {

	private static final long serialVersionUID = 1L;

	private final PropertiesTableModel model;

	public TableContentsEditor(PropertiesTableModel model) {
		super(model);
		this.model = model;
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		getTableHeader().setReorderingAllowed(false);
	}

	@Override
	public String marshalContents() {
		if (isEditing()) {
			getCellEditor().stopCellEditing();
		}
		return model.getContents();
	}

	@Override
	public void unmarshalContents(String contents) {
		if (isEditing()) {
			getCellEditor().cancelCellEditing();
		}
		model.setContents(contents);
	}
}
