/*
 * Lists the transaction properties for the detail panel and changes how one of them is shown: the
 * card format is turned from its stored id into a name through the CardFormatCache given to the
 * constructor, while every other property goes to the parent's display logic.
 */
package axs.gui.apps.analyser.results.transactions;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;
import axs.gui.apps.analyser.util.AnalyserUtils;

/**
 * Details of the selected transaction
 */
public class TransactionAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	private static final String[] PROPERTIES = {
		"eventTimestamp",
		"eventReceivedTimestamp",
		"userSurname",
		"userFirstname",
		"userIdentifier",
		"cardCode",
		"cardFormat",
		"gate.name",
		"reader.name",
		"arrivalZone.name",
		"entry",
		"transactionPerformed",
		"result",
		"reasonCode"
	};

	private final CardFormatCache cardFormats;

	public TransactionAnalyserDetailPanel(CardFormatCache cardFormats) {
		super("TransactionAnalyserDetailPanel.title", PROPERTIES);
		this.cardFormats = cardFormats;
	}

	protected String getDisplayValue(Object result, String property) {
		if ("cardFormat".equals(property)) {
			// getProperty gives null when the value is absent, which CardFormatCache.getName shows
			// as an empty string; an unknown id is shown as its own text.
			return cardFormats.getName(AnalyserUtils.getProperty(result, property));
		}
		return super.getDisplayValue(result, property);
	}
}
