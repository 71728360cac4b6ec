// Stand-in for axs.object.beans.HttpRequestSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class HttpRequestSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int degradedModeBehavior;
	private int internalServletType;
	private boolean externalServerEnabled;
	private boolean externalServerPerformLocalControl;
	private boolean externalServerSendOnAccessDenied;
	private boolean externalServerSendOnAccessGranted;
	private boolean saveTransactionServerEnabled;

	public int getDegradedModeBehavior() {
		return degradedModeBehavior;
	}

	public void setDegradedModeBehavior(int degradedModeBehavior) {
		this.degradedModeBehavior = degradedModeBehavior;
	}

	public int getInternalServletType() {
		return internalServletType;
	}

	public void setInternalServletType(int internalServletType) {
		this.internalServletType = internalServletType;
	}

	public boolean isExternalServerEnabled() {
		return externalServerEnabled;
	}

	public void setExternalServerEnabled(boolean externalServerEnabled) {
		this.externalServerEnabled = externalServerEnabled;
	}

	public boolean isExternalServerPerformLocalControl() {
		return externalServerPerformLocalControl;
	}

	public void setExternalServerPerformLocalControl(boolean externalServerPerformLocalControl) {
		this.externalServerPerformLocalControl = externalServerPerformLocalControl;
	}

	public boolean isExternalServerSendOnAccessDenied() {
		return externalServerSendOnAccessDenied;
	}

	public void setExternalServerSendOnAccessDenied(boolean externalServerSendOnAccessDenied) {
		this.externalServerSendOnAccessDenied = externalServerSendOnAccessDenied;
	}

	public boolean isExternalServerSendOnAccessGranted() {
		return externalServerSendOnAccessGranted;
	}

	public void setExternalServerSendOnAccessGranted(boolean externalServerSendOnAccessGranted) {
		this.externalServerSendOnAccessGranted = externalServerSendOnAccessGranted;
	}

	public boolean isSaveTransactionServerEnabled() {
		return saveTransactionServerEnabled;
	}

	public void setSaveTransactionServerEnabled(boolean saveTransactionServerEnabled) {
		this.saveTransactionServerEnabled = saveTransactionServerEnabled;
	}
}
