// Stand-in for axs.object.beans.UnlockedXioGateSettings of the maker's library, outside this project.
package axs.object.beans;

import java.math.BigDecimal;

public class UnlockedXioGateSettings extends UnlockedGateSettingsVers2 {

	private static final long serialVersionUID = 1L;

	private int deniedRelayTimeout = 1;
	private int alertSensorTimeout;
	private int outsideAreaTimeout = 1;
	private int detectionTimeout = 1;
	private String detectionHighThreshold = "-60";
	private String detectionLowThreshold = "-80";
	private String rssiAttenuation = "0";
	private BigDecimal gateWidth = new BigDecimal("1.0");
	private BigDecimal centralAreaWidth = new BigDecimal("0.5");
	private int dBmReference = -59;
	private BigDecimal constantPropagation = new BigDecimal("2.0");
	private BigDecimal factorFilter = new BigDecimal("0.50");
	private BigDecimal factorFilterFound = new BigDecimal("0.50");
	private BigDecimal factorFilterLost = new BigDecimal("0.50");
	private String rssiSmooth = "5";
	private String distanceNearThreshold = "1";
	private String distanceFarThreshold = "3";
	private int peopleCounterTimeout = 1;
	private boolean enablePeopleCounter;
	private boolean debugMode;

	public int getDeniedRelayTimeout() {
		return deniedRelayTimeout;
	}

	public void setDeniedRelayTimeout(int deniedRelayTimeout) {
		this.deniedRelayTimeout = deniedRelayTimeout;
	}

	public int getAlertSensorTimeout() {
		return alertSensorTimeout;
	}

	public void setAlertSensorTimeout(int alertSensorTimeout) {
		this.alertSensorTimeout = alertSensorTimeout;
	}

	public int getOutsideAreaTimeout() {
		return outsideAreaTimeout;
	}

	public void setOutsideAreaTimeout(int outsideAreaTimeout) {
		this.outsideAreaTimeout = outsideAreaTimeout;
	}

	public int getDetectionTimeout() {
		return detectionTimeout;
	}

	public void setDetectionTimeout(int detectionTimeout) {
		this.detectionTimeout = detectionTimeout;
	}

	public String getDetectionHighThreshold() {
		return detectionHighThreshold;
	}

	public void setDetectionHighThreshold(String detectionHighThreshold) {
		this.detectionHighThreshold = detectionHighThreshold;
	}

	public String getDetectionLowThreshold() {
		return detectionLowThreshold;
	}

	public void setDetectionLowThreshold(String detectionLowThreshold) {
		this.detectionLowThreshold = detectionLowThreshold;
	}

	public String getRssiAttenuation() {
		return rssiAttenuation;
	}

	public void setRssiAttenuation(String rssiAttenuation) {
		this.rssiAttenuation = rssiAttenuation;
	}

	public BigDecimal getGateWidth() {
		return gateWidth;
	}

	public void setGateWidth(BigDecimal gateWidth) {
		this.gateWidth = gateWidth;
	}

	public BigDecimal getCentralAreaWidth() {
		return centralAreaWidth;
	}

	public void setCentralAreaWidth(BigDecimal centralAreaWidth) {
		this.centralAreaWidth = centralAreaWidth;
	}

	public int getDBmReference() {
		return dBmReference;
	}

	public void setDBmReference(int dBmReference) {
		this.dBmReference = dBmReference;
	}

	public BigDecimal getConstantPropagation() {
		return constantPropagation;
	}

	public void setConstantPropagation(BigDecimal constantPropagation) {
		this.constantPropagation = constantPropagation;
	}

	public BigDecimal getFactorFilter() {
		return factorFilter;
	}

	public void setFactorFilter(BigDecimal factorFilter) {
		this.factorFilter = factorFilter;
	}

	public BigDecimal getFactorFilterFound() {
		return factorFilterFound;
	}

	public void setFactorFilterFound(BigDecimal factorFilterFound) {
		this.factorFilterFound = factorFilterFound;
	}

	public BigDecimal getFactorFilterLost() {
		return factorFilterLost;
	}

	public void setFactorFilterLost(BigDecimal factorFilterLost) {
		this.factorFilterLost = factorFilterLost;
	}

	public String getRssiSmooth() {
		return rssiSmooth;
	}

	public void setRssiSmooth(String rssiSmooth) {
		this.rssiSmooth = rssiSmooth;
	}

	public String getDistanceNearThreshold() {
		return distanceNearThreshold;
	}

	public void setDistanceNearThreshold(String distanceNearThreshold) {
		this.distanceNearThreshold = distanceNearThreshold;
	}

	public String getDistanceFarThreshold() {
		return distanceFarThreshold;
	}

	public void setDistanceFarThreshold(String distanceFarThreshold) {
		this.distanceFarThreshold = distanceFarThreshold;
	}

	public int getPeopleCounterTimeout() {
		return peopleCounterTimeout;
	}

	public void setPeopleCounterTimeout(int peopleCounterTimeout) {
		this.peopleCounterTimeout = peopleCounterTimeout;
	}

	public boolean isEnablePeopleCounter() {
		return enablePeopleCounter;
	}

	public void setEnablePeopleCounter(boolean enablePeopleCounter) {
		this.enablePeopleCounter = enablePeopleCounter;
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}
}
