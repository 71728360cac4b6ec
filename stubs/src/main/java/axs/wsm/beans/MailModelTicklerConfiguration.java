// Stand-in for axs.wsm.beans.MailModelTicklerConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class MailModelTicklerConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private int notifyUserTemplateId;
	private int notifySupervisorTemplateId;
	private int expiryUserTemplateId;
	private int expirySupervisorTemplateId;

	public int getNotifyUserTemplateId() {
		return notifyUserTemplateId;
	}

	public void setNotifyUserTemplateId(int notifyUserTemplateId) {
		this.notifyUserTemplateId = notifyUserTemplateId;
	}

	public int getNotifySupervisorTemplateId() {
		return notifySupervisorTemplateId;
	}

	public void setNotifySupervisorTemplateId(int notifySupervisorTemplateId) {
		this.notifySupervisorTemplateId = notifySupervisorTemplateId;
	}

	public int getExpiryUserTemplateId() {
		return expiryUserTemplateId;
	}

	public void setExpiryUserTemplateId(int expiryUserTemplateId) {
		this.expiryUserTemplateId = expiryUserTemplateId;
	}

	public int getExpirySupervisorTemplateId() {
		return expirySupervisorTemplateId;
	}

	public void setExpirySupervisorTemplateId(int expirySupervisorTemplateId) {
		this.expirySupervisorTemplateId = expirySupervisorTemplateId;
	}
}
