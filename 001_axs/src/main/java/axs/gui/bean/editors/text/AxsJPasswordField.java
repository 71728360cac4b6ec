package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;

import java.util.Arrays;

import javax.swing.JPasswordField;

/**
 * The password field of a password editor.
 */
public class AxsJPasswordField extends JPasswordField
{
	private static final long serialVersionUID = 1L;

	private final PropertyEditor editor;

	public AxsJPasswordField(PropertyEditor editor)
	{
		this.editor = editor;
	}

	public PropertyEditor getEditor()
	{
		return editor;
	}

	/**
	 * Returns the password typed, clearing the characters read from the field.
	 */
	public String getPasswordAsString()
	{
		char[] password = getPassword();
		String result = new String(password);
		Arrays.fill(password, '\0');
		return result;
	}

	@Override
	public String getToolTipText()
	{
		return editor.getProperty() == null ? super.getToolTipText() : editor.getProperty().getHelpTooltip();
	}
}
