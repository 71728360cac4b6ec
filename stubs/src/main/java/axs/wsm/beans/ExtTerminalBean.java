// Stand-in for axs.wsm.beans.ExtTerminalBean of the maker's library, outside this project: an access terminal.
package axs.wsm.beans;

import axs.object.beans.HttpRequestSettings;
import axs.object.beans.RequestMatchedTransSettings;
import axs.util.GroupCardEncodingSettings;

public class ExtTerminalBean extends ExtAxsBean {

	private HttpRequestSettings httpRequestSettings;
	private byte transactionTypeMask;
	private int gateId;
	private RequestMatchedTransSettings requestMatchedTransSettingsDefconNone;
	private RequestMatchedTransSettings requestMatchedTransSettingsDefcon1;
	private RequestMatchedTransSettings requestMatchedTransSettingsDefcon2;
	private GroupCardEncodingSettings groupCardEncoding;

	public HttpRequestSettings getHttpRequestSettings() {
		return httpRequestSettings;
	}

	public void setHttpRequestSettings(HttpRequestSettings httpRequestSettings) {
		this.httpRequestSettings = httpRequestSettings;
	}

	public byte getTransactionTypeMask() {
		return transactionTypeMask;
	}

	public void setTransactionTypeMask(byte transactionTypeMask) {
		this.transactionTypeMask = transactionTypeMask;
	}

	public int getGateId() {
		return gateId;
	}

	public void setGateId(int gateId) {
		this.gateId = gateId;
	}

	public RequestMatchedTransSettings getRequestMatchedTransSettingsDefconNone() {
		return requestMatchedTransSettingsDefconNone;
	}

	public void setRequestMatchedTransSettingsDefconNone(RequestMatchedTransSettings requestMatchedTransSettingsDefconNone) {
		this.requestMatchedTransSettingsDefconNone = requestMatchedTransSettingsDefconNone;
	}

	public RequestMatchedTransSettings getRequestMatchedTransSettingsDefcon1() {
		return requestMatchedTransSettingsDefcon1;
	}

	public void setRequestMatchedTransSettingsDefcon1(RequestMatchedTransSettings requestMatchedTransSettingsDefcon1) {
		this.requestMatchedTransSettingsDefcon1 = requestMatchedTransSettingsDefcon1;
	}

	public RequestMatchedTransSettings getRequestMatchedTransSettingsDefcon2() {
		return requestMatchedTransSettingsDefcon2;
	}

	public void setRequestMatchedTransSettingsDefcon2(RequestMatchedTransSettings requestMatchedTransSettingsDefcon2) {
		this.requestMatchedTransSettingsDefcon2 = requestMatchedTransSettingsDefcon2;
	}

	public GroupCardEncodingSettings getGroupCardEncoding() {
		return groupCardEncoding == null ? new GroupCardEncodingSettings() : groupCardEncoding;
	}

	public void setGroupCardEncoding(GroupCardEncodingSettings groupCardEncoding) {
		this.groupCardEncoding = groupCardEncoding;
	}
}
