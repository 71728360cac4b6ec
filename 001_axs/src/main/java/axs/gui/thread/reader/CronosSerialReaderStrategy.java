/*
 * Reads frames like its parent but rewrites the decoded text as a Cronos-style decimal number,
 * keeping the raw bytes alongside it. The text is parsed as a decimal number and zero-padded to 10
 * hex digits before it is reordered.
 */
package axs.gui.thread.reader;

import axs.gui.util.GuiLogger;
import axs.util.TextUtils;
import axs.wsm.data.CardReaderData;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;

public class CronosSerialReaderStrategy extends AxessTmcSerialReaderStrategy {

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
            // Text that is not a number makes Long.parseLong throw NumberFormatException, which
            // this catch does not handle; it leaves through serialEvent after the buffer is reset.
            // A decoding failure leaves trackedStr null.
            trackedStr = conversionToCronos(decoded);
        } catch (CharacterCodingException e) {
            GuiLogger.error(getClass(), "Failed to decode incoming stream of data.");
            GuiLogger.printEx(e);
        }
        return new CardReaderData(bytes,   trackedStr, enrollModality);
    }

    // Inverts the 10-digit hex value, swaps the nibbles of each byte, then prints 1 + 4 bytes as decimal
    private String conversionToCronos(String asciiNibbles) {
        GuiLogger.debug(getClass(), "asciiNibbles:" + asciiNibbles);
        final String hex = Long.toHexString(Long.parseLong(asciiNibbles));
        String inverted = TextUtils.getChars('0', 10 - hex.length()) + hex;
        inverted = UniqueUtility.getInverted(inverted.toUpperCase());
        GuiLogger.debug(getClass(), "asciiNibbles(hex):" + inverted);
        String finalValue = "";
        // Swaps each pair of characters: an inverted "0123456789" becomes "1032547698", which
        // gives part1 0x10 = 16 and part2 0x32547698 = 844396184, padded to 3 and 10 characters.
        for (int i = 0; i < 10; i += 2) {
            finalValue += inverted.substring(i + 1, i + 2) + inverted.substring(i + 0, i + 1);
        }
        final int part1 = Integer.parseInt(finalValue.substring(0, 2), 16);
        final long part2 = Long.parseLong(finalValue.substring(2, 10), 16);
        finalValue = TextUtils.padValue(part1, 3, '0') + TextUtils.padValue(part2, 10, '0');
        GuiLogger.debug(getClass(), "finalValue:" + finalValue);
        return finalValue;
    }

}
