/*
 * Passes TRANSACTION_CFG as its name to ConfigurationSettings and reads four options through the
 * inherited getters. Each getter passes a key and a second argument: true for
 * standardExportEnabled, and false or 0 for the rest.
 */
package axs.wsm.data;

import axs.gui.util.ConfigurationSettings;

public class TransactionSettings extends ConfigurationSettings {

	private static final long serialVersionUID = 1L;

	public static final String TRANSACTION_SETTINGS_NAME = "TRANSACTION_CFG";

	public TransactionSettings() {
		super(TRANSACTION_SETTINGS_NAME);
	}

	public boolean isEntryExitAsBoolean() {
		return getBoolean("entryExitAsBoolean", false);
	}

	public boolean isStandardExportEnabled() {
		return getBoolean("standardExportEnabled", true);
	}

	public boolean isNouserExportEnabled() {
		return getBoolean("nouserExportEnabled", false);
	}

	public int getTransactionsDailyPolicy() {
		return getInt("transactionsDailyPolicy", 0);
	}
}
