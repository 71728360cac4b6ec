/*
 * Converts decoded text to a hex string and splits it into two decimal fields: the first 3 hex
 * digits padded to 4 digits, then the next 7 padded to 9.
 */
package axs.gui.thread.reader;

import axs.util.TextUtils;

public class Dating4NibbleSerialReaderStrategy extends BaseSerialReaderStrategy {

    @Override
    protected String conversion(String decoded) {
        logger.debug("asciiNibbles:" + decoded);
        final String fromDecode = SerialReaderUtility.fromDecStrToHexStr(decoded);
        logger.debug("asciiNibbles(hex):" + fromDecode);
        final String finalValue = convertValue(fromDecode);
        logger.debug("finalValue:" + finalValue);
        return finalValue;
    }
    
    // First 3 hex digits as 4 decimal digits, next 7 hex digits as 9 decimal digits
    private static String convertValue(String value) {
        final int part1 = Integer.parseInt(value.substring(0, 3), 16);
        // The input must have at least 10 hex digits. For example, "00A0000001" gives 10 and 1,
        // which become "0010000000001".
        final int part2 = Integer.parseInt(value.substring(3, 10), 16);
        return TextUtils.padValue(part1, 4, '0') + TextUtils.padValue(part2, 9, '0');

    }
}
