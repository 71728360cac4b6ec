// Stand-in for axs.wsm.beans.ExtIOPortBean of the maker's library, outside this project: an input or output port of a device.
package axs.wsm.beans;

public class ExtIOPortBean extends ExtAxsBean {

	private static final long serialVersionUID = 1L;

	private int linkId;
	private int zoneId;
	private boolean available;
	private String acronym;
	private byte inputNormality = 2;
	private int inputRetain;

	public int getLinkId() {
		return linkId;
	}

	public void setLinkId(int linkId) {
		this.linkId = linkId;
	}

	public int getZoneId() {
		return zoneId;
	}

	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public String getAcronym() {
		return acronym;
	}

	public void setAcronym(String acronym) {
		this.acronym = acronym;
	}

	public byte getInputNormality() {
		return inputNormality;
	}

	public void setInputNormality(byte inputNormality) {
		this.inputNormality = inputNormality;
	}

	public int getInputRetain() {
		return inputRetain;
	}

	public void setInputRetain(int inputRetain) {
		this.inputRetain = inputRetain;
	}
}
