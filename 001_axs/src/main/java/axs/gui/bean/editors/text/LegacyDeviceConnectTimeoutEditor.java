package axs.gui.bean.editors.text;

/**
 * To manage legacy device connection timeout. Available values: from 1 to 10.
 */
public class LegacyDeviceConnectTimeoutEditor extends NumberTextEditor {

   @Override
   protected int getMinValue() {
      return 1;
   }

   @Override
   protected int getMaxValue() {
      return 10;
   }
}
