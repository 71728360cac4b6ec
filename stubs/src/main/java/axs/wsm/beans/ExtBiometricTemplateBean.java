// Stand-in for axs.wsm.beans.ExtBiometricTemplateBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtBiometricTemplateBean extends ExtCoreBean {

	private byte templateNumber;
	private int templateSize;
	private byte cardFormatId;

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
}
