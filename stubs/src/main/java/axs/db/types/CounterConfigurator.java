// Stand-in for axs.db.types.CounterConfigurator of the maker's library, outside this project: the settings of a vehicle counter (CP01).
package axs.db.types;

import java.io.Serializable;

public class CounterConfigurator implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean sendCountersEnabled;
	private boolean sendCountersEveryTransit;
	private boolean pulseOnCarEntry;
	private boolean pulseOnCarExit;
	private boolean pulseOnBikeEntry;
	private boolean pulseOnBikeExit;
	private boolean pulseOnError;
	private int outPulseTime;
	private int gateTotalTransitTime;
	private int rearWheelEndTimeout;
	private int frontWheelStartTimeout;
	private int rearWheelStartTimeout;
	private int stripePulseUp;
	private int stripePulseDown;
	private int photocellPulseUp;
	private int photocellPulseDown;
	private int wheelTransitFilter;
	private int maxPhotocellDarkening;
	private int pulseSignalDelay;

	public boolean isSendCountersEnabled() {
		return sendCountersEnabled;
	}

	public void setSendCountersEnabled(boolean sendCountersEnabled) {
		this.sendCountersEnabled = sendCountersEnabled;
	}

	public boolean isSendCountersEveryTransit() {
		return sendCountersEveryTransit;
	}

	public void setSendCountersEveryTransit(boolean sendCountersEveryTransit) {
		this.sendCountersEveryTransit = sendCountersEveryTransit;
	}

	public boolean isPulseOnCarEntry() {
		return pulseOnCarEntry;
	}

	public void setPulseOnCarEntry(boolean pulseOnCarEntry) {
		this.pulseOnCarEntry = pulseOnCarEntry;
	}

	public boolean isPulseOnCarExit() {
		return pulseOnCarExit;
	}

	public void setPulseOnCarExit(boolean pulseOnCarExit) {
		this.pulseOnCarExit = pulseOnCarExit;
	}

	public boolean isPulseOnBikeEntry() {
		return pulseOnBikeEntry;
	}

	public void setPulseOnBikeEntry(boolean pulseOnBikeEntry) {
		this.pulseOnBikeEntry = pulseOnBikeEntry;
	}

	public boolean isPulseOnBikeExit() {
		return pulseOnBikeExit;
	}

	public void setPulseOnBikeExit(boolean pulseOnBikeExit) {
		this.pulseOnBikeExit = pulseOnBikeExit;
	}

	public boolean isPulseOnError() {
		return pulseOnError;
	}

	public void setPulseOnError(boolean pulseOnError) {
		this.pulseOnError = pulseOnError;
	}

	public int getOutPulseTime() {
		return outPulseTime;
	}

	public void setOutPulseTime(int outPulseTime) {
		this.outPulseTime = outPulseTime;
	}

	public int getGateTotalTransitTime() {
		return gateTotalTransitTime;
	}

	public void setGateTotalTransitTime(int gateTotalTransitTime) {
		this.gateTotalTransitTime = gateTotalTransitTime;
	}

	public int getRearWheelEndTimeout() {
		return rearWheelEndTimeout;
	}

	public void setRearWheelEndTimeout(int rearWheelEndTimeout) {
		this.rearWheelEndTimeout = rearWheelEndTimeout;
	}

	public int getFrontWheelStartTimeout() {
		return frontWheelStartTimeout;
	}

	public void setFrontWheelStartTimeout(int frontWheelStartTimeout) {
		this.frontWheelStartTimeout = frontWheelStartTimeout;
	}

	public int getRearWheelStartTimeout() {
		return rearWheelStartTimeout;
	}

	public void setRearWheelStartTimeout(int rearWheelStartTimeout) {
		this.rearWheelStartTimeout = rearWheelStartTimeout;
	}

	public int getStripePulseUp() {
		return stripePulseUp;
	}

	public void setStripePulseUp(int stripePulseUp) {
		this.stripePulseUp = stripePulseUp;
	}

	public int getStripePulseDown() {
		return stripePulseDown;
	}

	public void setStripePulseDown(int stripePulseDown) {
		this.stripePulseDown = stripePulseDown;
	}

	public int getPhotocellPulseUp() {
		return photocellPulseUp;
	}

	public void setPhotocellPulseUp(int photocellPulseUp) {
		this.photocellPulseUp = photocellPulseUp;
	}

	public int getPhotocellPulseDown() {
		return photocellPulseDown;
	}

	public void setPhotocellPulseDown(int photocellPulseDown) {
		this.photocellPulseDown = photocellPulseDown;
	}

	public int getWheelTransitFilter() {
		return wheelTransitFilter;
	}

	public void setWheelTransitFilter(int wheelTransitFilter) {
		this.wheelTransitFilter = wheelTransitFilter;
	}

	public int getMaxPhotocellDarkening() {
		return maxPhotocellDarkening;
	}

	public void setMaxPhotocellDarkening(int maxPhotocellDarkening) {
		this.maxPhotocellDarkening = maxPhotocellDarkening;
	}

	public int getPulseSignalDelay() {
		return pulseSignalDelay;
	}

	public void setPulseSignalDelay(int pulseSignalDelay) {
		this.pulseSignalDelay = pulseSignalDelay;
	}
}
