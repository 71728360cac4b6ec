/*
 * Renewal value editor limited to 0..3650 and 60 pixels wide. It locks the field to "0" when the
 * workPolicy editor holds 0.
 */
package axs.gui.bean.editors.text;

public class RenewalTextFieldEditor extends XShortTextFieldEditor
{
	public void build(){
		super.build();
		// Reads the sibling editor's current value, so that editor must already hold an Integer.
		if( ((Integer)getEditor("workPolicy").getValue()).equals(0) ){
			textField.setEditable(false);
			textField.setEnabled(false);
			textField.setText("0");
		}
	}
	
	protected int getPreferredWidth()
	{
		return 60;
	}

	protected int getMaxValue()
	{
		return 3650;
	}

	protected int getMinValue()
	{
		return 0;
	}
}
