// Stand-in for axs.wsm.beans.ExtInputBean of the maker's library, outside this project: an input port of a device.
package axs.wsm.beans;

import axs.object.beans.InputAutoDisableStrategy;

public class ExtInputBean extends ExtIOPortBean {
	private byte typology = 2;
	private InputAutoDisableStrategy autoDisable = InputAutoDisableStrategy.NEVER;
	private int alarmDelay;
	private int alarmTimeout;

	public byte getTypology() {
		return typology;
	}

	public void setTypology(byte typology) {
		this.typology = typology;
	}

	public InputAutoDisableStrategy getAutoDisable() {
		return autoDisable;
	}

	public void setAutoDisable(InputAutoDisableStrategy autoDisable) {
		this.autoDisable = autoDisable;
	}

	public int getAlarmDelay() {
		return alarmDelay;
	}

	public void setAlarmDelay(int alarmDelay) {
		this.alarmDelay = alarmDelay;
	}

	public int getAlarmTimeout() {
		return alarmTimeout;
	}

	public void setAlarmTimeout(int alarmTimeout) {
		this.alarmTimeout = alarmTimeout;
	}
}
