/*
 * Turns operator journal data into short display text: a localized label for an acknowledgement
 * code and a one-line preview of an entry.
 */
package axs.gui.util;

import axs.gui.managers.ResourceManager;

public class OperatorJournalUtils {

	private static final int SNIPPET_LENGTH = 50;

	private OperatorJournalUtils() {
	}

	public static String getAckLabel(char acknowledgement) {
		// P and A have labels of their own; N and any other character get the none label.
		switch (acknowledgement) {
		case 'P':
			return ResourceManager.getString("OperatorJournal.acknowledgement.pending");
		case 'A':
			return ResourceManager.getString("OperatorJournal.acknowledgement.acknowledged");
		case 'N':
		default:
			return ResourceManager.getString("OperatorJournal.acknowledgement.none");
		}
	}

	/**
	 * Keeps the trimmed first line and caps it at 50 characters, e.g. a 60-character line becomes
	 * its first 47 plus "...". Null input gives an empty string.
	 */
	public static String getSnippet(String contents) {
		if (contents == null) {
			return "";
		}
		String text = contents.trim();
		int newline = text.indexOf('\n');
		if (newline >= 0) {
			text = text.substring(0, newline).trim();
		}
		return text.length() > SNIPPET_LENGTH ? text.substring(0, SNIPPET_LENGTH - 3) + "..." : text;
	}
}
