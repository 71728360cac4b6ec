// Stand-in for axs.object.status.Status of the maker's library, outside this project: the status bits of a device, with the description of each bit.
package axs.object.status;

import java.io.Serializable;
import java.util.BitSet;

import axs.beans.IBitStatus;

public class Status implements IBitStatus, Serializable {

	private static final long serialVersionUID = 1L;

	public static final int DISABLED = 0;
	public static final int UNKNOWN = 1;
	public static final int COMMUNICATION_FAILURE = 2;
	public static final int ALARM = 3;
	public static final int TAMPER = 4;

	private final StatusInfo[] info;
	private final StatusInfo[] infoDontShow;
	private final BitSet bits = new BitSet();

	public Status(StatusInfo[] info, StatusInfo[] infoDontShow) {
		this.info = info;
		this.infoDontShow = infoDontShow;
	}

	public StatusInfo[] getInfo() {
		return info;
	}

	public StatusInfo[] getInfoDontShow() {
		return infoDontShow;
	}

	public boolean get(int index) {
		return bits.get(index);
	}

	public void set(int index, boolean value) {
		bits.set(index, value);
	}

	public boolean isDisabled() {
		return get(DISABLED);
	}

	public boolean isUnknown() {
		return get(UNKNOWN);
	}

	public boolean isNormal() {
		return bits.isEmpty();
	}
}
