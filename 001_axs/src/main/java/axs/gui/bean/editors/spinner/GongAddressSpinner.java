/*
 * Legacy device address spinner that narrows the accepted addresses to the range 1 to 31.
 */
package axs.gui.bean.editors.spinner;

public class GongAddressSpinner extends LegacyDeviceAddressSpinnerEditor {

    public GongAddressSpinner() {    	
    }

    @Override
    public int getMinValue() {
		return 1;
	}

	@Override
	public int getMaxValue() {
		return 31;
	}

}
