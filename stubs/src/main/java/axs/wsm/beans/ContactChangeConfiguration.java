// Stand-in for axs.wsm.beans.ContactChangeConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class ContactChangeConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private int userTemplateId;
	private int hostTemplateId;

	public int getUserTemplateId() {
		return userTemplateId;
	}

	public void setUserTemplateId(int userTemplateId) {
		this.userTemplateId = userTemplateId;
	}

	public int getHostTemplateId() {
		return hostTemplateId;
	}

	public void setHostTemplateId(int hostTemplateId) {
		this.hostTemplateId = hostTemplateId;
	}
}
