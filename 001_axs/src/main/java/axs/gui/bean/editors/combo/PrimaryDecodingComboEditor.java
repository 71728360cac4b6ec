/*
 * Builds one combo item for each entry of the INFO table from DecodingReaderTypesConstants, keyed
 * by its code and labelled with the code plus a localized name.
 */
package axs.gui.bean.editors.combo;

import axs.db.types.DecodingReaderTypesConstants;
import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

/**
 * Combo editor di tutti i tipi di decodifica
 */
public class PrimaryDecodingComboEditor extends axs.gui.bean.editors.combo.IdItemComboEditor implements DecodingReaderTypesConstants {
		
	/**
	 * Sized to INFO.length, so it follows the constants table, and filled once by the static block
	 * below.
	 */
	private static final Object VALUES[] = new Object[INFO.length];
	
	static {
		// For an entry with code 5 and tag "X", the label is "5 - " followed by the text stored
		// under key ReaderDecoder.RD_X.
		for (int i = 0; i < VALUES.length; i++) 
			// ogni descrizione e' preceduta dal codice numerico
			VALUES[i] = new IdItem(INFO[i].code, INFO[i].code + " - " + getResourceString(INFO[i].tag));
	}
	
	private static String getResourceString(String suffix) {
		return ResourceManager.getString("ReaderDecoder.RD_" + suffix);
	}
	
	protected int getPreferredWidth() {
		return 350;
	}
	
	protected Object []getComboValues() {
		return VALUES;
	}

}
