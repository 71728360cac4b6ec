package axs.gui.bean.editors.varied;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * The {@link DataResetter} of the fixed columns of a split table: enabled while the fixed table is.
 */
class FixedDataResetter extends DataResetter {
	private final JTable fixedTable;

	FixedDataResetter(JTable fixedTable, TableModel model) {
		super(null, model);
		this.fixedTable = fixedTable;
	}

	@Override
	protected boolean isResetEnabled() {
		return fixedTable.isEnabled();
	}
}
