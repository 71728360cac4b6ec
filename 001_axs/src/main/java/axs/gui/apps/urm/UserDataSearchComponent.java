/*
 * Supplies DataSearchComponent with the user-related search panels. The default list gives seven
 * bean types, and createSearchPanel maps each type code to its panel.
 */
package axs.gui.apps.urm;

import axs.gui.apps.keywatcher.search.KeywatcherDeviceSearchPanel;
import axs.gui.apps.urm.search.CardSearchPanel;
import axs.gui.apps.urm.search.ExternalUserSearchPanel;
import axs.gui.apps.urm.search.InternalUserSearchPanel;
import axs.gui.apps.urm.search.ParticipantSearchPanel;
import axs.gui.apps.urm.search.UserPoolSearchPanel;
import axs.gui.apps.urm.search.VehicleSearchPanel;
import axs.gui.apps.urm.search.VisitorSearchPanel;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.search.panel.SearchPanel;

/**
 * Left panel of the URM application: internal and external users, visitors, vehicles, cards, user pools and participants
 */
public class UserDataSearchComponent extends DataSearchComponent {

	/**
	 * This order sets the card order. Type 103 is not listed here, so its panel appears only when
	 * a caller passes its own types.
	 */
	private static final short[] USER_TYPES = { 28, 29, 33, 30, 47, 223, 133 };

	public UserDataSearchComponent(IAxsApplication application) {
		this(application, USER_TYPES);
	}

	public UserDataSearchComponent(IAxsApplication application, short[] userTypes) {
		super(application, userTypes);
	}

	@Override
	protected SearchPanel createSearchPanel(short type) {
		switch (type) {
		case 28:
			return new InternalUserSearchPanel();
		case 29:
			return new ExternalUserSearchPanel();
		case 33:
			return new VisitorSearchPanel();
		case 30:
			return new VehicleSearchPanel();
		case 47:
			return new CardSearchPanel();
		case 223:
			return new UserPoolSearchPanel();
		case 133:
			return new ParticipantSearchPanel();
		case 103:
			return new KeywatcherDeviceSearchPanel();
		// Any other code returns null, and the base class then leaves that type out.
		default:
			return null;
		}
	}
}
