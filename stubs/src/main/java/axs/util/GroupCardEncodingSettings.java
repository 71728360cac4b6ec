// Stand-in for axs.util.GroupCardEncodingSettings of the maker's library, outside this project: the card encodings a group of readers tries, in order (0 = none).
package axs.util;

import java.io.Serializable;

public class GroupCardEncodingSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte firstEncode;
	private byte secondEncode;
	private byte thirdEncode;

	public byte getFirstEncode() {
		return firstEncode;
	}

	public void setFirstEncode(byte firstEncode) {
		this.firstEncode = firstEncode;
	}

	public byte getSecondEncode() {
		return secondEncode;
	}

	public void setSecondEncode(byte secondEncode) {
		this.secondEncode = secondEncode;
	}

	public byte getThirdEncode() {
		return thirdEncode;
	}

	public void setThirdEncode(byte thirdEncode) {
		this.thirdEncode = thirdEncode;
	}
}
