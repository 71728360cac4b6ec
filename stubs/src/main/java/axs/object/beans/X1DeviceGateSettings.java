// Stand-in for axs.object.beans.X1DeviceGateSettings of the maker's library, outside this project: the gate modality of an X1 device and the relays it drives.
package axs.object.beans;

import axs.util.ExtDbType;

public class X1DeviceGateSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private byte gateModality;
	private byte alarmRele;
	private byte entryRele;
	private byte exitRele;
	private byte openGatePulseTime;
	private byte compositeGateType;
	private UnlockedGateSettingsVers2 settings = new UnlockedGateSettingsVers2();

	public X1DeviceGateSettings() {
	}

	public X1DeviceGateSettings(byte gateModality, byte alarmRele, byte entryRele, byte exitRele, byte openGatePulseTime) {
		this.gateModality = gateModality;
		this.alarmRele = alarmRele;
		this.entryRele = entryRele;
		this.exitRele = exitRele;
		this.openGatePulseTime = openGatePulseTime;
	}

	public byte getGateModality() {
		return gateModality;
	}

	public void setGateModality(byte gateModality) {
		this.gateModality = gateModality;
	}

	public byte getAlarmRele() {
		return alarmRele;
	}

	public void setAlarmRele(byte alarmRele) {
		this.alarmRele = alarmRele;
	}

	public byte getEntryRele() {
		return entryRele;
	}

	public void setEntryRele(byte entryRele) {
		this.entryRele = entryRele;
	}

	public byte getExitRele() {
		return exitRele;
	}

	public void setExitRele(byte exitRele) {
		this.exitRele = exitRele;
	}

	public byte getOpenGatePulseTime() {
		return openGatePulseTime;
	}

	public void setOpenGatePulseTime(byte openGatePulseTime) {
		this.openGatePulseTime = openGatePulseTime;
	}

	public byte getCompositeGateType() {
		return compositeGateType;
	}

	public void setCompositeGateType(byte compositeGateType) {
		this.compositeGateType = compositeGateType;
	}

	public UnlockedGateSettingsVers2 getSettings() {
		return settings;
	}

	public void setSettings(UnlockedGateSettingsVers2 settings) {
		this.settings = settings;
	}
}
