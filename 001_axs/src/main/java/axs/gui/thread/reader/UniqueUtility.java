package axs.gui.thread.reader;

/**
 * Conversions of the codes of Unique (EM4102) cards.
 */
final class UniqueUtility {

	private UniqueUtility() {
	}

	/**
	 * Reverses the order of the four bits of each hexadecimal digit.
	 * 
	 * @param hex hexadecimal digits
	 * @return the digits with their bits inverted, upper case
	 */
	static String getInverted(String hex) {
		StringBuilder result = new StringBuilder(hex.length());
		for (int i = 0; i < hex.length(); i++) {
			int nibble = Character.digit(hex.charAt(i), 16);
			if (nibble < 0) {
				throw new NumberFormatException("not an hexadecimal digit: " + hex.charAt(i));
			}
			int inverted = ((nibble & 1) << 3) | ((nibble & 2) << 1) | ((nibble & 4) >> 1) | ((nibble & 8) >> 3);
			result.append(Character.toUpperCase(Character.forDigit(inverted, 16)));
		}
		return result.toString();
	}
}
