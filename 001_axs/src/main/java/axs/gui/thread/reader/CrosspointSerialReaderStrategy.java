/*
 * Converts the reader's decoded decimal text to hex and inverts it via UniqueUtility. It takes the
 * last six hex digits as a 24-bit number, moves each bit to a new position using TABLE, and
 * zero-pads the result to 9 decimal digits.
 */
package axs.gui.thread.reader;

import axs.util.TextUtils;

public class CrosspointSerialReaderStrategy extends BaseSerialReaderStrategy {
    /**
     * Each pair is {target byte index, bit value within that byte}. Entry k is used for source bit
     * k, counting from the lowest bit.
     */
    private static final int[][] TABLE
            = {{1, 4}, {0, 16}, {0, 32}, {1, 2}, {0, 1}, {1, 1}, {1, 8}, {0, 8},
            {0, 64}, {0, 4}, {0, 128}, {0, 2}, {1, 32}, {1, 128}, {1, 16},
            {1, 64}, {2, 4}, {2, 1}, {2, 8}, {2, 2}, {2, 32}, {2, 128},
            {2, 16}, {2, 64}};

    @Override
    protected String conversion(String decoded) {
        logger.debug("asciiNibbles:" + decoded);
        final String hexFromDecode = SerialReaderUtility.fromDecStrToHexStr(decoded);
        final String inverted = UniqueUtility.getInverted(hexFromDecode);
        logger.debug("asciiNibbles(hex):" + inverted);
        final String finalValue = TextUtils.padValue(crosspointCoding(inverted), 9, '0');
        logger.debug("finalValue:" + finalValue);
        return finalValue;
    }

    // Remaps each of the lowest 24 bits to the byte and bit given by TABLE
    private static int crosspointCoding(String value) {
        final int num = getIntFromStrHex(value);
        int mask = 1;
        int value2 = 0;
        int j = 0;
        for (int i = 0; i < 3; i++) {
            mask = 0x00000001;
            // j holds byte i of the input, with i = 0 being the lowest byte. The inner loop tests
            // each of its 8 bits in turn.
            j = (num >> 8 * i) & 0x000000FF;
            for (int ii = 0; ii < 8; ii++) {
                if ((j & mask) != 0) {
                    value2 += TABLE[ii + 8 * i][1] << 8 * TABLE[ii + 8 * i][0];
                }
                mask <<= 1;
            }
        }
        // Keeps only the three target bytes.
        return value2 & 0x00FFFFFF;
    }

    private static int getIntFromStrHex(String value) {
        final int len = value.length();
        // Only the trailing six hex digits (24 bits) are used. For example, "00ABCDEF" becomes
        // "ABCDEF", which is 11259375.
        return Integer.parseInt(value.substring(len - 6, len), 16);
    }
}
