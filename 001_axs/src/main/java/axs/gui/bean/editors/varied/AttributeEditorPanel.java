/*
 * Builds one row of a structure editor: a label with the attribute's name, followed by a combo for
 * enumerations or a text field for every other type. getAttributeValue parses the input by the
 * parameter type, and setAttributeValue writes a value back. While the panel is armed, each edit
 * marks the owning StructureAttributeEditor's property as changed. While it is disarmed,
 * setAttributeValue fills the input without marking a change.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.UserAttribute;
import axs.xatlas.types.UserAttributeValue;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Edits the value of one attribute of a structure for an object, as the type of its parameter says:
 * a text ('s'), a date and time ('d'), a time ('t'), a number ('n') or one of the values of an enumeration ('e')
 * offered to the company of the object.
 */
class AttributeEditorPanel extends JPanel implements ActionListener, DocumentListener {
	private static final long serialVersionUID = 1L;

	private static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm";
	private static final String TIME_PATTERN = "HH:mm";

	private final StructureAttributeEditor editor;
	private final UserAttribute attribute;
	private final JTextField textField;
	private final JComboBox combo;
	/**
	 * True while this panel is registered as a listener on its input; it keeps arm and disarm from
	 * adding or removing the listener twice.
	 */
	private boolean armed;

	@SuppressWarnings("unchecked")
	AttributeEditorPanel(StructureAttributeEditor editor, UserAttribute attribute) {
		super(new FlowLayout(FlowLayout.LEFT, 5, 1));
		this.editor = editor;
		this.attribute = attribute;
		JLabel label = new JLabel(attribute.getName());
		label.setPreferredSize(new Dimension(150, 25));
		add(label);
		if (attribute.getParameterType() == 'e') {
			textField = null;
			combo = new JComboBox();
			// The empty first item lets the operator leave the attribute without a value, and
			// getAttributeValue turns it into null.
			combo.addItem("");
			UserAttributeValue definition = attribute.getDefaultValue();
			if (definition != null && definition.getValue() instanceof Map) {
				Map<Integer, String[]> values = (Map<Integer, String[]>) definition.getValue();
				// The values offered to the object's company take precedence. When that company
				// has none, those stored under company 0 are used, and with neither the combo
				// holds only the empty item.
				String[] offered = values.get(Integer.valueOf(editor.getCompanyId()));
				if (offered == null) {
					offered = values.get(Integer.valueOf(0));
				}
				if (offered != null) {
					for (String value : offered) {
						combo.addItem(value);
					}
				}
			}
			combo.setPreferredSize(new Dimension(250, 25));
			add(combo);
		} else {
			combo = null;
			textField = new JTextField();
			// Text attributes get a wider field than numbers, dates and times; the tooltip shows
			// the date or time pattern, and no pattern for any other type.
			textField.setPreferredSize(new Dimension(attribute.getParameterType() == 's' ? 250 : 130, 25));
			textField.setToolTipText(getPattern());
			add(textField);
		}
	}

	private String getPattern() {
		switch (attribute.getParameterType()) {
			case 'd':
				return DATE_TIME_PATTERN;
			case 't':
				return TIME_PATTERN;
		}
		return null;
	}

	private JComponent getInput() {
		return combo != null ? combo : textField;
	}

	short getAttributeNumber() {
		return attribute.getAttributeNumber();
	}

	String getAttributeName() {
		return attribute.getName();
	}

	/**
	 * Returns the value typed, null when empty.
	 * @throws FormException when the text is not a value of the type of the attribute
	 */
	UserAttributeValue getAttributeValue() throws FormException {
		if (combo != null) {
			Object selected = combo.getSelectedItem();
			return selected == null || selected.toString().length() == 0 ? null : new UserAttributeValue(selected.toString());
		}
		String text = textField.getText().trim();
		if (text.length() == 0) {
			return null;
		}
		try {
			Serializable value;
			switch (attribute.getParameterType()) {
				case 'n':
					value = Long.valueOf(text);
					break;
				case 'd':
				case 't':
					// Parsing is not lenient, so a time such as "25:00" fails instead of rolling
					// over into the next day.
					SimpleDateFormat format = new SimpleDateFormat(getPattern());
					format.setLenient(false);
					value = format.parse(text);
					break;
				default:
					value = text;
			}
			return new UserAttributeValue(value);
		} catch (NumberFormatException e) {
			// A bad number such as "12a" and a bad date or time both end in the same FormException
			// key.
			throw new FormException("FormException.invalidAttributeValue");
		} catch (ParseException e) {
			throw new FormException("FormException.invalidAttributeValue");
		}
	}

	void setAttributeValue(UserAttributeValue value) {
		Object content = value == null ? null : value.getValue();
		// A Map is an enumeration definition rather than a value, so the input is left as it is.
		if (content instanceof Map) {
			return;
		}
		if (combo != null) {
			combo.setSelectedItem(content == null ? "" : content.toString());
			return;
		}
		if (content instanceof Date) {
			// Dates use the type's pattern and fall back to the date and time pattern for types
			// that have none.
			textField.setText(new SimpleDateFormat(getPattern() == null ? DATE_TIME_PATTERN : getPattern()).format((Date) content));
		} else {
			textField.setText(content == null ? "" : content.toString());
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Disabling the panel alone would not disable the input inside it, so the state is passed
		// on.
		getInput().setEnabled(enabled);
	}

	void arm() {
		if (!armed) {
			armed = true;
			if (combo != null) {
				combo.addActionListener(this);
			} else {
				textField.getDocument().addDocumentListener(this);
			}
		}
	}

	void disarm() {
		if (armed) {
			armed = false;
			if (combo != null) {
				combo.removeActionListener(this);
			} else {
				textField.getDocument().removeDocumentListener(this);
			}
		}
	}

	private void changed() {
		editor.setPropertyChanged(true);
	}

	public void actionPerformed(ActionEvent e) {
		changed();
	}

	public void changedUpdate(DocumentEvent e) {
		changed();
	}

	public void insertUpdate(DocumentEvent e) {
		changed();
	}

	public void removeUpdate(DocumentEvent e) {
		changed();
	}

	@Override
	public String toString() {
		// The attribute number is shown one-based: number 0 reads as "1: " followed by the name.
		return ResourceManager.getString("Structure.attributeNumber") + " " + (getAttributeNumber() + 1) + ": " + getAttributeName();
	}
}
