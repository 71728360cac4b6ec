/*
 * Composite editor offering several alternative sub-editors, each on its own row beside a radio
 * button and tied to a key; only the sub-editor whose key is selected supplies the value.
 * Subclasses register editors through add with a unique key and map any incoming value to a key
 * through keyFromValue. buildExtra lays out the rows and records one button model per key;
 * setValue picks the key, selects its button and pushes the value into that sub-editor, while
 * getValue, checkValidity and print all delegate to the selected one. armExtra attaches listeners
 * to every button and sub-editor, and destroyExtra removes the same instances.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.ExtCoreBean;

import com.google.common.base.Objects;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *
 * @param K the type for the keys associated to the components
 */
public abstract class RadioButtonEditor<K> extends CompositeEditor {

	private ButtonGroup group;
	/**
	 * Null means nothing is selected: getValue then returns null, checkValidity returns true and
	 * print falls back to the "Unknown" resource.
	 */
	private K selectedKey = null;
	/**
	 * Filled only in buildExtra, so before the panel is built selectComponent finds no button for
	 * any key.
	 */
	private BiMap<K, ButtonModel> buttonByKey = HashBiMap.create();
	/**
	 * A BiMap so buildExtra can find a component's key through inverse(); it also refuses to map
	 * the same component under two keys.
	 */
	private BiMap<K, ExtComponent> componentByKey = HashBiMap.create();

	public RadioButtonEditor() {
	}

	@Override
	protected JComponent buildExtra() {
		group = new ButtonGroup();
		JPanel radioButtons = new JPanel(new GridBagLayout());
		GridBagConstraints labelConstraints = new GridBagConstraints();
		labelConstraints.gridx = 0;
		labelConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
		labelConstraints.insets.top = 1;
		labelConstraints.insets.left = 0;
		labelConstraints.insets.bottom = 0;
		labelConstraints.insets.right = 5;
		// The clone keeps the anchor and insets, so the component column differs from the label
		// column only in gridx and horizontal fill.
		GridBagConstraints componentConstraints = (GridBagConstraints) labelConstraints.clone();
		componentConstraints.gridx = 1;
		componentConstraints.fill = GridBagConstraints.HORIZONTAL;
		int row = 0;

		for (ExtComponent component : getEditors()) {
			Object key = componentByKey.inverse().get(component);
			// Label and component share the row number, giving one row per sub-editor in
			// getEditors order.
			componentConstraints.gridy = labelConstraints.gridy = row++;
			JRadioButton button = new JRadioButton();
			group.add(button);
			buttonByKey.put((K) key, button.getModel());
			radioButtons.add(component.newRadioButtonLabel(button), labelConstraints);
			radioButtons.add(component.component, componentConstraints);
		}
		return radioButtons;
	}

	protected abstract K keyFromValue(Object value);

	protected void add(K key, String label, PropertyEditor editor) {
		// Checked before super.add so a duplicate key does not leave an extra editor registered in
		// the parent.
		if (componentByKey.containsKey(key)) {
			throw new IllegalArgumentException("Key already mapped: " + key);
		}
		final ExtComponent component = super.add(editor, label);
		// When super.add yields null the key is not recorded, so that editor can never be
		// selected.
		if (component != null) {
			componentByKey.put(key, component);
		}
	}

	/**
	 * The view is read-only but live, reflecting later add calls.
	 */
	protected final Map<K, ExtComponent> getEditorsByKey() {
		return Collections.unmodifiableMap(componentByKey);
	}

	@Override
	public Object getValue() {
		onGet();

		final ExtComponent component = componentByKey.get(selectedKey);
		if (component != null) {
			return component.editor.getValue();
		}
		return null;
	}

	@Override
	protected final Object newValue() {
		return null;
	}

	@Override
	public void setValue(Object value) {
		// The key is chosen from the value first, so the value is pushed into the editor that
		// matches it; with no matching editor the value is dropped.
		selectComponent(keyFromValue(value));

		final ExtComponent component = componentByKey.get(selectedKey);
		if (component != null) {
			component.editor.setValue(value);
		}

		onSet();
	}

	@Override
	public void setPropertyChanged(boolean propertyChanged) {
		super.setPropertyChanged(propertyChanged);
		// Only the selected sub-editor keeps its changed flag; the others are cleared so edits
		// left in an unselected option do not count.
		if (propertyChanged) {
			// reset flag for all the unselected components
			for (Map.Entry<K, ExtComponent> entry : componentByKey.entrySet()) {
				if (!entry.getKey().equals(selectedKey)) {
					entry.getValue().editor.setPropertyChanged(false);
				}
			}
		}
	}

	/**
	 * Both listeners are created once per instance so destroyExtra removes exactly the objects
	 * armExtra added.
	 */
	private final ItemListener selectionListener = new RadioButtonEditorClosure(this);

	private final PropertyChangeListener changedListener = new RadioButtonEditorClosure2(this);

	@Override
	protected void armExtra() {
		super.armExtra();

		for (ButtonModel model: buttonByKey.values()) {
			model.addItemListener(selectionListener);
		}
		for (ExtComponent component: componentByKey.values()) {
			component.addPropertyChangeListener(changedListener, "propertyChanged");
		}
	}

	@Override
	protected void destroyExtra() {
		for (ButtonModel model: buttonByKey.values()) {
			model.removeItemListener(selectionListener);
		}
		for (ExtComponent component: componentByKey.values()) {
			component.removePropertyChangeListener(changedListener, "propertyChanged");
		}
		super.destroyExtra();
	}

	@Override
	public boolean checkValidity() throws FormException {
		final ExtComponent component = componentByKey.get(selectedKey);
		return component != null ? component.editor.checkValidity() : true;
	}

	@Override
	public String print(ExtCoreBean bean, Object value) {
		// Builds the sub-editors on first use so a value can be printed without the panel ever
		// being shown; setValue also moves the selection as a side effect.
		addEditorsOnce();
		setValue(value);

		final ExtComponent component = componentByKey.get(selectedKey);
		if (component != null) {
			return component.editor.print(bean, value);
		} else {
			return ResourceManager.getString("Unknown");
		}
	}

	public Object getSelectedKey() {
		return selectedKey;
	}

	protected final void selectComponent(K key) {
		// Selecting the current key again does nothing, so the button group is not touched.
		if (!Objects.equal(selectedKey, key)) {
			// changing the selected field
			selectedKey = key;
			ButtonModel selected = buttonByKey.get(selectedKey);
			if (selected != null) {
				group.setSelected(selected, true);
			} else if (group.getSelection() != null) {
				// no button for the key: deselect the previously selected one
				group.clearSelection();
			}
		}
	}

	/**
	 * Static accessors that let classes in this package write selectedKey and read the two maps of
	 * a given editor.
	 */
	static Object access$002(RadioButtonEditor editor, Object selectedKey) {
		editor.selectedKey = selectedKey;
		return selectedKey;
	}

	static BiMap access$100(RadioButtonEditor editor) {
		return editor.buttonByKey;
	}

	static BiMap access$200(RadioButtonEditor editor) {
		return editor.componentByKey;
	}

}
