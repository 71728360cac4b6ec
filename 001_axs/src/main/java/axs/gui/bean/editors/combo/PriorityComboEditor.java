package axs.gui.bean.editors.combo;

import axs.gui.util.GuiUtils;

/**
 * La combo dedicata alla scelta della priorita' degli eventi
 */
public class PriorityComboEditor extends IdItemComboEditor {
	
	protected Object []getComboValues() {
		return GuiUtils.getEventPriorityItems();
	}

}
