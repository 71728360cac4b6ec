// Stand-in for the Impinj settings of a reader in the maker's library, outside this project: how a reader of the Impinj typologies reads its tags (antennas, power, timers).
package axs.object.beans;

import axs.util.ExtDbType;

public class ImpinjSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int cleanupInterval;
	private int cleanupTime1;
	private int cleanupTime2;
	private int cleanupTime3;
	private int cleanupTime4;
	private int rssiMin = -75;
	private int pwrAnt1 = 1;
	private int pwrAnt2 = 1;
	private int pwrAnt3 = 1;
	private int pwrAnt4 = 1;
	private int noTransitTo;
	private int fotocTo;
	private int wasteRead;
	private int tagNRead = 1;
	private boolean antennaEn1;
	private boolean antennaEn2;
	private boolean antennaEn3;
	private boolean antennaEn4;
	private int varcoPinEntry = 1;
	private int varcoPinExit = 1;
	private boolean sensitiveEnabled;
	private int sensitiveTime;

	public int getCleanupInterval() {
		return cleanupInterval;
	}

	public void setCleanupInterval(int cleanupInterval) {
		this.cleanupInterval = cleanupInterval;
	}

	public int getCleanupTime1() {
		return cleanupTime1;
	}

	public void setCleanupTime1(int cleanupTime1) {
		this.cleanupTime1 = cleanupTime1;
	}

	public int getCleanupTime2() {
		return cleanupTime2;
	}

	public void setCleanupTime2(int cleanupTime2) {
		this.cleanupTime2 = cleanupTime2;
	}

	public int getCleanupTime3() {
		return cleanupTime3;
	}

	public void setCleanupTime3(int cleanupTime3) {
		this.cleanupTime3 = cleanupTime3;
	}

	public int getCleanupTime4() {
		return cleanupTime4;
	}

	public void setCleanupTime4(int cleanupTime4) {
		this.cleanupTime4 = cleanupTime4;
	}

	public int getRssiMin() {
		return rssiMin;
	}

	public void setRssiMin(int rssiMin) {
		this.rssiMin = rssiMin;
	}

	public int getPwrAnt1() {
		return pwrAnt1;
	}

	public void setPwrAnt1(int pwrAnt1) {
		this.pwrAnt1 = pwrAnt1;
	}

	public int getPwrAnt2() {
		return pwrAnt2;
	}

	public void setPwrAnt2(int pwrAnt2) {
		this.pwrAnt2 = pwrAnt2;
	}

	public int getPwrAnt3() {
		return pwrAnt3;
	}

	public void setPwrAnt3(int pwrAnt3) {
		this.pwrAnt3 = pwrAnt3;
	}

	public int getPwrAnt4() {
		return pwrAnt4;
	}

	public void setPwrAnt4(int pwrAnt4) {
		this.pwrAnt4 = pwrAnt4;
	}

	public int getNoTransitTo() {
		return noTransitTo;
	}

	public void setNoTransitTo(int noTransitTo) {
		this.noTransitTo = noTransitTo;
	}

	public int getFotocTo() {
		return fotocTo;
	}

	public void setFotocTo(int fotocTo) {
		this.fotocTo = fotocTo;
	}

	public int getWasteRead() {
		return wasteRead;
	}

	public void setWasteRead(int wasteRead) {
		this.wasteRead = wasteRead;
	}

	public int getTagNRead() {
		return tagNRead;
	}

	public void setTagNRead(int tagNRead) {
		this.tagNRead = tagNRead;
	}

	public boolean isAntennaEn1() {
		return antennaEn1;
	}

	public void setAntennaEn1(boolean antennaEn1) {
		this.antennaEn1 = antennaEn1;
	}

	public boolean isAntennaEn2() {
		return antennaEn2;
	}

	public void setAntennaEn2(boolean antennaEn2) {
		this.antennaEn2 = antennaEn2;
	}

	public boolean isAntennaEn3() {
		return antennaEn3;
	}

	public void setAntennaEn3(boolean antennaEn3) {
		this.antennaEn3 = antennaEn3;
	}

	public boolean isAntennaEn4() {
		return antennaEn4;
	}

	public void setAntennaEn4(boolean antennaEn4) {
		this.antennaEn4 = antennaEn4;
	}

	public int getVarcoPinEntry() {
		return varcoPinEntry;
	}

	public void setVarcoPinEntry(int varcoPinEntry) {
		this.varcoPinEntry = varcoPinEntry;
	}

	public int getVarcoPinExit() {
		return varcoPinExit;
	}

	public void setVarcoPinExit(int varcoPinExit) {
		this.varcoPinExit = varcoPinExit;
	}

	public boolean isSensitiveEnabled() {
		return sensitiveEnabled;
	}

	public void setSensitiveEnabled(boolean sensitiveEnabled) {
		this.sensitiveEnabled = sensitiveEnabled;
	}

	public int getSensitiveTime() {
		return sensitiveTime;
	}

	public void setSensitiveTime(int sensitiveTime) {
		this.sensitiveTime = sensitiveTime;
	}
}
