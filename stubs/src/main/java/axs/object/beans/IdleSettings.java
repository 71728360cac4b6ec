// Stand-in for axs.object.beans.IdleSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;
import axs.util.TimeField;

public class IdleSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private TimeField systemIdleTimeout;
	private TimeField userIdleTimeout;

	public TimeField getSystemIdleTimeout() {
		return systemIdleTimeout;
	}

	public void setSystemIdleTimeout(TimeField systemIdleTimeout) {
		this.systemIdleTimeout = systemIdleTimeout;
	}

	public TimeField getUserIdleTimeout() {
		return userIdleTimeout;
	}

	public void setUserIdleTimeout(TimeField userIdleTimeout) {
		this.userIdleTimeout = userIdleTimeout;
	}
}
