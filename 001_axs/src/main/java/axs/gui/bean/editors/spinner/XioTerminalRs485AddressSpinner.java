/*
 * RS-485 address editor bounded to 1..32, hidden at build time when the sibling "address" editor
 * holds 0.
 */
package axs.gui.bean.editors.spinner;

import axs.gui.bean.editors.PropertyEditor;

public class XioTerminalRs485AddressSpinner extends SpinnerEditor
{
	public int getMinValue(){ return 1; }
	public int getMaxValue(){ return 32; }
	
	public void build()
	{
		super.build();
		PropertyEditor editor = getViewer().getEditor("address");
		if(editor != null && ((Number)editor.getValue()).intValue() == 0) {
			setVisible(false);
		}
	}
}
