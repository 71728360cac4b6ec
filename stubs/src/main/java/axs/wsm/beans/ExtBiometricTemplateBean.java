// Stand-in for axs.wsm.beans.ExtBiometricTemplateBean of the maker's library, outside this project: the fingerprint templates of a user.
package axs.wsm.beans;

import axs.util.ByteStore;

import java.util.Date;

public class ExtBiometricTemplateBean extends ExtCoreBean {

	private static final int MAX_TEMPLATES = 10;

	private byte templateNumber;
	private int templateSize;
	private byte cardFormatId;
	private ByteStore template;
	private byte noFinger;
	private byte administrator;
	private boolean underDuress;
	private byte[] fingers = new byte[MAX_TEMPLATES];
	private boolean[] fills = new boolean[MAX_TEMPLATES];
	private Date[] enrollDates = new Date[MAX_TEMPLATES];
	private String cardCode;
	private byte cardGroup;
	private int userId;
	private int rangeId;

	public byte getTemplateNumber() {
		return templateNumber;
	}

	public void setTemplateNumber(byte templateNumber) {
		this.templateNumber = templateNumber;
	}

	public int getTemplateSize() {
		return templateSize;
	}

	public void setTemplateSize(int templateSize) {
		this.templateSize = templateSize;
	}

	public byte getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(byte cardFormatId) {
		this.cardFormatId = cardFormatId;
	}

	public ByteStore getTemplate() {
		return template;
	}

	public void setTemplate(ByteStore template) {
		this.template = template;
	}

	public byte getNoFinger() {
		return noFinger;
	}

	public void setNoFinger(byte noFinger) {
		this.noFinger = noFinger;
	}

	public byte getAdministrator() {
		return administrator;
	}

	public void setAdministrator(byte administrator) {
		this.administrator = administrator;
	}

	public boolean isUnderDuress() {
		return underDuress;
	}

	public void setUnderDuress(boolean underDuress) {
		this.underDuress = underDuress;
	}

	public byte getFinger(int index) {
		return fingers[index];
	}

	public void setFinger(int index, byte finger) {
		fingers[index] = finger;
	}

	public boolean isFill(int index) {
		return fills[index];
	}

	public void setFill(int index, boolean fill) {
		fills[index] = fill;
	}

	public Date getEnrollDate(int index) {
		return enrollDates[index];
	}

	public void setEnrollDate(int index, Date enrollDate) {
		enrollDates[index] = enrollDate;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public byte getCardGroup() {
		return cardGroup;
	}

	public void setCardGroup(byte cardGroup) {
		this.cardGroup = cardGroup;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getRangeId() {
		return rangeId;
	}

	public void setRangeId(int rangeId) {
		this.rangeId = rangeId;
	}
}
