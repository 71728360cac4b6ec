package axs.gui.apps.urm;

import axs.gui.apps.urm.search.MechatronicsLockSearchPanel;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.search.panel.SearchPanel;

/**
 * Left panel of the mechatronic locks application
 */
public class ExtMechatronicsDataSearchComponent extends DataSearchComponent {

	/**
	 * Must agree with the check in createSearchPanel; any other type gets a null panel.
	 */
	private static final short[] MECHATRONICS_TYPES = { 166 };

	public ExtMechatronicsDataSearchComponent(IAxsApplication application) {
		super(application, MECHATRONICS_TYPES);
	}

	@Override
	protected SearchPanel createSearchPanel(short type) {
		return type == 166 ? new MechatronicsLockSearchPanel() : null;
	}
}
