/*
 * Follows the same decode flow as BaseSerialReaderStrategy but has its own parseData and logs
 * through GuiLogger. The decoded text is read as a decimal number and rewritten as 10 upper-case
 * hex digits. It is then split into a 4-digit field, a literal "0" and an 8-digit field.
 */
package axs.gui.thread.reader;

import axs.gui.util.GuiLogger;
import axs.util.TextUtils;
import axs.wsm.data.CardReaderData;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;

public class DatingSerialReaderStrategy extends AxessTmcSerialReaderStrategy {

    @Override
    protected CardReaderData parseData() {
        CharBuffer charBuffer;
        String decoded = null;
        String trackedStr = null;
        byte[] bytes;
        int enrollModality;
        bytes = buffer.toByteArray();
        enrollModality = this.configuration.getEnrollModality();
        try {
            charBuffer = decoder.decode(ByteBuffer.wrap(bytes, 0, bytes.length - 1));
            decoded = charBuffer.toString();
            trackedStr = conversionToDating(decoded);
        } catch (CharacterCodingException e) {
            GuiLogger.error(getClass(), "Failed to decode incoming stream of data.");
            GuiLogger.printEx(e);
        }
        return new CardReaderData(bytes,   trackedStr, enrollModality);

    }

    private String conversionToDating(String asciiNibbles) {
        GuiLogger.debug(getClass(), "asciiNibbles:" + asciiNibbles);

        // The number is left-padded with zeros to 10 hex digits, so the substrings below have
        // fixed positions.
        final String hex = Long.toHexString(Long.parseLong(asciiNibbles));
        final String finalValue = (TextUtils.getChars('0', 10 - hex.length()) + hex).toUpperCase();
        GuiLogger.debug(getClass(), "asciiNibbles(hex):" + finalValue);

        final int part1 = Integer.parseInt(finalValue.substring(0, 3), 16);
        // The hex digit at index 3 is skipped. For example, decimal 4096 gives "0000001000": part1
        // = "000" = 0 and part2 = "001000" = 4096, producing "0000000004096".
        final int part2 = Integer.parseInt(finalValue.substring(4, 10), 16);

        final String finalValueToRet = TextUtils.padValue(part1, 4, '0') + "0" + TextUtils.padValue(part2, 8, '0');
        GuiLogger.debug(getClass(), "finalValue:" + finalValueToRet);

        return finalValueToRet;
    }
}
