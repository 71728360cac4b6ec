package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.wsm.beans.UserAttribute;
import axs.wsm.descriptor.BaseDescriptor;
import axs.xatlas.types.UserAttributeValue;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Configures one attribute of a structure: its name, the type of its parameter and, for an
 * enumeration, the values offered to the users of each company (company 0: every company).
 * The values of an enumeration are kept in the default value of the attribute, by company.
 */
class AttributeCfgPanel extends JPanel implements ActionListener, DocumentListener {
	private static final long serialVersionUID = 1L;

	/**
	 * TYPES and TYPE_KEYS are parallel: a combo item id indexes both, e.g. id 5 gives 'e', the
	 * enumeration. NONE at index 0 means no attribute.
	 */
	static final char NONE = ' ';
	static final char[] TYPES = new char[] { NONE, 's', 'd', 't', 'n', 'e' };
	private static final String[] TYPE_KEYS = new String[] {
		"none", "Structure.parameter.string", "Structure.parameter.dateTime", "Structure.parameter.dateTimeOnly",
		"Structure.parameter.number", "Structure.parameter.stringEnum" };
	/**
	 * Values are edited as one comma-separated line, so a single value cannot contain a comma.
	 */
	private static final String VALUE_SEPARATOR = ",";

	private final StructureCfgEditor editor;
	private final JTextField nameField = new JTextField(20);
	private final JComboBox typeCombo = new JComboBox();
	private final JComboBox companyCombo = new JComboBox();
	private final JTextField valuesField = new JTextField(30);
	private final JLabel companyLabel = new JLabel(ResourceManager.getString("Structure.enum.company"));
	private final JLabel valuesLabel = new JLabel(ResourceManager.getString("Structure.enum.values"));
	/**
	 * Enumeration values by company id, 0 meaning every company; insertion order is kept for the
	 * stored default value.
	 */
	private final Map<Integer, String[]> enumValues = new LinkedHashMap<Integer, String[]>();
	/**
	 * Company whose values valuesField shows; they reach enumValues only through storeShownValues.
	 */
	private int shownCompany = 0;
	private boolean armed;
	/**
	 * True while widgets are filled from code, so their events are not taken as user edits.
	 */
	private boolean updating;

	AttributeCfgPanel(StructureCfgEditor editor) {
		super(new GridBagLayout());
		this.editor = editor;
		IdItem[] types = new IdItem[TYPES.length];
		for (int i = 0; i < TYPES.length; i++) {
			types[i] = new IdItem(i, ResourceManager.getString(TYPE_KEYS[i]));
		}
		typeCombo.setModel(new DefaultComboBoxModel(types));
		typeCombo.setRenderer(new IdItemComboRenderer());
		companyCombo.setRenderer(new IdItemComboRenderer());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets.right = 5;
		c.gridy = 0;
		c.gridx = 0;
		add(new JLabel(ResourceManager.getString("Structure.attributeName")), c);
		c.gridx = 1;
		add(nameField, c);
		c.gridx = 2;
		add(new JLabel(ResourceManager.getString("Structure.parameterType")), c);
		c.gridx = 3;
		add(typeCombo, c);
		c.gridy = 1;
		c.gridx = 0;
		add(companyLabel, c);
		c.gridx = 1;
		add(companyCombo, c);
		c.gridx = 2;
		add(valuesLabel, c);
		c.gridx = 3;
		add(valuesField, c);
		typeCombo.addActionListener(this);
		companyCombo.addActionListener(this);
		refreshEnumVisibility();
	}

	/**
	 * The list always starts with "all" (id 0); a null array leaves only that entry. The field
	 * ends up showing company 0.
	 */
	void setCompaniesForEnumValue(BaseDescriptor[] companies) {
		updating = true;
		companyCombo.removeAllItems();
		companyCombo.addItem(new IdItem(0, ResourceManager.getString("all")));
		if (companies != null) {
			for (BaseDescriptor company : companies) {
				companyCombo.addItem(new IdItem(company.getId(), GuiUtils.getName(company)));
			}
		}
		updating = false;
		showCompany(0);
	}

	/**
	 * Listeners are added at most once, however often arm is called.
	 */
	void arm() {
		if (!armed) {
			armed = true;
			nameField.getDocument().addDocumentListener(this);
			valuesField.getDocument().addDocumentListener(this);
		}
	}

	void disarm() {
		if (armed) {
			armed = false;
			nameField.getDocument().removeDocumentListener(this);
			valuesField.getDocument().removeDocumentListener(this);
		}
	}

	/**
	 * JPanel.setEnabled does not reach child components, so each field is set explicitly.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		nameField.setEnabled(enabled);
		typeCombo.setEnabled(enabled);
		companyCombo.setEnabled(enabled);
		valuesField.setEnabled(enabled);
	}

	private char getType() {
		IdItem item = (IdItem) typeCombo.getSelectedItem();
		// Item ids index TYPES; no selection counts as no type.
		return item == null ? NONE : TYPES[item.getId()];
	}

	/**
	 * Returns the attribute configured, null when it has no type.
	 */
	UserAttribute getAttribute() {
		char type = getType();
		if (type == NONE) {
			return null;
		}
		UserAttribute attribute = new UserAttribute();
		attribute.setName(nameField.getText().trim());
		attribute.setParameterType(type);
		if (type == 'e') {
			// Stores the field first so the values of the company on screen are included.
			storeShownValues();
			// Copies the map so later edits here do not change the returned attribute; its arrays
			// are only ever replaced, never modified.
			attribute.setDefaultValue(new UserAttributeValue(new LinkedHashMap<Integer, String[]>(enumValues)));
		}
		return attribute;
	}

	@SuppressWarnings("unchecked")
	void setAttribute(UserAttribute attribute) {
		// While updating is true, combo events fired below neither store values nor mark the
		// editor changed.
		updating = true;
		enumValues.clear();
		if (attribute == null) {
			nameField.setText("");
			typeCombo.setSelectedIndex(0);
		} else {
			nameField.setText(attribute.getName() == null ? "" : attribute.getName());
			int index = 0;
			// An unknown parameter type falls back to index 0, no type.
			for (int i = 0; i < TYPES.length; i++) {
				if (TYPES[i] == attribute.getParameterType()) {
					index = i;
				}
			}
			typeCombo.setSelectedIndex(index);
			UserAttributeValue value = attribute.getDefaultValue();
			// Only a Map default value is read as enumeration values; anything else leaves the map
			// empty.
			if (value != null && value.getValue() instanceof Map) {
				enumValues.putAll((Map<Integer, String[]>) value.getValue());
			}
		}
		if (companyCombo.getItemCount() > 0) {
			companyCombo.setSelectedIndex(0);
		}
		updating = false;
		// Called after updating is cleared; showCompany guards the field itself.
		showCompany(0);
		refreshEnumVisibility();
	}

	/**
	 * @throws FormException when an attribute with a type has no name or an enumeration has no value
	 */
	void checkValidity() throws FormException {
		char type = getType();
		if (type == NONE) {
			return;
		}
		if (nameField.getText().trim().length() == 0) {
			throw new FormException("FormException.attributeNameMissing");
		}
		if (type == 'e') {
			// Stores the on-screen text first, or values typed but not yet stored would be missed.
			storeShownValues();
			// Passes when any company has values, even if "all" has none.
			if (enumValues.isEmpty()) {
				throw new FormException("FormException.attributeValuesMissing");
			}
		}
	}

	private void refreshEnumVisibility() {
		boolean enumeration = getType() == 'e';
		companyLabel.setVisible(enumeration);
		companyCombo.setVisible(enumeration);
		valuesLabel.setVisible(enumeration);
		valuesField.setVisible(enumeration);
		revalidate();
	}

	private void storeShownValues() {
		String text = valuesField.getText().trim();
		// Empty text removes the company's entry instead of storing an empty array.
		if (text.length() == 0) {
			enumValues.remove(Integer.valueOf(shownCompany));
			return;
		}
		// Values are trimmed: " a, b ,c" gives {"a","b","c"}. split drops trailing empties, so
		// "a,b," gives {"a","b"}, but "a,,b" keeps an empty middle value.
		String[] values = text.split(VALUE_SEPARATOR);
		for (int i = 0; i < values.length; i++) {
			values[i] = values[i].trim();
		}
		enumValues.put(Integer.valueOf(shownCompany), values);
	}

	private void showCompany(int companyId) {
		shownCompany = companyId;
		// Joined with commas: {"a","b"} is shown as "a,b"; a company without an entry shows an
		// empty field.
		String[] values = enumValues.get(Integer.valueOf(companyId));
		StringBuilder sb = new StringBuilder();
		if (values != null) {
			for (String value : values) {
				if (sb.length() > 0) {
					sb.append(VALUE_SEPARATOR);
				}
				sb.append(value);
			}
		}
		// The previous flag is restored, so a call made while setAttribute runs leaves updating
		// true.
		boolean wasUpdating = updating;
		updating = true;
		valuesField.setText(sb.toString());
		updating = wasUpdating;
	}

	public void actionPerformed(ActionEvent e) {
		if (updating) {
			return;
		}
		// A company switch saves the field for the previous company, then shows the new one; it
		// does not mark the editor changed.
		if (e.getSource() == companyCombo) {
			storeShownValues();
			IdItem company = (IdItem) companyCombo.getSelectedItem();
			showCompany(company == null ? 0 : company.getId());
			return;
		}
		// Only a type change gets here; it can show or hide the enumeration fields.
		refreshEnumVisibility();
		changed();
	}

	private void changed() {
		// Edits count only while armed and not filled from code.
		if (armed && !updating) {
			editor.setPropertyChanged(true);
		}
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
}
