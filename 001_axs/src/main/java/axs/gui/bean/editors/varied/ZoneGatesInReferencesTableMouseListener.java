package axs.gui.bean.editors.varied;

import javax.swing.JTable;

/**
 * A double click on a row of the references table opens the object of the row.
 */
class ZoneGatesInReferencesTableMouseListener extends ReferencesTableMouseListener {

	ZoneGatesInReferencesTableMouseListener(JTable table) {
		super(table);
	}
}
