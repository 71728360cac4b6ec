package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.CardFormatDescriptor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * One tab of the {@link CardTechnologiesEditor}: a technology of the card, made of
 * an enabling check box, the card format, the card code, the edition and (optionally)
 * the external code.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "serial" })
public class TechnoPanel extends JPanel implements ItemListener {

	/** Number of cyphers of the edition field. */
	static final int EDITION_CYPHERS = 3;

	/** Text field that knows the number of cyphers it is padded to. */
	public static class CypherTextField extends JTextField {
		private final int cyphers;

		public CypherTextField(int cyphers) {
			super(cyphers);
			this.cyphers = cyphers;
		}

		public int getCyphers() {
			return cyphers;
		}
	}

	private final CardTechnologiesEditor owner;

	/** Technology enabled. */
	final JCheckBox check;
	/** Card format. */
	final JComboBox combo;
	/** Card code. */
	final JTextField code;
	/** Edition of the card. */
	final CypherTextField edition;
	/** External code (may be null when not used). */
	final JTextField externalCode;
	/** Whether the card code may be edited by hand (depends on defined policies). */
	boolean editCode = true;

	public TechnoPanel(CardTechnologiesEditor owner) {
		super(new GridBagLayout());
		this.owner = owner;
		check = new JCheckBox(ResourceManager.getString("Card.technology.enabled"));
		Object[] formats = CardTechnologiesEditor.access$200(owner);
		combo = new JComboBox(formats != null ? formats : new Object[0]);
		combo.setSelectedIndex(-1);
		code = new JTextField(20);
		edition = new CypherTextField(EDITION_CYPHERS);
		externalCode = new JTextField(20);

		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(2, 4, 2, 4);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 2;
		add(check, c);
		c.gridwidth = 1;
		addRow(1, "Card.format", combo, c);
		addRow(2, "Card.code", code, c);
		addRow(3, "Card.edition", edition, c);
		addRow(4, "Card.externalCode", externalCode, c);
		setEnabled(false);
	}

	private void addRow(int row, String key, java.awt.Component comp, GridBagConstraints c) {
		c.gridy = row;
		c.gridx = 0;
		c.weightx = 0;
		c.fill = GridBagConstraints.NONE;
		add(new JLabel(ResourceManager.getString(key)), c);
		c.gridx = 1;
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		add(comp, c);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		check.setEnabled(enabled);
		boolean on = enabled && check.isSelected();
		combo.setEnabled(on);
		code.setEnabled(on && editCode);
		edition.setEnabled(on);
		if (externalCode != null) {
			externalCode.setEnabled(on);
		}
	}

	/** Enables the fields of the technology following the check box. */
	@Override
	public void itemStateChanged(ItemEvent e) {
		boolean on = check.isSelected() && check.isEnabled();
		combo.setEnabled(on);
		code.setEnabled(on && editCode);
		edition.setEnabled(on);
		if (externalCode != null) {
			externalCode.setEnabled(on);
		}
		java.awt.Color bg = on ? GuiConstants.REQUIRED_FIELD_COLOR
				: (java.awt.Color) UIManager.get("TextField.background");
		code.setBackground(bg);
		edition.setBackground(bg);
		if (on) {
			automatedCardCode();
		}
	}

	/** Selected card format, or null. */
	CardFormatDescriptor getSelectedFormat() {
		Object sel = combo.getSelectedItem();
		return sel instanceof CardFormatDescriptor ? (CardFormatDescriptor) sel : null;
	}

	/**
	 * Automatically generates the card code of this technology: when the card code
	 * may not be edited by hand (auto card creation policy), it is copied from the
	 * clear code of the card.
	 */
	public void automatedCardCode() {
		if (!check.isSelected()) {
			return;
		}
		PropertyEditor cardType = CardTechnologiesEditor.access$400(owner, "cardType");
		boolean auto = false;
		if (cardType instanceof axs.gui.bean.editors.combo.CardTypeComboEditor) {
			auto = GuiUtils.isAutoCardCreationPolicyEnabled(
					((axs.gui.bean.editors.combo.CardTypeComboEditor) cardType).getSelectedId());
		}
		editCode = !auto;
		code.setEnabled(check.isSelected() && check.isEnabled() && editCode);
		if (auto) {
			PropertyEditor clear = CardTechnologiesEditor.access$500(owner, "clearCode");
			if (clear != null) {
				Object value = clear.getValue();
				code.setText(value != null ? value.toString() : "");
			}
		}
	}

	/**
	 * Returns the selected card format when the card code of this technology is longer
	 * than the format allows (plate length), otherwise null.
	 */
	public CardFormatDescriptor getDescriptor() {
		if (!check.isSelected()) {
			return null;
		}
		CardFormatDescriptor format = getSelectedFormat();
		if (format == null) {
			return null;
		}
		int ciphers = format.getCardCodeCiphers();
		String text = code.getText();
		if (ciphers > 0 && text != null && text.trim().length() > ciphers) {
			CardTechnologiesEditor.access$300(owner).debug("Code too long for format " + format.getName());
			return format;
		}
		return null;
	}
}
