package axs.gui.bean.editors.text;

/**
 * Editor for the environment code.
 * <p>
 * If the value is not set, "001" is used as default value.
 */
public class EnvironmentCodeTextEditor extends ShortTextFieldEditor
{
	private final String defaultPlantCodeValue = "001";

	
	@Override
	protected int getTextLimit()
	{
		return 10;
	}

	@Override
	protected int getPreferredWidth()
	{
		return 100;
	}

	/**
	 * Sets the default value "001" when it is null or empty;
	 * otherwise it sets the current value.
	 * 
	 * @param value the current envCode value;
	 * 
	 */
	@Override
	public void setValue(Object value)
	{
		String s = (String) value;
		if ((s == null) || (s.length() == 0))
			super.setValue(defaultPlantCodeValue);
		else
			super.setValue(value);
	}
}
