/*
 * Reads card frames from a serial port through the gnu.io API and passes each completed frame to a
 * CardReaderDataListener. setup stores the configuration and listener, then opens the port and
 * registers this object for data-available events; tearDown closes the port again. serialEvent
 * collects bytes in the shared buffer until byte 13 arrives, then parseData turns the frame into a
 * CardReaderData. Subclasses reuse the port handling and override parseData, or serialEvent
 * itself, to change how a frame becomes card text.
 */
package axs.gui.thread.reader;

import axs.gui.util.GuiLogger;
import axs.util.CoreUtils;
import axs.util.MathUtils;
import axs.wsm.beans.ReaderConfiguration;
import axs.wsm.beans.SerialReaderConfiguration;
import axs.wsm.data.CardReaderData;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class AxessTmcSerialReaderStrategy implements ReaderStrategy, SerialPortEventListener {
    /**
     * Set to REPORT in the constructor, so a non-ASCII byte makes decode throw instead of being
     * replaced, and parseData then passes null text.
     */
    protected final CharsetDecoder decoder = Charset.forName("US-ASCII").newDecoder();
    /**
     * Holds the frame in progress and is kept between events, so a frame split over several events
     * is joined; it is reset after each complete frame.
     */
    protected final ByteArrayOutputStream buffer;
    protected SerialPort serialPort;
    protected CardReaderDataListener listener;
    protected SerialReaderConfiguration configuration;

    public AxessTmcSerialReaderStrategy() {
        decoder.onMalformedInput(CodingErrorAction.REPORT);
        decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
        buffer = new ByteArrayOutputStream();
    }

    public void setup(ReaderConfiguration configuration, CardReaderDataListener listener) throws ReaderStartupException {
        if (configuration == null || listener == null) {
            throw new NullPointerException();
        }
        // A configuration of another type fails here with ClassCastException.
        this.configuration = (SerialReaderConfiguration) configuration;
        this.listener = listener;
        openPort();
    }

    public void reset() throws ReaderStartupException {

    }

    public void tearDown() {
        closePort();
    }

    protected void openPort() throws ReaderStartupException {
        try {
            GuiLogger.info(getClass(), "Initializing port");
            CommPortIdentifier portId = findPort(configuration.getPort());
            serialPort = (SerialPort) portId.open("Read Thread", 2000);
            serialPort.addEventListener(this);
            serialPort.setSerialPortParams(configuration.getBps(), configuration.getDataBits(), configuration.getStopBit(), configuration.getParityBitControl());
            // Only after this call does the port deliver DATA_AVAILABLE events to serialEvent.
            serialPort.notifyOnDataAvailable(true);

            GuiLogger.info(getClass(), "Port initialized");
        } catch (Exception e) {
            GuiLogger.error(getClass(), "Initialization of port + \"" + configuration.getPort() + "\" failed.");
            GuiLogger.printEx(e);
            throw new ReaderStartupException(e);
        }
    }

    protected void closePort() {
        if (serialPort != null) {
            GuiLogger.debug(getClass(), "Closing port...");
            serialPort.close();
            GuiLogger.debug(getClass(), "Port closed.");
            // Clearing the field makes a second tearDown do nothing.
            serialPort = null;
        }
    }

    public void serialEvent(SerialPortEvent event) {
        try {
            GuiLogger.debug(getClass(), "Serial event: " + event.getEventType() + " - " + event.getNewValue());
            if (event.getEventType() == SerialPortEvent.DATA_AVAILABLE) {
                InputStream in = serialPort.getInputStream();
                int i = 0;
                // Stops when no input is left or right after byte 13 is read; any bytes after it
                // are left in the stream.
                while (in.available() > 0 && i != 13) {
                    i = in.read();
                    // Byte 10 is dropped but byte 13 is stored, so a completed frame always ends
                    // with its terminator in the buffer.
                    if (i != 10) {
                        buffer.write(i);
                    }
                    GuiLogger.debug(getClass(), "Byte read: " + i + " (0x" + CoreUtils.hex(MathUtils.getByte(i)) + ")");
                }

                if (i == 13) {
                    // A size of 1 means the frame held only the terminator, so it is discarded and
                    // the listener is not told.
                    if (buffer.size() == 1) {
                        GuiLogger.debug(getClass(), "Buffer empty len:" + buffer.size());
                        buffer.reset();
                    } else {
                        CardReaderData data;
                        try {
                            data = parseData();
                        } finally {
                            buffer.reset();
                        }
                        GuiLogger.debug(getClass(), "Card read");
                        listener.cardRead(data);
                    }
                }

            }
        } catch (IOException e) {
            GuiLogger.printEx(e);
        }
    }

    protected CardReaderData parseData() {
        CharBuffer charBuffer;
        String decoded = null;
        byte[] bytes;
        int enrollModality;
        bytes = buffer.toByteArray();
        enrollModality = this.configuration.getEnrollModality();
        try {
            // The last byte is the terminator, so it is left out of decoding, while the bytes
            // given to CardReaderData keep it; for a buffer 65 66 13 the decoded text is "AB".
            charBuffer = decoder.decode(ByteBuffer.wrap(bytes, 0, bytes.length - 1));
            decoded = charBuffer.toString();
        } catch (CharacterCodingException e) {
            GuiLogger.error(getClass(), "Failed to decode incoming stream of data.");
            GuiLogger.printEx(e);
        }

        return new CardReaderData(bytes, decoded, enrollModality);
    }

    private CommPortIdentifier findPort(String portName)
            throws NoSuchPortException, ReaderStartupException {
        GuiLogger.debug(getClass(), "Looking for port \"" + portName + "\"...");
        // Throws NoSuchPortException for an unknown name, which openPort then wraps.
        CommPortIdentifier portId = CommPortIdentifier.getPortIdentifier(portName);

        if (portId.getPortType() != CommPortIdentifier.PORT_SERIAL) {
            throw new ReaderStartupException("Port " + portId + " is not a serial port.");
        }

        GuiLogger.debug(getClass(), "Found serial port " + portId);

        return portId;
    }

}
