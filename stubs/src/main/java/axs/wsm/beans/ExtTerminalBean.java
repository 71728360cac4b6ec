// Stand-in for axs.wsm.beans.ExtTerminalBean of the maker's library, outside this project: an access terminal.
package axs.wsm.beans;

import axs.db.types.TerminalBehavior;
import axs.object.beans.HttpRequestSettings;
import axs.object.beans.RequestMatchedTransSettings;
import axs.object.beans.SemiAutomaticSettings;
import axs.util.GroupCardEncodingSettings;

public class ExtTerminalBean extends ExtAxsBean {

	private HttpRequestSettings httpRequestSettings;
	private byte transactionTypeMask;
	private int gateId;
	private RequestMatchedTransSettings requestMatchedTransSettingsDefconNone;
	private RequestMatchedTransSettings requestMatchedTransSettingsDefcon1;
	private RequestMatchedTransSettings requestMatchedTransSettingsDefcon2;
	private GroupCardEncodingSettings groupCardEncoding;
	private TerminalBehavior behavior;
	private SemiAutomaticSettings semiAutomaticSettings;
	private String location;

	public HttpRequestSettings getHttpRequestSettings() {
		if (httpRequestSettings == null) {
			httpRequestSettings = new HttpRequestSettings();
		}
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
		if (requestMatchedTransSettingsDefconNone == null) {
			requestMatchedTransSettingsDefconNone = new RequestMatchedTransSettings();
		}
		return requestMatchedTransSettingsDefconNone;
	}

	public void setRequestMatchedTransSettingsDefconNone(RequestMatchedTransSettings requestMatchedTransSettingsDefconNone) {
		this.requestMatchedTransSettingsDefconNone = requestMatchedTransSettingsDefconNone;
	}

	public RequestMatchedTransSettings getRequestMatchedTransSettingsDefcon1() {
		if (requestMatchedTransSettingsDefcon1 == null) {
			requestMatchedTransSettingsDefcon1 = new RequestMatchedTransSettings();
		}
		return requestMatchedTransSettingsDefcon1;
	}

	public void setRequestMatchedTransSettingsDefcon1(RequestMatchedTransSettings requestMatchedTransSettingsDefcon1) {
		this.requestMatchedTransSettingsDefcon1 = requestMatchedTransSettingsDefcon1;
	}

	public RequestMatchedTransSettings getRequestMatchedTransSettingsDefcon2() {
		if (requestMatchedTransSettingsDefcon2 == null) {
			requestMatchedTransSettingsDefcon2 = new RequestMatchedTransSettings();
		}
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

	public TerminalBehavior getBehavior() {
		if (behavior == null) {
			behavior = new TerminalBehavior();
		}
		return behavior;
	}

	public void setBehavior(TerminalBehavior behavior) {
		this.behavior = behavior;
	}

	public SemiAutomaticSettings getSemiAutomaticSettings() {
		if (semiAutomaticSettings == null) {
			semiAutomaticSettings = new SemiAutomaticSettings();
		}
		return semiAutomaticSettings;
	}

	public void setSemiAutomaticSettings(SemiAutomaticSettings semiAutomaticSettings) {
		this.semiAutomaticSettings = semiAutomaticSettings;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
