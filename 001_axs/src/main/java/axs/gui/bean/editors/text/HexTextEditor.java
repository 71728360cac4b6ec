package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiConstants;
import axs.util.TextUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.MaskFormatter;

public class HexTextEditor extends PropertyEditor implements DocumentListener {
 
	private JFormattedTextField textField;

	/**
	 * Builds the editor;
	 */
	@Override
	public void build() {
		super.build();
		textField = new JFormattedTextField();
		textField.setPreferredSize(new Dimension(160, 25));
		textField.setHorizontalAlignment(JFormattedTextField.RIGHT);
		textField.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);

		Border border = BorderFactory.createLineBorder(Color.LIGHT_GRAY);
		textField.setBorder(border);

		String mask = "0xHHHHHHHH";

		try {
			MaskFormatter formatter = new MaskFormatter(mask);
			formatter.setAllowsInvalid(false);
			formatter.setPlaceholderCharacter('0');
			formatter.setMask(mask.toString());
			formatter.install(textField);
		} catch (ParseException e) {
		}
	}

	@Override
	public JComponent getComponentEditor() {
		return textField;
	}
	/**
	 * Returns the value contained in the text field.<br>
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#getValue()
	 */
	@Override
	public Object getValue() {

		return new Integer((int) getHexValue(textField.getText()));

	}

	private long getHexValue(String hex) {
		return Long.parseLong(textField.getText().substring(2, textField.getText().length()), 16);
	}

	/**
	 * Sets the specified value to the text field.<br>
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#setValue(Object)
	 */
	@Override
	public void setValue(Object value) {
		// returns the HexAdecimal value
		String hex = TextUtils.hex(((Integer) value).intValue());
		textField.setText("0x" + hex);
	}

	/** Activates all the editor's listeners for this property. */
	@Override
	public void arm() {
		if (isArmed() == false) {
			textField.getDocument().addDocumentListener(this);
		}

		super.arm();
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		super.setReadOnly(readOnly);

		textField.setEnabled(isReadOnly() == false);

		if (isReadOnly() == false) {
			arm();
		}
	}

	@Override
	public void changedUpdate(DocumentEvent event) {
		setPropertyChanged(true);
	}

	@Override
	public void insertUpdate(DocumentEvent event) {
		setPropertyChanged(true);
	}

	@Override
	public void removeUpdate(DocumentEvent event) {
		setPropertyChanged(true);
	}

	/**
	 * Prints the property value as a "0x" prefixed hexadecimal string.<br>
	 * 
	 * @param bean
	 *            the bean requesting the print.
	 * @param value
	 *            the property value to be printed.
	 */
	@Override
	public String print(ExtCoreBean bean, Object value) {

		int intValue = ((Integer) value).intValue();
		return "0x" + TextUtils.hex(intValue);

	}
}
