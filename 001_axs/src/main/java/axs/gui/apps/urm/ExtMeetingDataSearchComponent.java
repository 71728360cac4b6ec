package axs.gui.apps.urm;

import axs.gui.apps.urm.search.MeetingSearchPanel;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.search.panel.SearchPanel;

/**
 * Left panel of the meeting application
 */
public class ExtMeetingDataSearchComponent extends DataSearchComponent {

	/**
	 * Must agree with createSearchPanel, which returns null for every type but this one.
	 */
	private static final short[] MEETING_TYPES = { 134 };

	public ExtMeetingDataSearchComponent(IAxsApplication application) {
		super(application, MEETING_TYPES);
	}

	@Override
	protected SearchPanel createSearchPanel(short type) {
		return type == 134 ? new MeetingSearchPanel() : null;
	}
}
