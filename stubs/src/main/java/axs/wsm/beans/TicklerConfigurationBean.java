// Stand-in for axs.wsm.beans.TicklerConfigurationBean of the maker's library, outside this project: a tickler configuration.
package axs.wsm.beans;

public class TicklerConfigurationBean extends ExtCoreBean {

	private boolean modelMailEnable;
	private short userType;
	private String expiryName;
	private int workPolicy;
	private short renewalDurationDays;
	private String mailTitleUser;
	private String mailBodyUser;
	private String mailTitleSupervisor;
	private String mailBodySupervisor;
	private MailModelTicklerConfiguration modelMailTicklerConfiguration = new MailModelTicklerConfiguration();
	private short videoPriority;
	private String supervisorEmail;

	public boolean isModelMailEnable() {
		return modelMailEnable;
	}

	public void setModelMailEnable(boolean modelMailEnable) {
		this.modelMailEnable = modelMailEnable;
	}

	public short getUserType() {
		return userType;
	}

	public void setUserType(short userType) {
		this.userType = userType;
	}

	public String getExpiryName() {
		return expiryName;
	}

	public void setExpiryName(String expiryName) {
		this.expiryName = expiryName;
	}

	public int getWorkPolicy() {
		return workPolicy;
	}

	public void setWorkPolicy(int workPolicy) {
		this.workPolicy = workPolicy;
	}

	public short getRenewalDurationDays() {
		return renewalDurationDays;
	}

	public void setRenewalDurationDays(short renewalDurationDays) {
		this.renewalDurationDays = renewalDurationDays;
	}

	public String getMailTitleUser() {
		return mailTitleUser;
	}

	public void setMailTitleUser(String mailTitleUser) {
		this.mailTitleUser = mailTitleUser;
	}

	public String getMailBodyUser() {
		return mailBodyUser;
	}

	public void setMailBodyUser(String mailBodyUser) {
		this.mailBodyUser = mailBodyUser;
	}

	public String getMailTitleSupervisor() {
		return mailTitleSupervisor;
	}

	public void setMailTitleSupervisor(String mailTitleSupervisor) {
		this.mailTitleSupervisor = mailTitleSupervisor;
	}

	public String getMailBodySupervisor() {
		return mailBodySupervisor;
	}

	public void setMailBodySupervisor(String mailBodySupervisor) {
		this.mailBodySupervisor = mailBodySupervisor;
	}

	public MailModelTicklerConfiguration getModelMailTicklerConfiguration() {
		return modelMailTicklerConfiguration;
	}

	public void setModelMailTicklerConfiguration(MailModelTicklerConfiguration modelMailTicklerConfiguration) {
		this.modelMailTicklerConfiguration = modelMailTicklerConfiguration;
	}

	public short getVideoPriority() {
		return videoPriority;
	}

	public void setVideoPriority(short videoPriority) {
		this.videoPriority = videoPriority;
	}

	public String getSupervisorEmail() {
		return supervisorEmail;
	}

	public void setSupervisorEmail(String supervisorEmail) {
		this.supervisorEmail = supervisorEmail;
	}
}
