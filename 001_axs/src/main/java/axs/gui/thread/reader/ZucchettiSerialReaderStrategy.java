package axs.gui.thread.reader;

import axs.util.TextUtils;

public class ZucchettiSerialReaderStrategy extends BaseSerialReaderStrategy {
  /**
   * Performs conversion from direct card number to card code.
   * Accepts a decimal value read from the card and converts
   * it to required format.
   * @param asciiValue Decimal text value read from the card.
   * @return Converted string machine code of card.
   */
  @Override
  protected String conversion(String asciiValue) {
    logger.debug("asciiNibbles:" + asciiValue);
    String asciiNibbles = SerialReaderUtility.fromDecStrToHexStr(asciiValue);
    asciiNibbles = UniqueUtility.getInverted(asciiNibbles);
    logger.debug("asciiNibbles(hex):" + asciiNibbles);

    int hexLeftValue = Integer.parseInt(asciiNibbles.substring(0, 2), 16);
    int hexCentralValue = Integer.parseInt(asciiNibbles.substring(2, 6), 16);
    int hexRightValue = Integer.parseInt(asciiNibbles.substring(6, 10), 16);

    String cardCode = TextUtils.padValue(hexLeftValue, 3, '0') 
      + TextUtils.padValue(hexCentralValue, 5, '0') 
      + TextUtils.padValue(hexRightValue, 5, '0'); 
    logger.debug("finalValue:" + cardCode);
    return cardCode;
  }  
}
