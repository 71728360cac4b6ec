// Stand-in for axs.wsm.beans.OperatorBean of the maker's library, outside this project: an operator of the workbench.
package axs.wsm.beans;

public class OperatorBean extends HumanUserBean {

	private boolean shiftOperator;
	private byte loginStrategy;
	private String[] passwords;
	private String login;
	private byte ldapPolicy;
	private int systemUserId;
	private boolean administrator;
	private String preferredLAF;
	private String language;
	private boolean enabled;
	private int profile;
	private int visibility;
	private int ldaGroup;
	private String preferredLAFWeb;
	private int activityTimeout;
	private int accountExpires;
	private int minPasswordLength;
	private byte passwordExpires;

	public boolean isShiftOperator() {
		return shiftOperator;
	}

	public void setShiftOperator(boolean shiftOperator) {
		this.shiftOperator = shiftOperator;
	}

	public byte getLoginStrategy() {
		return loginStrategy;
	}

	public void setLoginStrategy(byte loginStrategy) {
		this.loginStrategy = loginStrategy;
	}

	public String[] getPasswords() {
		return passwords;
	}

	public void setPasswords(String[] passwords) {
		this.passwords = passwords;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public byte getLdapPolicy() {
		return ldapPolicy;
	}

	public void setLdapPolicy(byte ldapPolicy) {
		this.ldapPolicy = ldapPolicy;
	}

	public int getSystemUserId() {
		return systemUserId;
	}

	public void setSystemUserId(int systemUserId) {
		this.systemUserId = systemUserId;
	}

	public boolean isAdministrator() {
		return administrator;
	}

	public void setAdministrator(boolean administrator) {
		this.administrator = administrator;
	}

	public String getPreferredLAF() {
		return preferredLAF;
	}

	public void setPreferredLAF(String preferredLAF) {
		this.preferredLAF = preferredLAF;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getProfile() {
		return profile;
	}

	public void setProfile(int profile) {
		this.profile = profile;
	}

	public int getVisibility() {
		return visibility;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	public int getLdaGroup() {
		return ldaGroup;
	}

	public void setLdaGroup(int ldaGroup) {
		this.ldaGroup = ldaGroup;
	}

	public String getPreferredLAFWeb() {
		return preferredLAFWeb;
	}

	public void setPreferredLAFWeb(String preferredLAFWeb) {
		this.preferredLAFWeb = preferredLAFWeb;
	}

	public int getActivityTimeout() {
		return activityTimeout;
	}

	public void setActivityTimeout(int activityTimeout) {
		this.activityTimeout = activityTimeout;
	}

	public int getAccountExpires() {
		return accountExpires;
	}

	public void setAccountExpires(int accountExpires) {
		this.accountExpires = accountExpires;
	}

	public int getMinPasswordLength() {
		return minPasswordLength;
	}

	public void setMinPasswordLength(int minPasswordLength) {
		this.minPasswordLength = minPasswordLength;
	}

	public byte getPasswordExpires() {
		return passwordExpires;
	}

	public void setPasswordExpires(byte passwordExpires) {
		this.passwordExpires = passwordExpires;
	}
}
