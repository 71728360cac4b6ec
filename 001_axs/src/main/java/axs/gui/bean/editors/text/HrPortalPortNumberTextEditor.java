package axs.gui.bean.editors.text;

import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

/**
 * The editor used to set the port for the HR HttpConnection desired to use to receive transactions
 */
public class HrPortalPortNumberTextEditor extends NumberTextEditor 
{
	private final int defaultValue;
	
	public HrPortalPortNumberTextEditor()
	{
	    this(0);
	}
	
	public HrPortalPortNumberTextEditor(int defaultValue)
	{
	    this.defaultValue = defaultValue;
	}
	
	/*
	 * Sets the default value, clamped to the valid range.
	 */
	@Override
	public void build()
	{
		super.build();
		textField.setText(String.valueOf(Math.max(getMinValue(), Math.min(defaultValue, getMaxValue()))));
	}
	
	/**
	 * 
	 * @return 0
	 */
    @Override
    protected int getMinValue()
    {
        return 0;
    }
    
    /**
     * 
     * @return 65535
     */
    @Override
    protected int getMaxValue()
    {
        return 65535;
    }

    /**
     * Sets default value <code>8080</code> when the value is null or 0
     */
	@Override
	public void setValue(Object value)
	{
	    if (value instanceof Integer)
	    {
    		Integer integer = (Integer) value;
    		if ((integer == null) || (integer == 0))
    		    super.setValue(Integer.valueOf(8080));
    		else
    		    super.setValue(value);
	    }
	    else
            super.setValue(value);
	}
	
	/**
	 * When port is "out of range" ask and show the valid range.
	 */
	@Override
	public boolean checkValidity() throws FormException
	{
		String s = textField.getText().trim();

		if (s.length() == 0) // if empty ok
			return true;
		
		int i = Integer.valueOf(s);
		GuiUtils.checkValidRange(getProperty().getDisplayName(), i, getMinValue(), getMaxValue());
		
		return true;
	}
}
