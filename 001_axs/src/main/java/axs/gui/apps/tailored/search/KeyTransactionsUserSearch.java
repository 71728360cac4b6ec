package axs.gui.apps.tailored.search;

import java.util.List;

/**
 * Prints the key removals and returns of the users in a period.
 */
public class KeyTransactionsUserSearch extends AbstractKeyUserSearch {

	public String getName() {
		return "KeyTransactionsUserSearch";
	}

	@Override
	protected List<Short> getResults() {
		return results((short) 299, (short) 300);
	}
}
