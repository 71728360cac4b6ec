/*
 * Restricts a spinner editor's values to the range 1000 through 65534.
 */
package axs.gui.bean.editors.spinner;

public class X1PortSpinnerEditor extends SpinnerEditor
{
		
	public int getMaxValue()
	{
		return 65534;
	}

	public int getMinValue()
	{
		return 1000;
	}
}
