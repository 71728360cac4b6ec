/*
 * Combo box model that shows labels and pairs each with the int at the same index.
 * getSelectedValue returns the value for the selected label, or -1 when nothing is selected or the
 * item is not among the labels.
 */
package axs.gui.apps.biometric.suprema.utils;

import javax.swing.DefaultComboBoxModel;

public class AssociativeComboBoxModel extends DefaultComboBoxModel {

	private static final long serialVersionUID = 1L;

	private final int[] values;

	public AssociativeComboBoxModel(String[] labels, int[] values) {
		super(labels);
		if (labels.length != values.length) {
			throw new IllegalArgumentException("labels and values differ in length");
		}
		this.values = values;
	}

	public int getSelectedValue() {
		int index = getIndexOf(getSelectedItem());
		return index < 0 ? -1 : values[index];
	}
}
