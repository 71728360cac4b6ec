/*
 * Sets the address range 1 to 32 for the legacy device address editor.
 */
package axs.gui.bean.editors.spinner;

public class TraxAddressSpinner extends LegacyDeviceAddressSpinnerEditor {
    
    public int getMinValue(){ return 1;}
    public int getMaxValue(){ return 32;}
}
