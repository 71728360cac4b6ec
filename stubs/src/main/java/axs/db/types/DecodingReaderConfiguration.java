// Stand-in for axs.db.types.DecodingReaderConfiguration of the maker's library, outside this project: how a reader decodes the card: primary decoding and where code and facility code sit.
package axs.db.types;

import java.io.Serializable;

public class DecodingReaderConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte primaryDecoding;
	private int startCodeValueInt;
	private int lengthCodeValueInt;
	private int startFacilityCodeValueInt;

	public byte getPrimaryDecoding() {
		return primaryDecoding;
	}

	public void setPrimaryDecoding(byte primaryDecoding) {
		this.primaryDecoding = primaryDecoding;
	}

	public int getStartCodeValueInt() {
		return startCodeValueInt;
	}

	public void setStartCodeValueInt(int startCodeValueInt) {
		this.startCodeValueInt = startCodeValueInt;
	}

	public int getLengthCodeValueInt() {
		return lengthCodeValueInt;
	}

	public void setLengthCodeValueInt(int lengthCodeValueInt) {
		this.lengthCodeValueInt = lengthCodeValueInt;
	}

	public int getStartFacilityCodeValueInt() {
		return startFacilityCodeValueInt;
	}

	public void setStartFacilityCodeValueInt(int startFacilityCodeValueInt) {
		this.startFacilityCodeValueInt = startFacilityCodeValueInt;
	}
}
