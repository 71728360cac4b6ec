/*
 * Assembles the card image for Mifare writing and renders it as an uppercase hex string. The image
 * is a header with the template count, slot size and BCD card code, followed by one fixed-size
 * slot per template, each with an XOR check byte. setBiggerTemplate must be called first, because
 * it fixes the slot size that setTemplates checks against and that buildMainBuffer lays out.
 */
package axs.gui.apps.biometric.xatlas.bio.model;

import axs.gui.apps.biometric.xatlas.write.mifare.MifareWriterConstants;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.biometric.BiometricGuiUtils;

public class FingerPrintOnMifare implements MifareWriterConstants {

	private static final int CARD_CODE_BCD_LEN = 6;

	private int biggerTemplate;
	private final byte[][] templates = new byte[MAX_TEMPLATE_IN_CARD][];
	private String cardCode;

	public void setBiggerTemplate(AxsComboBox readerBiometricCombo) {
		biggerTemplate = BiometricGuiUtils.getTemplateSizeFromCombo(readerBiometricCombo);
	}

	public void setTemplates(byte[] template, int position) throws Exception {
		if (position < 1 || position > MAX_TEMPLATE_IN_CARD) {
			throw new Exception("template position " + position + " out of range 1-" + MAX_TEMPLATE_IN_CARD);
		}
		if (template.length > biggerTemplate) {
			throw new Exception("template of " + template.length + " bytes bigger than " + biggerTemplate);
		}
		templates[position - 1] = template;
	}

	public void writeCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	/**
	 * Header layout: byte 0 is the count, bytes 1-2 are the slot size in big-endian order (384
	 * gives 0x01 0x80), and the card code starts at byte 3. numberTemplate must not exceed
	 * MAX_TEMPLATE_IN_CARD, and every slot up to it must be set.
	 */
	public String buildMainBuffer(byte numberTemplate) throws Exception {
		byte[] buffer = new byte[DIM_STARTING_INFO + (biggerTemplate + DIM_END_TEMPLATE) * numberTemplate];
		buffer[0] = numberTemplate;
		buffer[1] = (byte) (biggerTemplate >> 8);
		buffer[2] = (byte) biggerTemplate;
		putBcd(buffer, 3, cardCode);
		int pos = DIM_STARTING_INFO;
		for (int i = 0; i < numberTemplate; i++) {
			if (templates[i] == null) {
				throw new Exception("missing template " + (i + 1));
			}
			System.arraycopy(templates[i], 0, buffer, pos, templates[i].length);
			// The check byte XORs the whole slot, including the zero padding after a short
			// template, which leaves the result unchanged.
			byte check = 0;
			for (int j = 0; j < biggerTemplate; j++) {
				check ^= buffer[pos + j];
			}
			buffer[pos + biggerTemplate] = check;
			pos += biggerTemplate + DIM_END_TEMPLATE;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < buffer.length; i++) {
			// Masking after the shift keeps a negative byte's sign bits out, so 0xA3 becomes "A3".
			sb.append(Character.toUpperCase(Character.forDigit((buffer[i] >> 4) & 0x0F, 16)));
			sb.append(Character.toUpperCase(Character.forDigit(buffer[i] & 0x0F, 16)));
		}
		// Pads with '0' characters up to a whole number of write units of DIM_SINGL_WRT_CHAR
		// characters.
		while (sb.length() % DIM_SINGL_WRT_CHAR != 0) {
			sb.append('0');
		}
		return sb.toString();
	}

	/**
	 * Keeps only the digits, left-pads them with zeros to 12 and keeps the rightmost 12, packing
	 * two digits per byte: "12-345" becomes 00 00 00 01 23 45. A null code leaves the six bytes
	 * zero.
	 */
	private static void putBcd(byte[] buffer, int offset, String code) {
		if (code == null) {
			return;
		}
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < code.length(); i++) {
			if (Character.isDigit(code.charAt(i))) {
				digits.append(code.charAt(i));
			}
		}
		while (digits.length() < CARD_CODE_BCD_LEN * 2) {
			digits.insert(0, '0');
		}
		String s = digits.substring(digits.length() - CARD_CODE_BCD_LEN * 2);
		for (int i = 0; i < CARD_CODE_BCD_LEN; i++) {
			buffer[offset + i] = (byte) (((s.charAt(2 * i) - '0') << 4) | (s.charAt(2 * i + 1) - '0'));
		}
	}
}
