/*
 * Retry count editor limited to 0..99999. build writes the constructor default, 3 unless given, to
 * the field.
 */
package axs.gui.bean.editors.text;

public class RetryAttemptsNumberTextEditor extends NumberTextEditor
{
	private int defaultValue;

	public RetryAttemptsNumberTextEditor()
	{
		 this(3);
	}

	public RetryAttemptsNumberTextEditor(int defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public void build()
	{
		super.build();
		
		// Clamps the default; for example, 3 stays 3 and 100000 becomes 99999.
		textField.setText(String.valueOf(Math.max(getMinValue(), Math.min(defaultValue, getMaxValue()))));
	}
	
	protected int getMinValue(){return 0;}
	
	protected int getMaxValue(){return 99999;}
	
}
