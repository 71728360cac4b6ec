/*
 * Keeps a map from configuration keys to fields, each pairing a component with its string default
 * and a get/set conversion. buildPanel creates the label and editor cells and then calls the
 * subclass addFields, so every add method must run from addFields or later. loadValue copies the
 * incoming properties and pushes each key's value, or the field default, into its component.
 * getValue starts from that copy and overwrites the known keys, so unknown keys survive a round
 * trip. arm and destroy add and remove this panel as listener on every field component.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsSpinner;
import axs.gui.swing.layout.Cell;
import axs.gui.swing.layout.LayoutPattern;

import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Station device configuration panel whose fields each edit one key of the
 * configuration {@link Properties}: subclasses declare them in {@link #addFields()}
 * with {@link #addText}, {@link #addInt}, {@link #addChoice} and {@link #addCheck}.
 * Keys the panel does not know are kept as they are.
 */
public abstract class KeyedCfgPanel extends StationDeviceCfgPanel {

	private static final long serialVersionUID = 1L;

	/** A field bound to a key of the configuration. */
	private abstract static class Field {
		/**
		 * Default in string form, used by loadValue when the key is absent from the properties.
		 */
		final String defaultValue;

		Field(String defaultValue) {
			this.defaultValue = defaultValue;
		}

		abstract JComponent component();

		abstract String get();

		abstract void set(String value);
	}

	/**
	 * Declaration order is kept for load and save; a key declared twice keeps only the later field
	 * here, while both rows stay on screen.
	 */
	private final Map<String, Field> fields = new LinkedHashMap<String, Field>();
	/**
	 * Last properties loaded, kept so getValue can write back keys no field edits.
	 */
	private Properties loaded = new Properties();
	private Cell labels;
	private Cell editors;

	protected KeyedCfgPanel(PropertyEditor configurationEditor, boolean currentStation) {
		super(configurationEditor, currentStation);
	}

	@Override
	protected void buildPanel() {
		LayoutPattern layout = new LayoutPattern(new Insets(2, 4, 2, 4));
		labels = new Cell(this, layout, 0, -1);
		editors = new Cell(this, layout, 1, -1);
		// The cells must exist before addFields runs, because addRow moves both of them down.
		addFields();
	}

	/** Declares the fields of the panel. */
	protected abstract void addFields();

	/** Adds a row with a label and a component not bound to a key. */
	protected void addRow(String labelKey, JComponent component) {
		labels.down().add(getNewLabel(labelKey));
		editors.down().add(component);
	}

	private void addField(String key, String labelKey, Field field) {
		fields.put(key, field);
		addRow(labelKey, field.component());
	}

	protected JTextField addText(String key, String labelKey, String defaultValue) {
		final JTextField text = new JTextField(20);
		addField(key, labelKey, new Field(defaultValue) {
			@Override
			JComponent component() {
				return text;
			}

			@Override
			String get() {
				// Surrounding spaces typed by the user are not saved.
				return text.getText().trim();
			}

			@Override
			void set(String value) {
				text.setText(value);
			}
		});
		return text;
	}

	protected AxsSpinner addInt(String key, String labelKey, final int min, final int max, int defaultValue) {
		final AxsSpinner spinner = new AxsSpinner(min, max);
		spinner.setPreferredSize(DIM_SPIN_XS);
		addField(key, labelKey, new Field(String.valueOf(defaultValue)) {
			@Override
			JComponent component() {
				return spinner;
			}

			@Override
			String get() {
				return String.valueOf(spinner.getIntValue());
			}

			@Override
			void set(String value) {
				// The stored text goes to parseInt, with the parsed default text (parsed against
				// min) as the second argument, and setValueSpinner keeps the result within min and
				// max.
				setValueSpinner(spinner, parseInt(value, parseInt(defaultValue, min)), min, max);
			}
		});
		return spinner;
	}

	/** A combo of values; an editable combo also takes values not in the list. */
	protected AxsComboBox addChoice(String key, String labelKey, Object[] values, String defaultValue,
			boolean editable) {
		AxsComboBox combo = new AxsComboBox(values);
		combo.setEditable(editable);
		return addChoice(key, labelKey, combo, defaultValue);
	}

	/** A combo given, filled with its values. */
	protected AxsComboBox addChoice(String key, String labelKey, final AxsComboBox combo, String defaultValue) {
		combo.setPreferredSize(DIM_M);
		addField(key, labelKey, new Field(defaultValue) {
			@Override
			JComponent component() {
				return combo;
			}

			@Override
			String get() {
				Object item = combo.getSelectedItem();
				// A combo with no selection saves an empty string.
				return item != null ? item.toString() : "";
			}

			@Override
			void set(String value) {
				// Items are matched by their String.valueOf text: with items {"A","B"} and value
				// "C", an editable combo shows "C", a non-editable one selects "A", and an empty
				// one selects -1.
				for (int i = 0; i < combo.getItemCount(); i++) {
					if (String.valueOf(combo.getItemAt(i)).equals(value)) {
						combo.setSelectedIndex(i);
						return;
					}
				}
				if (combo.isEditable()) {
					combo.setSelectedItem(value);
				} else {
					combo.setSelectedIndex(combo.getItemCount() > 0 ? 0 : -1);
				}
			}
		});
		return combo;
	}

	protected JCheckBox addCheck(String key, String labelKey, boolean defaultValue) {
		final JCheckBox check = new JCheckBox();
		addField(key, labelKey, new Field(String.valueOf(defaultValue)) {
			@Override
			JComponent component() {
				return check;
			}

			@Override
			String get() {
				return String.valueOf(check.isSelected());
			}

			@Override
			void set(String value) {
				check.setSelected(Boolean.parseBoolean(value));
			}
		});
		return check;
	}

	@Override
	public void arm() {
		// Listeners are added after the base class is armed, so loading values before arming fires
		// no change events.
		super.arm();
		for (Field f : fields.values()) {
			listen(f.component(), true);
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// Listeners are removed only while the configuration editor is armed, matching arm adding
		// them.
		if (configurationEditor.isArmed()) {
			for (Field f : fields.values()) {
				listen(f.component(), false);
			}
		}
	}

	/**
	 * Text fields notify through their document, spinners through change events, and combos and
	 * check boxes through action events; a component of any other type gets no listener.
	 */
	private void listen(JComponent c, boolean add) {
		if (c instanceof JTextField) {
			if (add) {
				((JTextField) c).getDocument().addDocumentListener(this);
			} else {
				((JTextField) c).getDocument().removeDocumentListener(this);
			}
		} else if (c instanceof AxsSpinner) {
			if (add) {
				((AxsSpinner) c).addChangeListener(this);
			} else {
				((AxsSpinner) c).removeChangeListener(this);
			}
		} else if (c instanceof AxsComboBox) {
			if (add) {
				((AxsComboBox) c).addActionListener(this);
			} else {
				((AxsComboBox) c).removeActionListener(this);
			}
		} else if (c instanceof JCheckBox) {
			if (add) {
				((JCheckBox) c).addActionListener(this);
			} else {
				((JCheckBox) c).removeActionListener(this);
			}
		}
	}

	@Override
	protected void setFieldsEnabled(boolean value) {
		super.setFieldsEnabled(value);
		for (Field f : fields.values()) {
			f.component().setEnabled(value);
		}
	}

	@Override
	public Object getValue() {
		// Example: loaded {a=1, x=9} with field a showing 2 gives {a=2, x=9}.
		Properties value = new Properties();
		value.putAll(loaded);
		for (Map.Entry<String, Field> e : fields.entrySet()) {
			value.setProperty(e.getKey(), e.getValue().get());
		}
		return value;
	}

	@Override
	protected void loadValue(Properties value) {
		// Entries are copied so getValue does not depend on the caller's Properties object.
		loaded = new Properties();
		loaded.putAll(value);
		for (Map.Entry<String, Field> e : fields.entrySet()) {
			e.getValue().set(value.getProperty(e.getKey(), e.getValue().defaultValue));
		}
	}
}
