/*
 * Edits a boolean property as a pair of yes/no radio buttons. getValue turns the superclass's byte
 * value (TRUE = 1, FALSE = 0) into a Boolean, and setValue selects the button whose action command
 * indexes the matching "false"/"true" string.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;

import java.util.Enumeration;

import javax.swing.JRadioButton;

public class RadioBooleanEditor extends RadioPlusEditor
{
	
private static final byte FALSE = 0;
private static final byte TRUE = 1;

private static final String[] values = {
	Boolean.toString(false),
	Boolean.toString(true)};

public void setValue(Object value)
{
	Enumeration enumeration = buttonGroup.getElements();

	while(enumeration.hasMoreElements())
	{
		JRadioButton button = (JRadioButton)enumeration.nextElement();
		// The action command is parsed as an index into values, so a command of "1" maps to
		// "true"; a command outside 0–1 throws.
		String val = values[Integer.parseInt(button.getActionCommand())];
			
		// selecting only the right option:
		if(val.equals(String.valueOf(value)))
		{
			button.setSelected(true);
			return;
		}
	}

	// selecting the first option:
	JRadioButton button = (JRadioButton)buttonGroup.getElements().nextElement();
	// Reached when no button matches, including a null value, whose string form is "null".
	button.setSelected(true);
}

public Object getValue()
{
	Object obj = super.getValue();
	if(obj == null)
		return null;

	// Any byte other than 0 or 1 falls through to null.
	switch(((Byte)obj).byteValue())
	{
		case FALSE:
			return Boolean.FALSE;
		case TRUE:
			return Boolean.TRUE;
	}
	
	return null;
}

/**
 * @see axs.gui.bean.editors.PropertyEditor#checkValidity()
 */
public boolean checkValidity() throws FormException
{
	// Valid only while the selected value maps to TRUE or FALSE.
	return getValue() != null;
}

protected String[] initLabels()
{
	return new String[]{
			ResourceManager.getString("yes"),
			ResourceManager.getString("no")
	};
}

protected byte[] initValues()
{
	// Listed in the same order as initLabels, TRUE beside "yes".
	return new byte[]{TRUE, FALSE};
}
}
