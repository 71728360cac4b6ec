/*
 * Composite editor for a zone counter's percentage configuration, shown only while the counter
 * type is 2. It builds two user slots, each made of a user combo, a user typology combo and three
 * checkboxes handed to that combo as its extra components. A listener on the value of the sibling
 * counterType editor is added in armExtra and removed in destroyExtra, and both setValue and print
 * check the type.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.UserTypeComboEditor;
import axs.gui.bean.editors.combo.WsmZoneCounterUserComboEditor;
import axs.gui.bean.editors.composite.CompositeEditor.ExtComponent;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.object.beans.WsmZoneCounterPercentageConfiguration;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtWsmZoneCounterBean;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class WsmZoneCounterPercentageConfigurationEditor extends
		DefaultCompositeEditor {
	public WsmZoneCounterPercentageConfigurationEditor() {
		super();
		setCompositeType(WsmZoneCounterPercentageConfiguration.class);
		setToggled();
	}

	/** counter type change listener */
	private final PropertyChangeListener typeListener = new WsmZoneCounterPercentageConfigurationEditorClosure(this);

	@Override
	public void setValue(Object obj) {
		// A null bean leaves visibility unchanged; the value is still passed to super in either
		// case.
		ExtWsmZoneCounterBean bean = (ExtWsmZoneCounterBean) getBean();
		if (bean != null) {
			if (bean.getCounterType() == 2) {
				setVisible(true);
			} else {
				setVisible(false);
			}
		}
		super.setValue(obj);
	}

	@Override
	protected void addEditors() {
		WsmZoneCounterUserComboEditor editor = new WsmZoneCounterUserComboEditor();
		add(editor, "WsmZoneCounter.user1", "userTypeId");
		add(new UserTypeComboEditor(), "WsmZoneCounter.userTypology1",
				"userTypologyId");
		List<ExtComponent> exComponent = new ArrayList<ExtComponent>();
		ExtComponent ed = add(new CheckBoxEditor(),
				"WsmZoneCounter.emergencyManager1", "emergencyManager");
		exComponent.add(ed);
		ed = add(new CheckBoxEditor(), "WsmZoneCounter.personToAssist1",
				"personToAssist");
		exComponent.add(ed);
		ed = add(new CheckBoxEditor(), "WsmZoneCounter.firstAidOfficer1",
				"firstAidOfficer");
		exComponent.add(ed);

		WsmZoneCounterUserComboEditor editor2 = new WsmZoneCounterUserComboEditor();
		add(editor2, "WsmZoneCounter.user2", "userTypeId2");
		add(new UserTypeComboEditor(), "WsmZoneCounter.userTypology2",
				"userTypologyId2");
		// The first checkbox list goes to the first combo before the variable is pointed at a new
		// list, so each combo gets its own three checkboxes.
		editor.setExComponent(exComponent);
		exComponent = new ArrayList<ExtComponent>();
		ed = add(new CheckBoxEditor(), "WsmZoneCounter.emergencyManager2",
				"emergencyManager2");
		exComponent.add(ed);
		ed = add(new CheckBoxEditor(), "WsmZoneCounter.personToAssist2",
				"personToAssist2");
		exComponent.add(ed);
		ed = add(new CheckBoxEditor(), "WsmZoneCounter.firstAidOfficer2",
				"firstAidOfficer2");
		exComponent.add(ed);
		editor2.setExComponent(exComponent);
	}

	@Override
	protected void armExtra() {
		super.armExtra();
		// Registered after super.armExtra; a missing counterType editor is simply skipped.
		PropertyEditor ed = getEditor("counterType");
		if (ed != null) {
			ed.addPropertyChangeListener(typeListener, "value");
		}
	}

	@Override
	protected void destroyExtra() {
		// Removed before super.destroyExtra, mirroring the order used in armExtra.
		PropertyEditor ed = getEditor("counterType");
		if (ed != null) {
			ed.removePropertyChangeListener(typeListener, "value");
		}
		super.destroyExtra();
	}

	@Override
	public String print(ExtCoreBean bean, Object obj) {
		// Returns null for a null bean or for any counter type other than 2.
		ExtWsmZoneCounterBean counter = (ExtWsmZoneCounterBean) bean;
		if (counter != null) {
			if (counter.getCounterType() == 2) {
				return super.print(counter, obj);
			}
			return null;
		}
		return null;
	}
}
