/*
 * Read-only table model with five columns: a Boolean, a CardDescriptor and three String columns.
 * Their titles are translated once, when the model is built. getEditor hands back the
 * UserCardsEditor the model was built with.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.wsm.descriptor.CardDescriptor;

import javax.swing.table.DefaultTableModel;

/**
 * The cards of a user: enabled, card, and the card format of each of its technologies. Nothing is edited in place.
 */
class UserTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	/**
	 * The last three keys are the same, so translate tells them apart by appending a number.
	 */
	private static final String[] COLUMNS = new String[] {
		"Card.tableColumn.enabled", "Card.tableColumn.clearCode", "Card.tableColumn.technology", "Card.tableColumn.technology", "Card.tableColumn.technology" };

	private final UserCardsEditor editor;

	UserTableModel(UserCardsEditor editor) {
		// Starts with no rows.
		super(translate(), 0);
		this.editor = editor;
	}

	private static Object[] translate() {
		Object[] names = new Object[COLUMNS.length];
		for (int i = 0; i < COLUMNS.length; i++) {
			// Columns 0 and 1 keep the bare text, while columns 2, 3 and 4 get " 1", " 2" and "
			// 3"; for example, i = 3 gives the translated text plus " 2".
			names[i] = ResourceManager.getString(COLUMNS[i]) + (i < 2 ? "" : " " + (i - 1));
		}
		return names;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		switch (column) {
			case 0:
				return Boolean.class;
			case 1:
				return CardDescriptor.class;
		}
		return String.class;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public UserCardsEditor getEditor() {
		return editor;
	}
}
