/*
 * A list panel under the object-type title that lists BeanUtils.getControllableTypes, turned into
 * items by GuiUtils.getItems.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.GuiUtils;
import axs.wsm.beans.BeanUtils;

import java.util.Arrays;
import java.util.Collection;

public class ControllableTypesTinyPanel extends IdItemListTinyPanel {

	private static final long serialVersionUID = 1247427288016067994L;

	public ControllableTypesTinyPanel() {
		super();
		setTitle("TinyPanel.objectType");
	}

	@Override
	protected Collection getListData () {
		return Arrays.asList(GuiUtils.getItems(BeanUtils.getControllableTypes()));
	}
}
