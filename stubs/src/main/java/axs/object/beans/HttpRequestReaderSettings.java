// Stand-in for axs.object.beans.HttpRequestReaderSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class HttpRequestReaderSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean externalServerEnabled;
	private boolean saveTransactionServerEnabled;

	public boolean isExternalServerEnabled() {
		return externalServerEnabled;
	}

	public void setExternalServerEnabled(boolean externalServerEnabled) {
		this.externalServerEnabled = externalServerEnabled;
	}

	public boolean isSaveTransactionServerEnabled() {
		return saveTransactionServerEnabled;
	}

	public void setSaveTransactionServerEnabled(boolean saveTransactionServerEnabled) {
		this.saveTransactionServerEnabled = saveTransactionServerEnabled;
	}
}
