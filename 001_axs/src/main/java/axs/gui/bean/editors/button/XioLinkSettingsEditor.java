/*
 * Link settings editor offering exactly one choice, id 0, labelled from the
 * LegacyDevice.linkSettings.ethernet resource.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;

public class XioLinkSettingsEditor extends X1DeviceLinkSettingsEditor 
{
		
	public XioLinkSettingsEditor() 
	{
		super(new IdItem[] {
        new IdItem(0, ResourceManager.getString("LegacyDevice.linkSettings.ethernet"))
 });
	}		
}
