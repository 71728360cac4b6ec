/*
 * PIN code editor that requires a length of exactly six, because the minimum and maximum are both
 * 6.
 */
package axs.gui.bean.editors.text;

/**
 * Editor for IP passcode
 */
public class LaresIPPinCodeEditor extends PinCodeEditor {

   @Override
   protected int getMinimumPasswordLength() {
      return 6;
   }

   @Override
   protected int getMaximumPasswordLength() {
      return 6;
   }

}
