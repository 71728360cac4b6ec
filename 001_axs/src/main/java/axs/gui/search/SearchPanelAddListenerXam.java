package axs.gui.search;

import axs.gui.search.panel.SearchPanel;
import axs.gui.util.XamUtilities;
import axs.wsm.descriptor.BaseDescriptor;

/**
 * Opens the viewer of a new object for an XAM operator:
 * the new object belongs to the operator's default site.
 */
public class SearchPanelAddListenerXam extends SearchPanelAddListener {

	public SearchPanelAddListenerXam(SearchPanel panel) {
		super(panel);
	}

	protected BaseDescriptor newDescriptor(short type) {
		BaseDescriptor descriptor = super.newDescriptor(type);
		descriptor.setSite(XamUtilities.getDefaultSiteId());
		return descriptor;
	}
}
