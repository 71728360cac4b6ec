/*
 * Turns the bytes buffered from a serial card reader into a card code. It decodes every byte
 * except the last as text holding a decimal number, then rewrites that number as a 13-digit code.
 * The code passes through a ten-digit hex form that `UniqueUtility` reorders.
 */
package axs.gui.thread.reader;

import axs.gui.util.GuiLogger;
import axs.util.TextUtils;
import axs.wsm.data.CardReaderData;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public class UniqueSerialReaderStrategy extends AxessTmcSerialReaderStrategy {

  @Override
  protected CardReaderData parseData() {
    String cardCode = null;
    byte[] payload = buffer.toByteArray();
    try {
      // The last byte of the payload is left out of the text to decode.
      ByteBuffer uidBuffer = ByteBuffer.wrap(payload, 0, payload.length - 1);
      String asciiValue = decoder.decode(uidBuffer).toString();
      // If decoding fails, the exception is logged here and `cardCode` stays null. The raw payload
      // is still returned.
      cardCode = conversionToUnique(asciiValue); 
    } catch (CharacterCodingException e) {
      GuiLogger.error(this.getClass(), 
        "Failed to decode incoming stream of data.");
      GuiLogger.printEx(e);
    }
    return new CardReaderData(payload, cardCode, 
      configuration.getEnrollModality());
  }

  private String conversionToUnique(String asciiValue){
    GuiLogger.debug(this.getClass(),"asciiNibbles:" + asciiValue);
    String val = asciiValue;
    // For example, "255" becomes "ff".
    String asciiNibbles = Long.toHexString(Long.parseLong(val));
    // Zeros are prepended until the hex reaches ten characters, so "ff" becomes "00000000ff" and
    // then "00000000FF".
    asciiNibbles = TextUtils.getChars('0',10-asciiNibbles.length())+asciiNibbles;
    asciiNibbles = asciiNibbles.toUpperCase();
    asciiNibbles = UniqueUtility.getInverted(asciiNibbles);
    GuiLogger.debug(this.getClass(),"asciiNibbles(hex):" + asciiNibbles);
    // The first ten characters of the reordered hex are read back as a base-16 number and padded
    // with '0' to 13 characters.
    String cardCode = asciiNibbles.substring(0, 10);
    long hexValue = Long.parseLong(cardCode, 16);
    String finalValue = TextUtils.padValue(hexValue, 13, '0');
    GuiLogger.debug(this.getClass(),"finalValue:" + finalValue);
    return finalValue;
  }
}
