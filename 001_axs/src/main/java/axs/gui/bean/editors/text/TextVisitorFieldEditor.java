/*
 * Edits a visitor property in a single-line text field with a length-limited document, a
 * required-field background and a copy, cut and paste mouse menu. build creates the field and
 * stores the visitor bean, and the other methods need both, so build must run first. Arming
 * registers this editor as a document listener that marks the property changed on each edit. When
 * enabled, the field is editable unless the visitor has a positive user id, which keeps it
 * read-only whatever flag is passed.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiConstants;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.VisitorBean;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class TextVisitorFieldEditor extends PropertyEditor implements DocumentListener
{
	protected JTextField textField;
	private VisitorBean visitorBean;

	public void build()
	{
		super.build();
		textField = createTextField();
		// setEnabled reads this bean, so it must be set before any enable or read-only call.
		visitorBean = (VisitorBean) getBean();
	}

	protected JTextField createTextField()
	{
		JTextField field = new JTextField();
		field.setPreferredSize(new Dimension(getPreferredWidth(), 25));
		field.setDocument(getAppliedDocument());
		field.setBackground(getBackgroundColor());
		field.addMouseListener(new CopyCutPasteMenu());
		field.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		return field;
	}

	public void destroy()
	{
		if (isArmed())
			textField.getDocument().removeDocumentListener(this);
		super.destroy();
	}

	public JComponent getComponentEditor()
	{
		return textField;
	}

	public Object getValue()
	{
		// Leading and trailing spaces are dropped, so "  abc " comes back as "abc".
		return textField.getText().trim();
	}

	public void setValue(Object o)
	{
		textField.setText(o == null ? "" : o.toString());
	}

	public void setReadOnly(boolean bool)
	{
		// The parent stores the new flag first, so isReadOnly below already reflects it.
		super.setReadOnly(bool);
		setEnabled(!isReadOnly());

		if (!isReadOnly())
			arm();
	}

	public final void arm()
	{
		// The guard keeps repeated arm calls from registering this listener more than once.
		if (!isArmed())
			textField.getDocument().addDocumentListener(this);
		super.arm();
	}

	public void insertUpdate(DocumentEvent event)
	{
		setPropertyChanged(true);
	}

	public void removeUpdate(DocumentEvent event)
	{
		setPropertyChanged(true);
	}

	public void changedUpdate(DocumentEvent event)
	{
		setPropertyChanged(true);
	}

	public boolean checkValidity() throws FormException
	{
		if (getProperty().isRequired())
		{
			// The text is trimmed first, so an entry of only spaces counts as empty.
			if (textField.getText().trim().length() == 0)
				return false;
		}
		return true;
	}

	public Document getDocument()
	{
		return textField.getDocument();
	}

	/**
	 * Overwrite this method to handle specific types of document.
	 */
	protected Document getAppliedDocument()
	{
		// The limit comes from getTextLimit, 100 by default, so a subclass can change the cap
		// there.
		return new LimitedTextDocument(getTextLimit());
	}

	protected int getPreferredWidth()
	{
		return 250;
	}

	protected int getTextLimit()
	{
		return 100;
	}

	protected Color getBackgroundColor()
	{
		if (getProperty().isRequired())
		{
			return GuiConstants.REQUIRED_FIELD_COLOR;
		}
		else
		{
			return (Color) UIManager.get("TextField.background");
		}
	}

	public void setEnabled(boolean bool)
	{
		textField.setEditable(bool);

		// A read-only field stays enabled but is drawn in the disabled text colour so it looks
		// inactive.
		if (!bool)
		{
			textField.setForeground(textField.getDisabledTextColor());
		}
		else
		{
			textField.setForeground((Color) UIManager.get("TextField.foreground"));
		}

		// Visitors linked to a user are not editable here
		if (visitorBean.getUserId() != null && visitorBean.getUserId() > 0)
		{
			textField.setEditable(false);
		}
	}

	public void requestFocus()
	{
		textField.requestFocus();
	}

}
