// Stand-in for axs.wsm.beans.ExtWsmZoneCounterBean of the maker's library, outside this project: a zone counter of the server.
package axs.wsm.beans;

import axs.object.beans.WsmZoneCounterPercentageConfiguration;
import axs.object.beans.WsmZoneCounterTransactionFilterConfiguration;
import axs.object.beans.WsmZoneCounterViewFilterConfiguration;
import axs.object.beans.WsmZoneCounterViewPercentageConfiguration;

public class ExtWsmZoneCounterBean extends ExtAxsBean {

	private byte counterType;
	private int zoneId;
	private int summaryId;
	private WsmZoneCounterTransactionFilterConfiguration transactionFilterConfiguration = new WsmZoneCounterTransactionFilterConfiguration();
	private WsmZoneCounterPercentageConfiguration percentageConfiguration = new WsmZoneCounterPercentageConfiguration();
	private WsmZoneCounterViewFilterConfiguration viewFilterConfiguration = new WsmZoneCounterViewFilterConfiguration();
	private WsmZoneCounterViewPercentageConfiguration viewPercentageConfiguration = new WsmZoneCounterViewPercentageConfiguration();

	public byte getCounterType() {
		return counterType;
	}

	public void setCounterType(byte counterType) {
		this.counterType = counterType;
	}

	public int getZoneId() {
		return zoneId;
	}

	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}

	public int getSummaryId() {
		return summaryId;
	}

	public void setSummaryId(int summaryId) {
		this.summaryId = summaryId;
	}

	public WsmZoneCounterTransactionFilterConfiguration getTransactionFilterConfiguration() {
		return transactionFilterConfiguration;
	}

	public void setTransactionFilterConfiguration(WsmZoneCounterTransactionFilterConfiguration transactionFilterConfiguration) {
		this.transactionFilterConfiguration = transactionFilterConfiguration;
	}

	public WsmZoneCounterPercentageConfiguration getPercentageConfiguration() {
		return percentageConfiguration;
	}

	public void setPercentageConfiguration(WsmZoneCounterPercentageConfiguration percentageConfiguration) {
		this.percentageConfiguration = percentageConfiguration;
	}

	public WsmZoneCounterViewFilterConfiguration getViewFilterConfiguration() {
		return viewFilterConfiguration;
	}

	public void setViewFilterConfiguration(WsmZoneCounterViewFilterConfiguration viewFilterConfiguration) {
		this.viewFilterConfiguration = viewFilterConfiguration;
	}

	public WsmZoneCounterViewPercentageConfiguration getViewPercentageConfiguration() {
		return viewPercentageConfiguration;
	}

	public void setViewPercentageConfiguration(WsmZoneCounterViewPercentageConfiguration viewPercentageConfiguration) {
		this.viewPercentageConfiguration = viewPercentageConfiguration;
	}
}
