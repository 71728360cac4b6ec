/*
 * Lists system event types. On each call, the fixed items from GuiUtils.getSystemEventTypeItems
 * are wrapped by Arrays.asList into a fixed-size List.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.GuiUtils;

import java.util.Arrays;
import java.util.Collection;

/**
 * Permite seleccionar tipos de evento de sistema
 */
public class SystemEventTypesTinyPanel extends IdItemListTinyPanel{
	private static final long serialVersionUID = 1247427288016067994L;
	
	public SystemEventTypesTinyPanel(){
		setTitle("TinyPanel.systemEventType");
	}
	
	@Override
	protected Collection<?> getListData(){
		return Arrays.asList(GuiUtils.getSystemEventTypeItems());
	}

}
