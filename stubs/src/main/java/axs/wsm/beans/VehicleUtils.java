// Stand-in for axs.wsm.beans.VehicleUtils of the maker's library, outside this project: licence plates kept as card codes, two hex ciphers a character.
package axs.wsm.beans;

public class VehicleUtils {

	private static final byte PLATE_TECHNOLOGY = 14;

	private VehicleUtils() {
	}

	public static boolean isPlateTechnology(byte technologyType) {
		return technologyType == PLATE_TECHNOLOGY;
	}

	public static String cardCodeFromPlate(String plate, int ciphers) {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < plate.length() && code.length() + 2 <= ciphers; i++) {
			code.append(String.format("%02X", plate.charAt(i) & 0xFF));
		}
		while (code.length() + 2 <= ciphers) code.append("20");
		return code.toString();
	}

	public static String cardCodeFromPlate(String plate, byte ciphers) {
		return cardCodeFromPlate(plate, (int) ciphers);
	}

	public static String plateFromCardCode(String code) {
		if (code == null) return null;
		StringBuilder plate = new StringBuilder();
		for (int i = 0; i + 1 < code.length(); i += 2) {
			plate.append((char) Integer.parseInt(code.substring(i, i + 2), 16));
		}
		return plate.toString();
	}
}
