/*
 * Edits the mail text sent to a supervisor in a wrapped text area whose rows, columns, font and
 * wrapping come from overridable hook methods. build loads a preformatted body from the resource
 * bundle, and setValue falls back to it whenever the incoming value is null or empty, so a blank
 * property shows that template. Arming adds a document listener that marks the property changed on
 * each edit, and destroy removes it. A required property is valid only when the text is not empty.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TicklerMailSupervisorTextAreaEditor extends PropertyEditor implements DocumentListener
{
	private final int ROWS = 6;
	private final int COLUMNS = 55;

	protected JTextArea textArea;
	private String preformattedMailText = "";

	public void build()
	{
		super.build();

		// The hooks below supply 6 rows and 55 columns unless a subclass overrides them.
		textArea = new JTextArea(getRows(), getColumns());
		textArea.setFont(getTextFont());
		textArea.setLineWrap(isWrapped());
		textArea.setWrapStyleWord(isWrapStyleWord());
		textArea.setBorder(BorderFactory.createLoweredBevelBorder());
		Color bg = (Color) UIManager.get("TextArea.background");
		if (getProperty().isRequired())
			bg = GuiConstants.REQUIRED_FIELD_COLOR;
		textArea.setBackground(bg);

		String employeeName = ((String) getEditor("expiryName").getValue());

		// Loaded during build so that setValue can use it as the default text.
		preformattedMailText = ResourceManager.getString("TicklerConfiguration.superVisorBodyMail");

	}

	protected boolean isWrapped()
	{
		return true;
	}

	protected boolean isWrapStyleWord()
	{
		return true;
	}

	protected int getRows()
	{
		return ROWS;
	}

	protected int getColumns()
	{
		return COLUMNS;
	}

	protected Font getTextFont()
	{
		// Reads the font already set on textArea, so it only works after textArea exists, which
		// build ensures by creating it first.
		return textArea.getFont().deriveFont(12F);
	}

	public JComponent getComponentEditor()
	{
		return new JScrollPane(textArea);
	}

	public Object getValue()
	{

		if (textArea.getText() == null)
		{
			return preformattedMailText;
		}
		else
		{
			return textArea.getText();
		}
	}

	public void setValue(Object obj)
	{

		// Both null and an empty string are replaced by the template text.
		if (obj == null || obj.toString().length() == 0)
		{
			obj = preformattedMailText;
		}

		textArea.setText((String) obj);
	}

	public void arm()
	{
		// The guard keeps repeated arm calls from adding the listener twice.
		if (!isArmed())
			textArea.getDocument().addDocumentListener(this);
		super.arm();
	}

	public void setReadOnly(boolean isReadOnly)
	{
		setEnabled(!isReadOnly);

		if (!isReadOnly())
			arm();

		super.setReadOnly(isReadOnly);
	}

	public void setEnabled(boolean bool)
	{
		textArea.setEnabled(bool);
	}

	public boolean checkValidity() throws FormException
	{
		if (getProperty().isRequired() && StringUtils.isEmptyString(textArea.getText()))
			return false;

		return true;
	}

	public void changedUpdate(DocumentEvent event)
	{
		setPropertyChanged(true);
	}

	public void insertUpdate(DocumentEvent event)
	{
		setPropertyChanged(true);
	}

	public void removeUpdate(DocumentEvent event)
	{
		setPropertyChanged(true);
	}

	public void destroy()
	{
		// Only an armed editor added the listener, so only then is it removed.
		if (isArmed())
			textArea.getDocument().removeDocumentListener(this);
		super.destroy();
	}

}
