// Stand-in for axs.object.beans.ExternalServerSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class ExternalServerSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private boolean externalServerSendUserInfo;
	private String externalServerUrl;
	private boolean sendTransactionSendUserInfo;
	private String sendTransactionUrl;

	public boolean isExternalServerSendUserInfo() {
		return externalServerSendUserInfo;
	}

	public void setExternalServerSendUserInfo(boolean externalServerSendUserInfo) {
		this.externalServerSendUserInfo = externalServerSendUserInfo;
	}

	public String getExternalServerUrl() {
		return externalServerUrl;
	}

	public void setExternalServerUrl(String externalServerUrl) {
		this.externalServerUrl = externalServerUrl;
	}

	public boolean isSendTransactionSendUserInfo() {
		return sendTransactionSendUserInfo;
	}

	public void setSendTransactionSendUserInfo(boolean sendTransactionSendUserInfo) {
		this.sendTransactionSendUserInfo = sendTransactionSendUserInfo;
	}

	public String getSendTransactionUrl() {
		return sendTransactionUrl;
	}

	public void setSendTransactionUrl(String sendTransactionUrl) {
		this.sendTransactionUrl = sendTransactionUrl;
	}
}
