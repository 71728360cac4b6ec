// Stand-in for axs.db.types.TerminalBehavior of the maker's library, outside this project: the mode of each terminal behaviour (by behaviour id) and the anti-passback flags.
package axs.db.types;

import java.io.Serializable;
import java.util.TreeMap;

public class TerminalBehavior implements Serializable {

	private static final long serialVersionUID = 1L;

	private final TreeMap<Integer, Byte> modes = new TreeMap<Integer, Byte>();
	private boolean apbDropZone;
	private boolean apbTimeZone;

	public byte getMode(int behavior) {
		Byte mode = modes.get(Integer.valueOf(behavior));
		return mode == null ? 0 : mode.byteValue();
	}

	public void setMode(int behavior, byte mode) {
		modes.put(Integer.valueOf(behavior), Byte.valueOf(mode));
	}

	public boolean isApbDropZone() {
		return apbDropZone;
	}

	public void setApbZoneDrop(boolean apbDropZone) {
		this.apbDropZone = apbDropZone;
	}

	public boolean isApbTimeZone() {
		return apbTimeZone;
	}

	public void setApbTimeZone(boolean apbTimeZone) {
		this.apbTimeZone = apbTimeZone;
	}

	public String toString() {
		return "TerminalBehavior[modes=" + modes + ", apbDropZone=" + apbDropZone + ", apbTimeZone=" + apbTimeZone + "]";
	}
}
