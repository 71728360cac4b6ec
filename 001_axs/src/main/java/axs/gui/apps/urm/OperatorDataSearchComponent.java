package axs.gui.apps.urm;

import axs.gui.apps.urm.search.LayerSearchPanel;
import axs.gui.apps.urm.search.OperatorSearchPanel;
import axs.gui.apps.urm.search.ProfileSearchPanel;
import axs.gui.apps.urm.search.VisibilitySearchPanel;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.search.panel.SearchPanel;

/**
 * Left panel of the ORC application: operators, profiles, visibilities and layers
 */
public class OperatorDataSearchComponent extends DataSearchComponent {

	/**
	 * Every type listed here needs a case below; a type without one gets a null panel.
	 */
	private static final short[] OPERATOR_TYPES = { 18, 15, 16, 17 };

	public OperatorDataSearchComponent(IAxsApplication application) {
		super(application, OPERATOR_TYPES);
	}

	@Override
	protected SearchPanel createSearchPanel(short type) {
		switch (type) {
		case 18:
			return new OperatorSearchPanel();
		case 15:
			return new ProfileSearchPanel();
		case 16:
			return new VisibilitySearchPanel();
		case 17:
			return new LayerSearchPanel();
		default:
			return null;
		}
	}
}
