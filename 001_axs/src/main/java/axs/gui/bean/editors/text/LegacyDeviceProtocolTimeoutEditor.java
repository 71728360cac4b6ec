/*
 * Number editor for a timeout that accepts values from 0 to 254.
 */
package axs.gui.bean.editors.text;

public class LegacyDeviceProtocolTimeoutEditor extends NumberTextEditor {

   @Override
   protected int getMinValue() {
      return 0;
   }

   @Override
   protected int getMaxValue() {
      return 254;
   }
}
