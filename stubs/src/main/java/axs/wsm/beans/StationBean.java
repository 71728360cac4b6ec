// Stand-in for axs.wsm.beans.StationBean of the maker's library, outside this project: a workstation.
package axs.wsm.beans;

import axs.xatlas.types.PassParameters;

public class StationBean extends ExtCoreBean {

	private String identifier;
	private PassParameters passParameters;
	private FakeTransactionConfiguration fakeTransactionConfiguration;
	private boolean identified;
	private boolean toipRequest;
	private int cardFormat;
	private String language;
	private String timeZone;
	private PassParameters signatureParameters;
	private long lastLogin;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public PassParameters getPassParameters() {
		return passParameters;
	}

	public void setPassParameters(PassParameters passParameters) {
		this.passParameters = passParameters;
	}

	public FakeTransactionConfiguration getFakeTransactionConfiguration() {
		return fakeTransactionConfiguration;
	}

	public void setFakeTransactionConfiguration(FakeTransactionConfiguration fakeTransactionConfiguration) {
		this.fakeTransactionConfiguration = fakeTransactionConfiguration;
	}

	public boolean isIdentified() {
		return identified;
	}

	public void setIdentified(boolean identified) {
		this.identified = identified;
	}

	public boolean isToipRequest() {
		return toipRequest;
	}

	public void setToipRequest(boolean toipRequest) {
		this.toipRequest = toipRequest;
	}

	public int getCardFormat() {
		return cardFormat;
	}

	public void setCardFormat(int cardFormat) {
		this.cardFormat = cardFormat;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

	public PassParameters getSignatureParameters() {
		return signatureParameters;
	}

	public void setSignatureParameters(PassParameters signatureParameters) {
		this.signatureParameters = signatureParameters;
	}

	public long getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(long lastLogin) {
		this.lastLogin = lastLogin;
	}
}
