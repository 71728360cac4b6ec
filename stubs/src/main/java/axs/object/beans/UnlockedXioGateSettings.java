// Stand-in for axs.object.beans.UnlockedXioGateSettings of the maker's library, outside this project.
package axs.object.beans;

import java.math.BigDecimal;

public class UnlockedXioGateSettings extends UnlockedGateSettingsVers2 {

	private static final long serialVersionUID = 1L;

	private int deniedRelayTimeout;
	private int alertSensorTimeout;
	private int outsideAreaTimeout;
	private int detectionTimeout;
	private String detectionHighThreshold;
	private String detectionLowThreshold;
	private String rssiAttenuation;
	private BigDecimal gateWidth;
	private BigDecimal centralAreaWidth;
	private int dBmReference;
	private BigDecimal constantPropagation;
	private BigDecimal factorFilter;
	private BigDecimal factorFilterFound;
	private BigDecimal factorFilterLost;
	private String rssiSmooth;
	private String distanceNearThreshold;
	private String distanceFarThreshold;
	private int peopleCounterTimeout;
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
