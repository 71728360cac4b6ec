/*
 * Fills the two sides of SwapPanel with a scrolled one-column list of items on the left and a text
 * field on the right. It adds helpers to add text to the list, remove the selected row and read
 * back all rows. The class attaches no listener to the inherited buttons; it only offers these
 * list and field operations.
 */
package axs.gui.components.panels;

import axs.gui.managers.ResourceManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A list on the left and a text field on the right: the north button
 * takes the text into the list, the south button removes the selected item.
 */
public class ListTextSwapPanel extends SwapPanel {

	private static final long serialVersionUID = 1L;

	private final JListTable list;

	private final JTextField field;

	public ListTextSwapPanel() {
		this(new JTextField());
	}

	/**
	 * Subclasses can pass their own field, as SimpleTimeSwapPanel does with a date field. The
	 * constructor calls construct last, so both sides exist when they are laid out.
	 */
	protected ListTextSwapPanel(JTextField field) {
		this.field = field;
		list = new JListTable(new JListTableModel(new String[]{ ResourceManager.getString("selected") }));
		list.setPreferredScrollableViewportSize(new Dimension(200, 120));
		field.setPreferredSize(new Dimension(150, 25));
		JPanel right = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 1;
		// With weights of 1 and no fill, the field keeps its preferred size and sits in the top
		// left corner of the right side.
		gbc.weighty = 1;
		right.add(field, gbc);
		construct(new JScrollPane(list), right);
	}

	public JListTable getList() {
		return list;
	}

	public JTextField getField() {
		return field;
	}

	public String getText() {
		return field.getText();
	}

	/**
	 * @return the text written on the right side
	 */
	public Object getRightValue() {
		return field.getText();
	}

	public void clearText() {
		field.setText("");
	}

	public void addToList(String value) {
		list.addRow(value);
	}

	/**
	 * Returns null when no row is selected, because getSelectedRow gives -1 then.
	 */
	public Object getSelectedListValue() {
		int row = list.getSelectedRow();
		return row < 0 ? null : list.getValueAt(row);
	}

	public void removeSelectedFromList() {
		int row = list.getSelectedRow();
		if (row >= 0) {
			list.removeRow(row);
		}
	}

	/**
	 * Items come back in row order: rows a and b give {a, b}, and an empty list gives an empty
	 * array.
	 */
	public Object[] getListElements() {
		Object[] elements = new Object[list.getRowCount()];
		for (int i = 0; i < elements.length; i++) {
			elements[i] = list.getValueAt(i);
		}
		return elements;
	}

	public void clearList() {
		list.clear();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		list.setEnabled(enabled);
		field.setEnabled(enabled);
	}
}
