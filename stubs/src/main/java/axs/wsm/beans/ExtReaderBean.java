// Stand-in for axs.wsm.beans.ExtReaderBean of the maker's library, outside this project: a card reader, or a plate reader and its behaviours.
package axs.wsm.beans;

import axs.util.GroupCardEncodingSettings;

public class ExtReaderBean extends ExtAxsBean {

	private byte swipeConversion = 1;
	private int onAdr;
	private int onTrail;
	private int onDirectionUnknown;
	private int plateReaderType;
	private GroupCardEncodingSettings groupCardEncoding;

	public byte getSwipeConversion() {
		return swipeConversion;
	}

	public void setSwipeConversion(byte swipeConversion) {
		this.swipeConversion = swipeConversion;
	}

	public int getOnAdr() {
		return onAdr;
	}

	public void setOnAdr(int onAdr) {
		this.onAdr = onAdr;
	}

	public int getOnTrail() {
		return onTrail;
	}

	public void setOnTrail(int onTrail) {
		this.onTrail = onTrail;
	}

	public int getOnDirectionUnknown() {
		return onDirectionUnknown;
	}

	public void setOnDirectionUnknown(int onDirectionUnknown) {
		this.onDirectionUnknown = onDirectionUnknown;
	}

	public int getPlateReaderType() {
		return plateReaderType;
	}

	public void setPlateReaderType(int plateReaderType) {
		this.plateReaderType = plateReaderType;
	}

	public GroupCardEncodingSettings getGroupCardEncoding() {
		return groupCardEncoding == null ? new GroupCardEncodingSettings() : groupCardEncoding;
	}

	public void setGroupCardEncoding(GroupCardEncodingSettings groupCardEncoding) {
		this.groupCardEncoding = groupCardEncoding;
	}
}
