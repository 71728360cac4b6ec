/*
 * Builds GridBagConstraints for two kinds of column. Cells in column 0 are anchored left and not
 * stretched. Cells in every other column fill horizontally and take the extra width.
 */
package axs.gui.swing.layout;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class LayoutPattern {

	private final Insets insets;

	public LayoutPattern(Insets insets) {
		this.insets = insets;
	}

	public GridBagConstraints getConstraints(int column, int row) {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = column;
		constraints.gridy = row;
		constraints.anchor = column == 0 ? GridBagConstraints.WEST : GridBagConstraints.CENTER;
		constraints.fill = column == 0 ? GridBagConstraints.NONE : GridBagConstraints.HORIZONTAL;
		constraints.weightx = column == 0 ? 0.0D : 1.0D;
		// The insets are cloned so that changing one constraints object does not alter the shared
		// insets.
		constraints.insets = (Insets) insets.clone();
		return constraints;
	}
}
