/*
 * Offers every writable, simply typed property of the bean class for the given type, found by
 * introspection and sorted by displayed label. Labels come from the bean's panels where available.
 * `getValue` converts the text field to the selected property's type on each call. The Next button
 * is enabled exactly when that conversion succeeds. This is re-checked on every combo change,
 * every text edit and on display.
 */
package axs.gui.group.wizard;

import axs.gui.bean.AxsPropertyDescriptor;
import axs.gui.bean.info.panels.PanelBeanInfo;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.wsm.beans.BeanMetaData;
import axs.wsm.beans.ExtCoreBean;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Step of the group wizards that chooses the property to set on every chosen object and its new value.
 */
public class PropertyWizardPanelDescriptor extends WizardPanelDescriptor {

	/**
	 * Types are compared by identity, so only these exact classes qualify. Every entry has a
	 * conversion branch in `getValue`.
	 */
	private static final Class[] EDITABLE_TYPES = {
		String.class, int.class, Integer.class, short.class, Short.class, long.class, Long.class,
		byte.class, Byte.class, boolean.class, Boolean.class };

	private final Object backId;
	private final Object nextId;
	/**
	 * Matched case-insensitively as a substring of the property name, not of its label. For
	 * example, "mail" matches "emailAddress".
	 */
	private final String keyword;
	private final JComboBox propertyCombo = new JComboBox();
	private final JTextField valueField = new JTextField(30);

	/**
	 * @param keyword only the properties whose name contains it are offered, all of them if null
	 */
	public PropertyWizardPanelDescriptor(Object id, Object backId, Object nextId, short beanType, String keyword) {
		super(id, new JPanel(new GridBagLayout()));
		this.backId = backId;
		this.nextId = nextId;
		this.keyword = keyword;
		// The property list is built once, here. Later displays reuse the same model.
		propertyCombo.setModel(new DefaultComboBoxModel(readProperties(beanType).toArray()));
		propertyCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateButtons();
			}
		});
		valueField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				updateButtons();
			}

			public void removeUpdate(DocumentEvent e) {
				updateButtons();
			}

			public void changedUpdate(DocumentEvent e) {
				updateButtons();
			}
		});

		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("GroupWizard.property")));
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		panel.add(new JLabel(ResourceManager.getString("GroupWizard.property.name")), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		panel.add(propertyCombo, c);
		c.gridx = 0;
		c.gridy = 1;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;
		panel.add(new JLabel(ResourceManager.getString("GroupWizard.property.value")), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		panel.add(valueField, c);
		c.gridy = 2;
		c.weighty = 1.0;
		panel.add(new JPanel(), c);
	}

	private List<PropertyItem> readProperties(short beanType) {
		List<PropertyItem> items = new ArrayList<PropertyItem>();
		Class<? extends ExtCoreBean> beanClass = BeanMetaData.extBeanClass(beanType);
		// An unknown bean type gives an empty list. The combo is then empty and Next stays
		// disabled.
		if (beanClass == null)
			return items;
		Map<String, String> labels = new HashMap<String, String>();
		try {
			// A real instance with its type set is needed because the panel lookup works on a bean
			// object. Its display names fill `labels`, keyed by property name.
			ExtCoreBean bean = beanClass.getDeclaredConstructor().newInstance();
			bean.setType(beanType);
			for (PanelBeanInfo panel : BeanManager.getBeanPanels(bean)) {
				for (AxsPropertyDescriptor property : BeanManager.getBeanProperties(panel, bean)) {
					labels.put(property.getName(), property.getDisplayName());
				}
			}
			// Stopping at Object leaves out inherited Object properties such as `class`.
			BeanInfo info = Introspector.getBeanInfo(beanClass, Object.class);
			PropertyDescriptor[] descriptors = info.getPropertyDescriptors();
			for (int i = 0; i < descriptors.length; i++) {
				PropertyDescriptor d = descriptors[i];
				if (d.getWriteMethod() == null || !isEditable(d.getPropertyType()))
					continue;
				// `id` and `type` are never offered, even when writable, so a group run cannot
				// overwrite them.
				if ("id".equals(d.getName()) || "type".equals(d.getName()))
					continue;
				if (keyword != null && d.getName().toLowerCase().indexOf(keyword.toLowerCase()) < 0)
					continue;
				// The label is null when no panel shows the property. PropertyItem then falls back
				// to a resource lookup.
				items.add(new PropertyItem(d, labels.get(d.getName())));
			}
		} catch (Exception e) {
			// On any failure the error is logged, and the items gathered so far are still sorted
			// and returned.
			GuiLogger.printEx(e);
		}
		Collections.sort(items, new Comparator<PropertyItem>() {
			public int compare(PropertyItem o1, PropertyItem o2) {
				// Sorting uses the same text the combo displays, ignoring case.
				return o1.toString().compareToIgnoreCase(o2.toString());
			}
		});
		return items;
	}

	private static boolean isEditable(Class type) {
		for (int i = 0; i < EDITABLE_TYPES.length; i++) {
			if (EDITABLE_TYPES[i] == type)
				return true;
		}
		return false;
	}

	@Override
	public Object getBackPanelDescriptor() {
		return backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}

	@Override
	public void displayingPanel() {
		updateButtons();
	}

	private void updateButtons() {
		// The check skips the update while no wizard is attached yet.
		if (getWizard() != null)
			getWizard().setNextFinishButtonEnabled(getValue() != null);
	}

	/**
	 * @return the chosen property, null if none
	 */
	public PropertyDescriptor getProperty() {
		PropertyItem item = (PropertyItem) propertyCombo.getSelectedItem();
		return item == null ? null : item.descriptor;
	}

	/**
	 * @return the typed value converted to the type of the chosen property, null if it cannot be converted
	 */
	public Object getValue() {
		PropertyDescriptor property = getProperty();
		if (property == null)
			return null;
		// Numbers and booleans are parsed from the trimmed text. Strings use the raw text, so
		// surrounding spaces are kept, and an empty field is a valid non-null value.
		String text = valueField.getText().trim();
		Class type = property.getPropertyType();
		try {
			if (type == String.class)
				return valueField.getText();
			if (type == int.class || type == Integer.class)
				return Integer.valueOf(text);
			if (type == short.class || type == Short.class)
				return Short.valueOf(text);
			if (type == long.class || type == Long.class)
				return Long.valueOf(text);
			if (type == byte.class || type == Byte.class)
				return Byte.valueOf(text);
			if (type == boolean.class || type == Boolean.class) {
				// Only "true" or "false", in any case, are accepted. Other text such as "yes"
				// yields null instead of Boolean.valueOf's false.
				if ("true".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text))
					return Boolean.valueOf(text);
				return null;
			}
		} catch (NumberFormatException e) {
			return null;
		}
		// Reached only for a type outside EDITABLE_TYPES, which `readProperties` does not offer.
		return null;
	}

	private static class PropertyItem {

		private final PropertyDescriptor descriptor;
		private final String label;

		PropertyItem(PropertyDescriptor descriptor, String label) {
			this.descriptor = descriptor;
			this.label = label;
		}

		public String toString() {
			// The property name serves both as the resource key and as the default text.
			return label != null ? label : ResourceManager.getString(descriptor.getName(), descriptor.getName());
		}
	}
}
