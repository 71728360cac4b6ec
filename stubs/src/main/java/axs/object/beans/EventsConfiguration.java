// Stand-in for axs.object.beans.EventsConfiguration of the maker's library, outside this project: per event index, whether it is enabled and sent, its priority, type, actions and SNMP traps.
package axs.object.beans;

import axs.util.ExtDbType;

public class EventsConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	public static final int EVENTS = 64;

	private boolean[] enabled = new boolean[EVENTS];
	private boolean[] send = new boolean[EVENTS];
	private byte[] priority = new byte[EVENTS];
	private int[] typeId = new int[EVENTS];
	private int[] onEmission = new int[EVENTS];
	private int[] onReturn = new int[EVENTS];
	private boolean[] trapEmission = new boolean[EVENTS];
	private boolean[] trapReturn = new boolean[EVENTS];

	public boolean[] getEnabled() {
		return enabled;
	}

	public void setEnabled(int index, boolean value) {
		enabled[index] = value;
	}

	public boolean[] getSend() {
		return send;
	}

	public void setSend(int index, boolean value) {
		send[index] = value;
	}

	public byte[] getPriority() {
		return priority;
	}

	public void setPriority(int index, byte value) {
		priority[index] = value;
	}

	public int[] getTypeId() {
		return typeId;
	}

	public void setTypeId(int index, int value) {
		typeId[index] = value;
	}

	public int[] getOnEmission() {
		return onEmission;
	}

	public void setOnEmission(int index, int value) {
		onEmission[index] = value;
	}

	public int[] getOnReturn() {
		return onReturn;
	}

	public void setOnReturn(int index, int value) {
		onReturn[index] = value;
	}

	public boolean[] getTrapEmission() {
		return trapEmission;
	}

	public void setTrapEmission(int index, Boolean value) {
		trapEmission[index] = value != null && value.booleanValue();
	}

	public boolean[] getTrapReturn() {
		return trapReturn;
	}

	public void setTrapReturn(int index, Boolean value) {
		trapReturn[index] = value != null && value.booleanValue();
	}
}
