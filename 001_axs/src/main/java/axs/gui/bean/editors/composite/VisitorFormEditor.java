/*
 * Edits visitor-form settings through one property, fieldOptions, a map from each
 * VisitorTotemField to a FormFieldOption. FieldOptionsEditor builds one combo per enum constant in
 * a two-column form. Reading and writing both walk every enum constant and substitute the field's
 * default option where the map or combo has none. build must run first, because arm, setEnabled,
 * setValue and getValue all use the combos map it creates.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceAdapter;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.util.renderer.EnumTranslatableComboRenderer;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.FormFieldOption;
import axs.wsm.beans.VisitorFormSettings;
import axs.wsm.beans.VisitorTotemField;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ItemListener;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class VisitorFormEditor extends DefaultCompositeEditor {

	public VisitorFormEditor() {
		setCompositeType(VisitorFormSettings.class);
		setToggled();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addEditors() {
		add(new FieldOptionsEditor(), "Totem.settings.visitorForm.fieldOptions", "fieldOptions");
	}


	private static class FieldOptionsEditor extends PropertyEditor {

		/**
		 * One listener instance is shared by all combos, so the removal in destroy matches the
		 * registration in arm exactly.
		 */
		private final ItemListener selectionChangeListener = new VisitorFormEditorFieldOptionsEditorClosure(this);

		private Map<VisitorTotemField, JComboBox> combos;
		private JPanel panel;
		
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public void build() {
			super.build();
			
			// Label column at preferred width, a 5dlu gap, then the combo column at least 160px
			// wide.
			final FormLayout layout = new FormLayout("fill:pref, 5dlu, fill:max(160px;pref)", "");
			final DefaultFormBuilder builder = new DefaultFormBuilder(layout, ResourceAdapter.instance());
			builder.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createCompoundBorder(
                		BorderFactory.createEtchedBorder(),
                		BorderFactory.createEmptyBorder(5, 5, 5, 5)
                		))
            );
			
			// An EnumMap keeps the combos in enum declaration order, which is also the order the
			// rows are appended.
			combos = Maps.newEnumMap(VisitorTotemField.class);
			
			final EnumTranslatableComboRenderer renderer = EnumTranslatableComboRenderer.create(FormFieldOption.class);

			for (VisitorTotemField field : EnumSet.allOf(VisitorTotemField.class)) {
				// Each combo lists only the options returned by its own field's getOptions, all
				// drawn with one shared renderer.
				final JComboBox combo = new AxsComboBox(field.getOptions().toArray());
				combo.setRenderer(renderer);
				
				combos.put(field, combo);
				builder.appendI15d(field.getLabel(), combo);
			}
			
			panel = builder.getPanel();
		}

		public void destroy() {
			// Only an armed editor detaches its listeners and drops its combos. Afterwards combos
			// is null, so any later call that touches it needs a fresh build.
			if(isArmed()) {
				for (JComboBox combo : combos.values()) {
					combo.removeItemListener(selectionChangeListener);
				}
				
				combos.clear();
				combos = null;
			}
			super.destroy();
		}

		public void arm() {
			// The isArmed guard keeps each combo from getting the listener twice when arm is
			// called again, for example by a repeated setReadOnly(false).
			if(!isArmed()) {
				for (JComboBox combo : combos.values()) {
					combo.addItemListener(selectionChangeListener);
				}
			}
			super.arm();
		}

		public void setReadOnly(boolean readOnly) {
		    // Making the editor writable enables the combos and arms them. Making it read-only
		    // only disables them and leaves any listeners attached.
		    setEnabled(!readOnly);
		    if(!readOnly)
		        arm();
		    
		    super.setReadOnly(readOnly);
        }

		public void setEnabled(boolean enabled) {
			for (JComboBox combo : combos.values()) {
				combo.setEnabled(enabled);
			}
		}
		
		public JComponent getComponentEditor() {
			return panel;
		}

		public void setValue(Object value) {
			final Map<VisitorTotemField, FormFieldOption> options = (Map<VisitorTotemField, FormFieldOption>) value;
			
			FormFieldOption option;
			
			// Fields missing from the map show their default option, so a partial or empty map
			// still selects an item in every combo.
			for (VisitorTotemField field : EnumSet.allOf(VisitorTotemField.class)) {
				option = options.get(field);
				
				if(option == null)
					option = field.getDefaultOption();
				
				combos.get(field).setSelectedItem(option);
			}
		}

		public Object getValue() {
			final Map<VisitorTotemField, FormFieldOption> options = Maps.newEnumMap(VisitorTotemField.class);
			
			FormFieldOption option;
			
			for (VisitorTotemField field : EnumSet.allOf(VisitorTotemField.class)) {
				option = (FormFieldOption) combos.get(field).getSelectedItem();
				
				// A combo with no selection yields the default option, so the returned map always
				// has an entry for every field.
				if(option == null)
					option = field.getDefaultOption();
				
				options.put(field, option);
			}
			
			return options;
		}

		public String print(ExtCoreBean bean, Object value) {
			if(value instanceof Map) {
				final Map<VisitorTotemField, FormFieldOption> map = (Map<VisitorTotemField, FormFieldOption>) value;
				final List<String> list = Lists.newArrayListWithCapacity(map.size());
				
				for (Map.Entry<VisitorTotemField, FormFieldOption> entry : map.entrySet()) {
					// Entries equal to their default are skipped. A map where every field has its
					// default prints an empty string, and one changed field prints "label option".
					if(entry.getValue() == entry.getKey().getDefaultOption()) continue;
					
					list.add(ResourceManager.getString(entry.getKey().getLabel()) + ' ' + ResourceManager.getString(entry.getValue().getLabel()));
				}
				
				return Joiner.on(", ").join(list);
			}
			
			return super.print(bean, value);
		}

	}
}
