// Stand-in for axs.wsm.beans.CardFormatBean of the maker's library, outside this project: a card format, the layout of a card code.
package axs.wsm.beans;

import axs.db.types.DecodingReaderConfiguration;

public class CardFormatBean extends ExtCoreBean {

	private byte cardCodeCiphers;
	private byte formatId;
	private byte technologyType;
	private int cardCodePosition;
	private String plantCode;
	private int plantCodeCiphers;
	private int plantCodePosition;
	private DecodingReaderConfiguration decodingReaderConfiguration;
	private int cardEditionCiphers;
	private int cardEditionPosition;
	private int totalCiphers;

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

	public int getCardCodePosition() {
		return cardCodePosition;
	}

	public void setCardCodePosition(int cardCodePosition) {
		this.cardCodePosition = cardCodePosition;
	}

	public String getPlantCode() {
		return plantCode;
	}

	public void setPlantCode(String plantCode) {
		this.plantCode = plantCode;
	}

	public int getPlantCodeCiphers() {
		return plantCodeCiphers;
	}

	public void setPlantCodeCiphers(int plantCodeCiphers) {
		this.plantCodeCiphers = plantCodeCiphers;
	}

	public int getPlantCodePosition() {
		return plantCodePosition;
	}

	public void setPlantCodePosition(int plantCodePosition) {
		this.plantCodePosition = plantCodePosition;
	}

	public DecodingReaderConfiguration getDecodingReaderConfiguration() {
		return decodingReaderConfiguration;
	}

	public void setDecodingReaderConfiguration(DecodingReaderConfiguration decodingReaderConfiguration) {
		this.decodingReaderConfiguration = decodingReaderConfiguration;
	}

	public int getCardEditionCiphers() {
		return cardEditionCiphers;
	}

	public void setCardEditionCiphers(int cardEditionCiphers) {
		this.cardEditionCiphers = cardEditionCiphers;
	}

	public int getCardEditionPosition() {
		return cardEditionPosition;
	}

	public void setCardEditionPosition(int cardEditionPosition) {
		this.cardEditionPosition = cardEditionPosition;
	}

	public int getTotalCiphers() {
		return totalCiphers;
	}

	public void setTotalCiphers(int totalCiphers) {
		this.totalCiphers = totalCiphers;
	}
}
