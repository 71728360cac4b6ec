// Stand-in for axs.object.beans.AutoExclusionConfiguration of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class AutoExclusionConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean checkEnabled;
	private int checkTimeoutMinutes;
	private boolean enabled;
	private int failErrors;
	private int failureTimeoutMinutes;

	public boolean isCheckEnabled() {
		return checkEnabled;
	}

	public void setCheckEnabled(boolean checkEnabled) {
		this.checkEnabled = checkEnabled;
	}

	public int getCheckTimeoutMinutes() {
		return checkTimeoutMinutes;
	}

	public void setCheckTimeoutMinutes(int checkTimeoutMinutes) {
		this.checkTimeoutMinutes = checkTimeoutMinutes;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getFailErrors() {
		return failErrors;
	}

	public void setFailErrors(int failErrors) {
		this.failErrors = failErrors;
	}

	public int getFailureTimeoutMinutes() {
		return failureTimeoutMinutes;
	}

	public void setFailureTimeoutMinutes(int failureTimeoutMinutes) {
		this.failureTimeoutMinutes = failureTimeoutMinutes;
	}
}
