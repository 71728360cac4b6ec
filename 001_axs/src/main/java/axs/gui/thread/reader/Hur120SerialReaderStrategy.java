/*
 * Replaces the parent's terminator framing with a size and time rule. Each event drains all
 * available bytes into the shared buffer and, as hex text, into stringBuffer. Once at least 20
 * bytes have gathered, they go to the listener if more than the configured delay has passed since
 * the last send; otherwise they are dropped, so repeat reads within the delay are suppressed.
 * parseData is not used here, and the hex text becomes the card text.
 */
package axs.gui.thread.reader;

import axs.util.CoreUtils;
import axs.util.MathUtils;
import axs.wsm.data.CardReaderData;

import gnu.io.SerialPortEvent;

import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;

public class Hur120SerialReaderStrategy extends AxessTmcSerialReaderStrategy {
    /**
     * Hex form of the bytes in buffer, reset together with it.
     */
    private String stringBuffer = "";
    SerialPortEvent lastEvent = null;
    /**
     * Time of the last send; starting at 0 lets the first complete read through.
     */
    long lastTime = 0;
    protected Logger logger = Logger.getLogger("ReaderStrategy." + getClass());

    @Override
    public void serialEvent(SerialPortEvent event) {
        int delay;
        try {
            // Read again on every event; a missing or non-numeric value gives 2000 ms.
            delay = Integer.valueOf(configuration.getDelayReadingText());
        } catch (Exception ex) {
            // fall back to the default delay
            delay = 2000;
        }

        try {
            logger.debug("Serial event: " + event.getEventType() + " - " + event.getNewValue());
            if (event.getEventType() == SerialPortEvent.DATA_AVAILABLE) {
                InputStream in = serialPort.getInputStream();
                int i = 0;
                while (in.available() > 0) {
                    i = in.read();

                    stringBuffer += CoreUtils.hex(MathUtils.getByte(i));
                    buffer.write(i);
                    logger.debug("Byte read: " + i + " (0x" + CoreUtils.hex(MathUtils.getByte(i)) + ")");
                }

                // A lone byte is discarded, while sizes from 2 to 19 stay buffered for the next
                // event.
                if (buffer.size() == 1) {
                    logger.debug("Buffer empty len:" + buffer.size());
                    buffer.reset();
                    stringBuffer = "";
                } else {
                    if ((System.currentTimeMillis() - lastTime) > delay && buffer.size() >= 20) {
                        lastTime = System.currentTimeMillis();
                        CardReaderData data = new CardReaderData(buffer.toByteArray(), stringBuffer, configuration.getEnrollModality());
                        logger.debug("Card read");
                        buffer.reset();
                        stringBuffer = "";
                        listener.cardRead(data);
                    } else if (buffer.size() >= 20) {
                        buffer.reset();
                        stringBuffer = "";
                    }
                }
            }
        } catch (IOException e) {
            logger.error("", e);
        }

    }

}
