package axs.gui.bean.editors.composite;

import axs.db.types.DecodingReaderTypesConstants;
import axs.db.types.SerialPortReaderConfigurator;
import axs.gui.bean.editors.combo.PrimaryDecodingComboEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.gui.util.IdItem;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.FormException;
import axs.util.MathUtils;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

public class TextConfigurationEditor extends TextFieldEditor {

	/**
	 * Stringa di configurazione del lettore seriale.
	 */
	private String textConfigurationString;

	/**
	 * indica se la text_configuration è stata modificata o meno.
	 * Simile a propertyChanged ma con differenze
	 */
	protected boolean modified = false;

	/**
	 * Il puntatore alla combo con cui è correlate sezione caratteristiche del
	 * lettore (configurazione di base e stringa di configurazione del lettore
	 * seriale).
	 */
	private final PrimaryDecodingComboEditor extCombo;

	private int oldValue;

	/**
	 * La dimensione del text field che contiene la stringa di configurazione del
	 * lettore seriale.
	 */
	private final static Dimension TEXT_FIELD_SIZE = new Dimension(400, 25);

	/**
	 * Costruttore.
	 *
	 * @param extCombo
	 *            il puntatore alla combo con cui è correlate sezione
	 *            caratteristiche del lettore (configurazione di base e stringa
	 *            di configurazione del lettore seriale).
	 */
	public TextConfigurationEditor(PrimaryDecodingComboEditor extCombo) {
		this.extCombo = extCombo;
	}

	@Override
	public void build() {
		super.build();

		textField.setPreferredSize(TEXT_FIELD_SIZE);
		textField.setDocument(new LimitedTextDocument(getTextLimit()));
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		setPropertyChanged(true);
		if (textField.hasFocus()) {
			modified = true;
		}
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		setPropertyChanged(true);
		if (textField.hasFocus()) {
			modified = true;
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		setPropertyChanged(true);
		if (textField.hasFocus()) {
			modified = true;
		}
	}

	@Override
	public void arm() {

		if (!isArmed()) {

			textField.getDocument().addDocumentListener(this);

			extCombo.addPropertyChangeListener(new TextConfigurationEditorClosure(this));
		}
		super.arm();
	}

	@Override
	public Object getValue() {
		textConfigurationString = textField.getText().trim();
		return textConfigurationString;
	}

	@Override
	public void setValue(Object value) {
		if (value != null && value instanceof String) {
			this.textConfigurationString = (String) value;
			super.setValue(value);
			this.textField.setText(textConfigurationString.trim());
			visibilityGlobal();
		}
	}

	private void visibilityGlobal() {
		JComboBox combo = (JComboBox) extCombo.getComponentEditor();
		IdItem item = (IdItem) combo.getSelectedItem();
		byte decoding = MathUtils.getByte(item.getId());
		boolean flag = DecodingReaderTypesConstants.DecodingInfo.isSerialConfigurable(decoding)
				|| DecodingReaderTypesConstants.DecodingInfo.isWiegandConfigurable(decoding);
		textField.setVisible(flag);
	}

	@Override
	public boolean checkValidity() throws FormException {
		return textField.getText().trim().length() <= SerialPortReaderConfigurator.getMaxLengthConfiguration();
	}

	/**
	 * Ottiene il testLimit.
	 *
	 * @return int
	 */
	@Override
	protected int getTextLimit() {
		return SerialPortReaderConfigurator.getMaxLengthConfiguration();
	}

	static PrimaryDecodingComboEditor access$000(TextConfigurationEditor editor) {
		return editor.extCombo;
	}

	static int access$100(TextConfigurationEditor editor) {
		return editor.oldValue;
	}

	static JTextField access$200(TextConfigurationEditor editor) {
		return editor.textField;
	}

	static int access$102(TextConfigurationEditor editor, int oldValue) {
		editor.oldValue = oldValue;
		return oldValue;
	}

	static void access$300(TextConfigurationEditor editor) {
		editor.visibilityGlobal();
	}

}
