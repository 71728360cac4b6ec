package axs.gui.apps.tailored.search;

import java.util.List;

/**
 * Prints the users that took keys from the keywatchers in a period.
 */
public class KeywatcherKeyUserSearch extends AbstractKeyUserSearch {

	public String getName() {
		return "KeywatcherKeyUserSearch";
	}

	@Override
	protected List<Short> getResults() {
		return results((short) 300);
	}
}
