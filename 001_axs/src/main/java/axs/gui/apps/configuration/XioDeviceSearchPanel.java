/*
 * Configures the legacy device search panel for bean type 214 under the name
 * SearchPanel.xioDevice, with an XioDeviceFilter as the starting filter.
 */
package axs.gui.apps.configuration;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.data.query.LegacyDeviceFilter;
import axs.wsm.data.query.XioDeviceFilter;

import java.util.Collection;

/** 
 * Specialized search panel for Xio device objects.<br>
 * Extends {@link axs.gui.apps.configuration.LegacyDeviceSearchPanel}
 */
public class XioDeviceSearchPanel extends LegacyDeviceSearchPanel{

	private static final long serialVersionUID = 1L;

	public XioDeviceSearchPanel() {
		super((short) 214);
		setName("SearchPanel.xioDevice");
	}

	@Override
	public short getSearchBeanType() {
		return 214;
	}

	@Override
	protected LegacyDeviceFilter getLegacyDeviceFilter() {
		return new XioDeviceFilter();
	}

	@Override
	public Collection createResults() {
		Collection resultList = null;
		try {
			resultList = ServiceManager.instance().readDescriptor((short) 214, createBaseSearchFilter());
		} catch (Exception e) {GuiLogger.printEx(e);}
		return resultList;
	}

}
