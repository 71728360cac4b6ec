/*
 * Turns bytes buffered from a serial reader into a CardReaderData. The last byte is dropped and
 * the rest are decoded to text. The text goes through the subclass's conversion to produce the
 * tracked string. The raw bytes and the configured enroll modality are carried alongside it.
 */
package axs.gui.thread.reader;

import axs.wsm.data.CardReaderData;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;

import org.apache.log4j.Logger;

public abstract class BaseSerialReaderStrategy extends AxessTmcSerialReaderStrategy {

    protected Logger logger = Logger.getLogger("ReaderStrategy." + getClass());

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
            // Only the final buffered byte is left out of decoding; the full byte array still goes
            // into the result.
            charBuffer = decoder.decode(ByteBuffer.wrap(bytes, 0, bytes.length - 1));
            decoded = charBuffer.toString();
            trackedStr = conversion(decoded);
        } catch (CharacterCodingException e) {
            logger.error("Failed to decode incoming stream of data.", e);
        }
        return new CardReaderData(bytes,   trackedStr, enrollModality);
    }

    protected abstract String conversion(String decoded);
}
