// Stand-in for com.WacomGSS.STU.Protocol.ProtocolHelper of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU.Protocol;

import java.awt.image.BufferedImage;

public final class ProtocolHelper {

	public static final int EncodingFlag_Zlib = 0x01;
	public static final int EncodingFlag_1bit = 0x02;
	public static final int EncodingFlag_16bit = 0x04;
	public static final int EncodingFlag_24bit = 0x08;

	private ProtocolHelper() {
	}

	public static int simulateEncodingFlag(int productId, int encodingFlag) {
		if (encodingFlag != 0) {
			return encodingFlag;
		}
		switch (productId) {
		case 0xA2:
			return EncodingFlag_16bit;
		case 0xA3:
			return EncodingFlag_16bit | EncodingFlag_24bit;
		default:
			return EncodingFlag_1bit;
		}
	}

	public static boolean encodingFlagSupportsColor(int encodingFlag) {
		return (encodingFlag & (EncodingFlag_16bit | EncodingFlag_24bit)) != 0;
	}

	/**
	 * Ignores encodingMode, always writing two-byte RGB565; the SDK encodes by mode.
	 */
	public static byte[] flatten(BufferedImage image, int width, int height, EncodingMode encodingMode) {
		byte[] data = new byte[width * height * 2];
		int i = 0;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int rgb = image.getRGB(x, y);
				int r = (rgb >> 16) & 0xFF;
				int g = (rgb >> 8) & 0xFF;
				int b = rgb & 0xFF;
				int pixel = ((r >> 3) << 11) | ((g >> 2) << 5) | (b >> 3);
				data[i++] = (byte) (pixel >> 8);
				data[i++] = (byte) pixel;
			}
		}
		return data;
	}
}
