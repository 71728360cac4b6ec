/*
 * Spinner editor bounded to 0 through 255 inclusive.
 */
package axs.gui.bean.editors.spinner;

public class TraxDeviceMsgTimeSpinnerEditor extends SpinnerEditor
{
	public int getMinValue() {return 0;}
	public int getMaxValue() {return 255;}
}
