// Stand-in for axs.object.beans.BiometricConfiguration of the maker's library, outside this project: the biometric template type, modalities and quality a device uses.
package axs.object.beans;

import axs.util.ExtDbType;

public class BiometricConfiguration extends ExtDbType {

	private static final long serialVersionUID = 1L;

	public static final int MIN_QUALITY = 0;
	public static final int MAX_QUALITY = 100;

	private byte templateType;
	private byte biometricModality;
	private byte sendModality;
	private int quality = 50;

	public BiometricConfiguration() {
	}

	public BiometricConfiguration(byte templateType) {
		this.templateType = templateType;
	}

	public byte getTemplateType() {
		return templateType;
	}

	public void setTemplateType(byte templateType) {
		this.templateType = templateType;
	}

	public byte getBiometricModality() {
		return biometricModality;
	}

	public void setBiometricModality(byte biometricModality) {
		this.biometricModality = biometricModality;
	}

	public byte getSendModality() {
		return sendModality;
	}

	public void setSendModality(byte sendModality) {
		this.sendModality = sendModality;
	}

	public int getQuality() {
		return quality;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}
}
