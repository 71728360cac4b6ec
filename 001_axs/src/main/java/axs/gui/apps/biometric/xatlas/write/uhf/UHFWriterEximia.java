/*
 * Writes a hex code string to a UHF tag's EPC memory bank through a native reader library called
 * via xFunction, then reads it back to confirm it. doWork opens the port and sets the baud rate.
 * It then assembles the string from an optional header, the plant code, the card code and the
 * edition in position order, and may append a CRC. It writes and verifies the string, then resets
 * the baud rate and closes the port. connectionHandle, set by openConnection, is passed to every
 * later native call, and EpcRead leaves its result in readString for EpcWriteAndCheck to compare.
 * allRight then reports the outcome and restarts the card reader trackers.
 */
package axs.gui.apps.biometric.xatlas.write.uhf;

import axs.Version;
import axs.gui.apps.biometric.xatlas.bio.gui.BiometricTemplateOnDbPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.thread.AxsWorker;
import axs.gui.util.GuiLogger;
import axs.util.TextUtils;
import axs.util.crc.Crc16CCITT;

import com.excelsior.xFunction.Argument;
import com.excelsior.xFunction.Pointer;
import com.excelsior.xFunction.xFunction;
import com.excelsior.xFunction.xFunctionException;

import java.awt.Component;
import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;

/*
 Writes a code into the EPC memory bank of a UHF tag through the Mr915 reader library
 and verifies it by reading it back.
 */
public class UHFWriterEximia extends AxsWorker {

    /**
     * The library path is relative to the working directory and depends on whether the build is a
     * development one.
     */
    private static final String DLL_CPP_NAME = Version.isDevelopment() ?
            ".\\lib\\Mr915ApiV10.dll" :
            "..\\lib\\Mr915ApiV10.dll";

    /**
     * Native signatures for xFunction; every one returns a short, which the callers treat as
     * success only when it is 0.
     */
    private static final String METHOD_OPEN = "short CommOpen(int*, CSTRING)";

    private static final String METHOD_CLOSE = "short CommClose(int)";

    private static final String METHOD_SET_BAUD_RATE = "short SetBaudRate(int, short, char)";

    private static final String METHOD_FW_VERSION = "short GetFirmwareVersion(int, short*, short*, char)";

    private static final String METHOD_EPC_READ = "short Gen2Read(int, char, char, char, short*, char)";

    private static final String METHOD_EPC_WRITE = "short Gen2Write(int, char, char, int, char)";

    /**
     * Reader address passed as the last argument to every native call except open and close.
     */
    private static final Argument ARG_READER_ADDR = new Argument((char) 0xFF);

    /**
     * Memory bank 1, used by both Gen2Read and Gen2Write.
     */
    private static final Argument ARG_MEM_BANK = new Argument((char) 1);

    private static final Argument ARG_FREQ_TYPE = new Argument((char) 2);

    /**
     * Native handle of the open port; it stays 0 until openConnection fills it, and
     * closeConnection sets it back to 0.
     */
    private int connectionHandle = 0;

    /**
     * The index of a rate in this table, not the rate itself, is what SetBaudRate receives.
     */
    private final static Integer[] BPS = {9600, 19200, 38400, 57600, 115200};

    /**
     * Index into BPS, produced by convertBaudRate.
     */
    private int baudRate;

    private String comPort;

    /**
     * Uppercase hex produced by the latest successful EpcRead and compared against the written
     * code.
     */
    private String readString;

    private final Component parent;

    private final String code;

    private final String plantCode;

    private final String codePrefix;

    /**
     * Milliseconds; the write-retry loop and each read-back polling loop use this limit
     * separately.
     */
    public static final int OPERATION_TIMEOUT = 10000;

    /**
     * Milliseconds to pause after every word write attempt, whether it succeeded or failed.
     */
    public static final int WRITE_INTERVAL = 10;

    private int posPlantCode, posCardCode, posEdition;

    private String edition;

    private boolean header, checksum;

    private String headerText;

    /**
     * EPC data starts at word 2 of the EPC bank in Gen2, so both read and write begin there.
     */
    private final int wordStart = 2;

    /**
     * With the default of 6 words, EpcWrite expects exactly 24 hex characters.
     */
    private int wordCount = 6;

    /**
     * This constructor leaves all three positions at 0, so communication takes its final branch
     * and writes plant code, then prefix, then code, with no header or checksum.
     */
    public UHFWriterEximia(String comPort, int portSpeed, String plantCode, String codePrefix, String code,
            Component parent, Object[] messageArgs) {
        this.comPort = comPort;
        this.baudRate = convertBaudRate(portSpeed);
        this.plantCode = plantCode;
        this.codePrefix = codePrefix;
        this.code = code;
        this.parent = parent;
        String question = ResourceManager.getString("BiometricApplication.question.putCardOnSensor", messageArgs);
        this.setTitle(question);
        this.setMessage(question);
    }

    /**
     * Lengths here count hex characters, and four characters make one 16-bit word.
     */
    public UHFWriterEximia(String portName, int portSpeed, int codeLenght, int posPlantCode, int lenghtPlantCode,
            String plantCode, int posCardCode, int lenghtCardCode, String cardCode, int posEdition, int editionLength,
            short syStemCode, boolean header, boolean checksum, String headerText, Component parent, Object[] pc) {
        int checksumLength = 0;
        int headerLength = 0;
        // A header adds one word, but only when its text is not empty; the same four characters
        // shift every field position below.
        headerLength = (header && headerText.length() > 0) ? 4 : 0;
        checksumLength = (checksum) ? 4 : 0;
        // For example, with a header, a checksum and codeLenght 16, the result is (4+4+16)/4 = 6
        // words. The total has to be a multiple of 4, because EpcWrite rejects any string whose
        // length is not wordCount*4.
        this.wordCount = (headerLength + checksumLength + codeLenght) / 4;
        this.comPort = portName;
        this.baudRate = convertBaudRate(portSpeed);
        this.plantCode = plantCode;
        this.codePrefix = "";
        this.code = cardCode;
        // These positions are only compared with each other to choose the field order; they are
        // never used as string offsets.
        this.posPlantCode = posPlantCode + headerLength;
        this.posCardCode = posCardCode + headerLength;
        this.posEdition = posEdition + headerLength;
        NumberFormat format = new DecimalFormat();
        format.setGroupingUsed(false);
        // The edition always has exactly editionLength digits: syStemCode 7 with length 3 gives
        // "007", and 1234 with length 2 keeps only "34".
        format.setMaximumIntegerDigits(editionLength);
        format.setMinimumIntegerDigits(editionLength);
        this.edition = editionLength > 0 ? format.format(syStemCode) : "";
        this.parent = parent;
        this.header = header;
        this.checksum = checksum;
        // Quotes are stripped so that only the header characters themselves are written.
        this.headerText = headerText.replaceAll("\"", "");
        String question = ResourceManager.getString("BiometricApplication.question.putCardOnSensor", pc);
        this.setTitle(question);
        this.setMessage(question);
    }

    /**
     * A linear scan returns the index of the matching rate, so 38400 gives 2; a speed not in the
     * table falls back to index 4 (115200).
     */
    private int convertBaudRate(int portSpeed) {
        int defaultValue = 4;
        int i = 0;
        while (i < BPS.length) {
            if (portSpeed == BPS[i]) {
                defaultValue = i;
            }
            i++;
        }
        return defaultValue;
    }

    /**
     * The result is a Boolean that allRight reads back through getValue. The baud rate is reset to
     * index 0 even when init failed, but an xFunctionException skips that reset; the finally block
     * still closes the handle.
     */
    @Override
    public Object doWork() {
        boolean done = false;
        try {
            if (init()) {
                done = communication();
            }
            setBaudRate(0);
        } catch (xFunctionException exc) {
            GuiLogger.error(this.getClass(), exc.toString());
        } finally {
            try {
                closeConnection();
            } catch (xFunctionException exc) {
                GuiLogger.error(this.getClass(), exc.toString());
            }
        }
        return done;
    }

    /**
     * The port must open first, because setBaudRate needs the handle it produces.
     */
    private boolean init() throws xFunctionException {
        boolean done = openConnection();
        if (done) {
            done = setBaudRate(baudRate);
        }
        return done;
    }

    private boolean communication() throws xFunctionException {
        boolean done = false;
        GuiLogger.debug(this.getClass(), "start waiting");
        try {
            String codeTotal = "";
            if (header && headerText.length() > 0) {
                codeTotal += headerText;
            }
            String plantCodeTemp = plantCode;
            // Fields are appended in ascending position order, and only a strict smallest position
            // picks a branch. With a header, positions plant 4, card 8 and edition 0 become 8, 12
            // and 4, giving header, edition, plant, card.
            if (posPlantCode < posCardCode && posPlantCode < posEdition) {
                codeTotal += plantCodeTemp;
                if (posCardCode < posEdition) {
                    codeTotal += code;
                    codeTotal += edition;
                } else {
                    codeTotal += edition;
                    codeTotal += code;
                }
            } else if (posCardCode < posEdition && posCardCode < posPlantCode) {
                codeTotal += code;
                if (posEdition < posPlantCode) {
                    codeTotal += edition;
                    codeTotal += plantCodeTemp;
                } else {
                    codeTotal += plantCodeTemp;
                    codeTotal += edition;
                }
            } else if (posEdition < posCardCode && posEdition < posPlantCode) {
                codeTotal += edition;
                if (posPlantCode < posCardCode) {
                    codeTotal += plantCodeTemp;
                    codeTotal += code;
                } else {
                    codeTotal += code;
                    codeTotal += plantCodeTemp;
                }
            } else {
                // This branch is reached when no field has a strictly smallest position, for
                // example when all are 0. It ignores the edition and inserts codePrefix.
                codeTotal += plantCodeTemp;
                codeTotal += codePrefix;
                codeTotal += code;
            }
            // Each pair of hex characters becomes one byte for the CRC. The assembled string must
            // have an even length and contain hex digits only; otherwise parseInt throws a
            // NumberFormatException, which the catch blocks here and in doWork do not handle.
            if (checksum) {
                String checkstr = "";
                byte[] bytearrayCRC = new byte[codeTotal.length() / 2];
                for (int counter = 0, offset = 0; offset < codeTotal.length(); offset += 2, counter++) {
                    String currentByte = codeTotal.substring(offset, offset + 2);
                    bytearrayCRC[counter] = (byte) Integer.parseInt(currentByte, 16);
                }
                checkstr = TextUtils.hex(Crc16CCITT.asShort(bytearrayCRC, 0, bytearrayCRC.length));
                codeTotal += checkstr;
            }
            done = EpcWriteAndCheck(codeTotal);
        } catch (InterruptedException exc) {
            GuiLogger.error(this.getClass(), exc.toString());
        }
        return done;
    }

    @Override
    protected void allRight() {
        // The worker's result decides which dialog is shown; after either outcome, the card reader
        // trackers are started again.
        if (Boolean.TRUE.equals(this.getValue())) {
            GuiLogger.info(this.getClass(), "Trasmission success");
            AxsDialogs.infoDialog(this.parent, ResourceManager.getString("BiometricMifare.dialog.writeMifareSuccess"));
        } else {
            GuiLogger.error(this.getClass(), "Trasmission fail");
            AxsDialogs.errorDialog(this.parent, ResourceManager.getString("BiometricMifare.dialog.writeMifareFailed"));
            Toolkit.getDefaultToolkit().beep();
        }
        GuiManager.getCardReadersManager().startupTrackers();
        GuiLogger.debug(BiometricTemplateOnDbPanel.class, "Start all card reader");
    }

    private boolean openConnection() throws xFunctionException {
        // CommOpen writes the new handle through this pointer, so the handle is dereferenced only
        // after invoke returns.
        Pointer handlePointer = Pointer.create("int*");
        Argument arg = Argument.create("CSTRING", comPort);
        Short res = (Short) new xFunction(DLL_CPP_NAME, METHOD_OPEN).invoke(handlePointer, arg);
        this.connectionHandle = (Integer) handlePointer.deref();
        GuiLogger.debug(this.getClass(), "connection on port " + comPort + " res:" + res + " [handle:" + connectionHandle + "]");
        return res.shortValue() == 0;
    }

    private boolean closeConnection() throws xFunctionException {
        Argument arg = new Argument(connectionHandle);
        short res = (Short) new xFunction(DLL_CPP_NAME, METHOD_CLOSE).invoke(arg);
        GuiLogger.debug(this.getClass(), "closeConnection res:" + res);
        connectionHandle = 0;
        return res == 0;
    }

    private boolean setBaudRate(int br) throws xFunctionException {
        Argument arg1 = new Argument(connectionHandle);
        Argument arg2 = new Argument((short) br);
        Argument arg3 = ARG_READER_ADDR;
        short res = (Short) new xFunction(DLL_CPP_NAME, METHOD_SET_BAUD_RATE).invoke(arg1, arg2, arg3);
        GuiLogger.debug(this.getClass(), "setBaudRate res:" + res);
        return res == 0;
    }

    /**
     * Reads one word more than wordCount because the data arrives shifted by a byte, as explained
     * below. The method returns the native status, and readString changes only when that status is
     * 0.
     */
    private short EpcRead() throws xFunctionException {
        int startingWordAddress = wordStart;
        int num16bitRead = wordCount;
        Argument connHandleArg = new Argument(connectionHandle);
        Argument startWordArg = new Argument((char) (startingWordAddress));
        Argument lenArg = new Argument((char) (num16bitRead));
        Pointer ptr = (Pointer) Argument.create("short*", new short[num16bitRead + 1]);
        Argument[] args = {connHandleArg, ARG_MEM_BANK, startWordArg, lenArg, ptr, ARG_READER_ADDR};
        Short res = (Short) new xFunction(DLL_CPP_NAME, METHOD_EPC_READ).invoke(args);
        if (res.shortValue() == 0) {
            short[] wordArray = (short[]) ptr.createArray(num16bitRead + 1);
            readString = "";
            // the data is shifted by one byte: it starts at the high byte of the first word
            // and ends at the low byte of the extra word
            for (int i = 0; i < num16bitRead + 1; i++) {
                // For wordCount 1, the words 0x12?? and 0x??34 give "12" from the first word's
                // high byte and "34" from the extra word's low byte, so the result is "1234".
                short word = wordArray[i];
                if (i > 0) {
                    byte low = (byte) (word & 0xFF);
                    // Bytes from 0 to 15 get a leading zero. For a negative Byte, %x prints the
                    // value plus 256, so every byte yields exactly two characters.
                    readString += low < 16 && low >= 0 ? String.format("0%x", low)
                        : String.format("%x", low);
                }
                if (i < num16bitRead) {
                    // The short is sign-extended to an int before the shift, but the byte cast
                    // keeps only bits 8 to 15, so the high byte comes out correctly.
                    byte high = (byte) ((word >>> 8) & 0xFFFF);
                    readString += high < 16 && high >= 0 ? String.format("0%x", high)
                        : String.format("%x", high);
                }
            }
            // The comparison in EpcWriteAndCheck is case-sensitive, so a code written with
            // lowercase hex letters never matches this uppercase string.
            readString = readString.toUpperCase();
            GuiLogger.debug(this.getClass(), "card read: " + readString);
        }
        return res;
    }

    /**
     * Repeats a full write and read-back until the tag returns the same string or the time limit
     * runs out. A read that never succeeds leaves readString empty, which counts as a mismatch and
     * triggers another write.
     */
    private boolean EpcWriteAndCheck(String epc) throws xFunctionException, InterruptedException {
        GuiLogger.debug(this.getClass(), "---EpcWriteAndCheck");
        short res = -1;
        Date date = new Date();
        // The limit is checked only before each attempt, so an attempt started near the deadline
        // can run past it.
        while (((long) (new Date().getTime() - date.getTime()) < OPERATION_TIMEOUT) && (res != 0)) {
            res = EpcWrite(epc);
            if (res == 0) {
                readString = "";
                Date startDate = new Date();
                while (((long) (new Date().getTime() - startDate.getTime()) < OPERATION_TIMEOUT) && (EpcRead() != 0)) {
                }
                if (readString.equals(epc)) {
                    GuiLogger.debug(this.getClass(), "Write successful!");
                    break;
                }
                GuiLogger.debug(this.getClass(), "- Error in write...");
                // Resetting res keeps the outer loop going after a write that succeeded but failed
                // verification.
                res = -1;
            }
        }
        return res == 0;
    }

    /**
     * Splits the string into 4-character words and writes each one to the next word address,
     * starting at wordStart. For example, "3000..." writes 0x3000 to word 2. A wrong length
     * returns -1 without any native call; otherwise the method returns the status of the last
     * Gen2Write.
     */
    private short EpcWrite(String eadStr) throws xFunctionException, InterruptedException {
        Argument connHandleArg = new Argument(connectionHandle);
        int startingWordAddress = wordStart;
        int num16bitWrite = wordCount;
        short r = -1;
        int errorCount = 0;
        // The string must fill exactly wordCount words, since each word is parsed from a fixed
        // 4-character slice.
        if (eadStr.length() != num16bitWrite * 4) {
            GuiLogger.error(this.getClass(), "Wrong code lenght! Expected:" + (num16bitWrite * 4) + " Found:" + eadStr.length());
            return r;
        }
        int i = 0;
        while (i < num16bitWrite) {
            int epcword = Integer.parseInt(eadStr.substring(i * 4, i * 4 + 4), 16);
            Argument dataArg = new Argument(epcword);
            Argument startWordArg = new Argument((char) (startingWordAddress));
            Argument[] args = {connHandleArg, ARG_MEM_BANK, startWordArg, dataArg, ARG_READER_ADDR};
            r = (Short) new xFunction(DLL_CPP_NAME, METHOD_EPC_WRITE).invoke(args);
            if (r == 0) {
                i++;
                errorCount = 0;
                startingWordAddress++;
                GuiLogger.debug(this.getClass(), "writing... ");
                if (i == num16bitWrite) {
                    GuiLogger.debug(this.getClass(), "complete!\n");
                }
            } else {
                errorCount++;
                // A single word may fail up to four times in a row before the whole write is
                // abandoned; any success resets the counter.
                if (errorCount > 3) {
                    if (i > 0) {
                        GuiLogger.debug(this.getClass(), "- Write failed!\n");
                    }
                    break;
                }
            }
            // An interrupt during this pause propagates to the caller, which stops the write.
            Thread.sleep(WRITE_INTERVAL);
        }
        return r;
    }
}
