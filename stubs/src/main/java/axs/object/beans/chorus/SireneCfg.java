// Stand-in for axs.object.beans.chorus.SireneCfg of the maker's library, outside this project: the siren table of a Chorus terminal: per kind of day, the times and lengths of the sirens.
package axs.object.beans.chorus;

import java.io.Serializable;

public class SireneCfg implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int DAY_TYPES = 3;
	public static final int SIRENS = 16;

	private final byte[][][] cfg = new byte[DAY_TYPES][SIRENS][3];

	public void setCfg(byte index, byte dayType, byte hour, byte minute, byte length) {
		cfg[dayType][index][0] = hour;
		cfg[dayType][index][1] = minute;
		cfg[dayType][index][2] = length;
	}

	public byte[] getCfg(byte index, byte dayType) {
		return cfg[dayType][index].clone();
	}
}
