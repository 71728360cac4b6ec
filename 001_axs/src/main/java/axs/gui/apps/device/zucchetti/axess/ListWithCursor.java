package axs.gui.apps.device.zucchetti.axess;

import java.util.List;

/**
 * Script rows with the position of the next row to execute; a row starting
 * with ':' is a label that GOTO commands jump to.
 */
class ListWithCursor {

	private static final String START_LABEL = ":";

	private final List<String> rows;
	private int cursor;

	ListWithCursor(List<String> rows) {
		this.rows = rows;
	}

	static boolean hasMore(ListWithCursor list) {
		return list.cursor < list.rows.size();
	}

	static String current(ListWithCursor list) {
		return list.rows.get(list.cursor++);
	}

	static void jumpTo(ListWithCursor list, String label) {
		String target = START_LABEL + label.trim();
		for (int i = 0; i < list.rows.size(); i++) {
			if (list.rows.get(i).equals(target)) {
				list.cursor = i + 1;
				return;
			}
		}
		throw new IllegalArgumentException("Label not found in script: " + label);
	}
}
