package axs.gui.search.panel.tiny;

import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.wsm.beans.BeanUtils;

import java.util.Arrays;
import java.util.Collection;

/**
 * Tiny panel that can display a list with the user types defined in the system.
 * 
 */
public class UserTypeListTinyPanel extends IdItemListTinyPanel {

	private static final long serialVersionUID = -2533945759885979991L;

	public UserTypeListTinyPanel() {
		setTitle("TinyPanel.userType");
	}

	@Override
	protected Collection getListData() {
		return Arrays.asList(GuiUtils.getItems(BeanUtils.getUserTypes()));
	}
	
	public short[] getSelectedTypes() {
		Object[] sel = getSelectedValues();
		if (sel == null) {
			return null;
		}
		short[] selected = new short[sel.length];
		for (int i = 0; i < sel.length; i++) {
			selected[i] = (short) ((IdItem) sel[i]).getId();
		}
		return selected;
	}
}
