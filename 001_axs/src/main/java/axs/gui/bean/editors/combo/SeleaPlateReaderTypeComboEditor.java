/*
 * Offers six plate reader models as fixed combo choices. Ids run 0 to 5 in array order, and the
 * labels are literal strings shown as written rather than resource lookups.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;

public class SeleaPlateReaderTypeComboEditor extends IdItemComboEditor {

	public SeleaPlateReaderTypeComboEditor() {
		super();
	}
	
	@Override
	protected int getPreferredWidth() {
		return 250;
	}

	@Override
	protected Object[] getComboValues() {
		IdItem[] result = new IdItem[6];
		result[0] = new IdItem(0, "TARGHA 504");
		result[1] = new IdItem(1, "TARGHA 512");
		result[2] = new IdItem(2, "TARGA SEMPLICE");
		result[3] = new IdItem(3, "TARGHA 704 TKM");
		result[4] = new IdItem(4, "TARGA 805");
		result[5] = new IdItem(5, "TARGA 750");
		
		return result;
	}
}
