// Stand-in for axs.wsm.beans.CardFormatBean of the maker's library, outside this project: a card format, the layout of a card code.
package axs.wsm.beans;

import axs.db.types.DecodingReaderConfiguration;

public class CardFormatBean extends ExtCoreBean {

	private byte cardCodeCiphers;
	private byte formatId;
	private byte technologyType;
	private byte cardCodePosition;
	private String plantCode;
	private byte plantCodeCiphers;
	private byte plantCodePosition;
	private DecodingReaderConfiguration decodingReaderConfiguration = new DecodingReaderConfiguration();
	private byte cardEditionCiphers;
	private byte cardEditionPosition;
	private byte totalCiphers;
	private int firstBlock;

	public byte getCardCodeCiphers() {
		return cardCodeCiphers;
	}

	public void setCardCodeCiphers(byte cardCodeCiphers) {
		this.cardCodeCiphers = cardCodeCiphers;
	}

	public byte getFormatId() {
		return formatId;
	}

	public void setFormatId(byte formatId) {
		this.formatId = formatId;
	}

	public byte getTechnologyType() {
		return technologyType;
	}

	public void setTechnologyType(byte technologyType) {
		this.technologyType = technologyType;
	}

	public byte getCardCodePosition() {
		return cardCodePosition;
	}

	public void setCardCodePosition(byte cardCodePosition) {
		this.cardCodePosition = cardCodePosition;
	}

	public String getPlantCode() {
		return plantCode;
	}

	public void setPlantCode(String plantCode) {
		this.plantCode = plantCode;
	}

	public byte getPlantCodeCiphers() {
		return plantCodeCiphers;
	}

	public void setPlantCodeCiphers(byte plantCodeCiphers) {
		this.plantCodeCiphers = plantCodeCiphers;
	}

	public byte getPlantCodePosition() {
		return plantCodePosition;
	}

	public void setPlantCodePosition(byte plantCodePosition) {
		this.plantCodePosition = plantCodePosition;
	}

	public DecodingReaderConfiguration getDecodingReaderConfiguration() {
		return decodingReaderConfiguration;
	}

	public void setDecodingReaderConfiguration(DecodingReaderConfiguration decodingReaderConfiguration) {
		this.decodingReaderConfiguration = decodingReaderConfiguration;
	}

	public byte getCardEditionCiphers() {
		return cardEditionCiphers;
	}

	public void setCardEditionCiphers(byte cardEditionCiphers) {
		this.cardEditionCiphers = cardEditionCiphers;
	}

	public byte getCardEditionPosition() {
		return cardEditionPosition;
	}

	public void setCardEditionPosition(byte cardEditionPosition) {
		this.cardEditionPosition = cardEditionPosition;
	}

	public byte getTotalCiphers() {
		return totalCiphers;
	}

	public void setTotalCiphers(byte totalCiphers) {
		this.totalCiphers = totalCiphers;
	}

	public int getFirstBlock() {
		return firstBlock;
	}

	public void setFirstBlock(int firstBlock) {
		this.firstBlock = firstBlock;
	}
}
