// Stand-in for axs.object.beans.TraxDeviceBean of the maker's library, outside this project: the core of a Trax terminal bean and its default timers.
package axs.object.beans;

import axs.util.PeriodicalTimerSettings;

public class TraxDeviceBean extends LegacyDeviceBean {

	private static final long serialVersionUID = 1L;

	public static final int MIN_TRANSACTION_FILES = 1;
	public static final int MAX_TRANSACTION_FILES = 16;

	private PeriodicalTimerSettings transactionSettings = new PeriodicalTimerSettings();
	private PeriodicalTimerSettings confRefreshSettings = new PeriodicalTimerSettings();
	private PeriodicalTimerSettings biometricalSettings = new PeriodicalTimerSettings();

	public static boolean isEncryptionPasswordValid(String password) {
		return password != null && password.length() == 16 && password.matches("[0-9A-Fa-f]+");
	}

	public PeriodicalTimerSettings getTransactionSettings() {
		return transactionSettings;
	}

	public void setTransactionSettings(PeriodicalTimerSettings transactionSettings) {
		this.transactionSettings = transactionSettings;
	}

	public PeriodicalTimerSettings getConfRefreshSettings() {
		return confRefreshSettings;
	}

	public void setConfRefreshSettings(PeriodicalTimerSettings confRefreshSettings) {
		this.confRefreshSettings = confRefreshSettings;
	}

	public PeriodicalTimerSettings getBiometricalSettings() {
		return biometricalSettings;
	}

	public void setBiometricalSettings(PeriodicalTimerSettings biometricalSettings) {
		this.biometricalSettings = biometricalSettings;
	}
}
