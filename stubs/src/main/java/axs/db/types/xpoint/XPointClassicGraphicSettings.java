// Stand-in for axs.db.types.xpoint.XPointClassicGraphicSettings of the maker's library, outside this project: the idle screen and transit message layout of a classic XPoint terminal.
package axs.db.types.xpoint;

import java.io.Serializable;

public class XPointClassicGraphicSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private int dateFormat = 1;
	private int idleImageId;
	private byte msgStringFontSize = 14;
	private String msgString;
	private byte nameFontSize = 14;
	private byte hourFontSize = 14;
	private byte directionFontSize = 14;

	public int getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(int dateFormat) {
		this.dateFormat = dateFormat;
	}

	public int getIdleImageId() {
		return idleImageId;
	}

	public void setIdleImageId(int idleImageId) {
		this.idleImageId = idleImageId;
	}

	public byte getMsgStringFontSize() {
		return msgStringFontSize;
	}

	public void setMsgStringFontSize(byte msgStringFontSize) {
		this.msgStringFontSize = msgStringFontSize;
	}

	public String getMsgString() {
		return msgString;
	}

	public void setMsgString(String msgString) {
		this.msgString = msgString;
	}

	public byte getNameFontSize() {
		return nameFontSize;
	}

	public void setNameFontSize(byte nameFontSize) {
		this.nameFontSize = nameFontSize;
	}

	public byte getHourFontSize() {
		return hourFontSize;
	}

	public void setHourFontSize(byte hourFontSize) {
		this.hourFontSize = hourFontSize;
	}

	public byte getDirectionFontSize() {
		return directionFontSize;
	}

	public void setDirectionFontSize(byte directionFontSize) {
		this.directionFontSize = directionFontSize;
	}
}
