/*
 * Composite editor for a zone counter's transaction filter, shown only while the counter type is
 * 0. It holds one user combo, a user typology combo and three checkboxes given to the combo as its
 * extra components. A listener on the value of the sibling counterType editor is added in armExtra
 * and removed in destroyExtra.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.button.CheckBoxEditor;
import axs.gui.bean.editors.combo.UserTypeComboEditor;
import axs.gui.bean.editors.combo.WsmZoneCounterUserComboEditor;
import axs.gui.bean.editors.composite.CompositeEditor.ExtComponent;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.object.beans.WsmZoneCounterTransactionFilterConfiguration;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtWsmZoneCounterBean;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class WsmZoneCounterTransactionFilterConfigurationEditor extends
		DefaultCompositeEditor {
	public WsmZoneCounterTransactionFilterConfigurationEditor() {
		super();
		setCompositeType(WsmZoneCounterTransactionFilterConfiguration.class);
		setToggled();
	}

	/** counter type change listener */
	private final PropertyChangeListener typeListener = new WsmZoneCounterTransactionFilterConfigurationEditorClosure(this);

	@Override
	public void setValue(Object obj) {
		// With a null bean, visibility is left as it was; super.setValue runs in every case.
		ExtWsmZoneCounterBean bean = (ExtWsmZoneCounterBean) getBean();
		if (bean != null) {
			if (bean.getCounterType() == 0) {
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
		add(editor, "WsmZoneCounter.user", "userTypeId");
		add(new UserTypeComboEditor(), "WsmZoneCounter.userTypology",
				"userTypologyId");
		// Collects the checkbox entries returned by add, in the order they are added.
		List<ExtComponent> exComponent = new ArrayList<ExtComponent>();
		ExtComponent ed = add(new CheckBoxEditor(), "User.emergencyManager",
				"emergencyManager");
		exComponent.add(ed);
		ed = add(new CheckBoxEditor(), "User.personToAssist", "personToAssist");
		exComponent.add(ed);
		ed = add(new CheckBoxEditor(), "User.firstAidOfficer", "firstAidOfficer");
		exComponent.add(ed);
		editor.setExComponent(exComponent);
	}

	@Override
	protected void armExtra() {
		super.armExtra();
		// Hooked after super.armExtra; skipped when no counterType editor exists.
		PropertyEditor ed = getEditor("counterType");
		if (ed != null) {
			ed.addPropertyChangeListener(typeListener, "value");
		}
	}

	@Override
	protected void destroyExtra() {
		// Unhooked before super.destroyExtra, reversing the order in armExtra.
		PropertyEditor ed = getEditor("counterType");
		if (ed != null) {
			ed.removePropertyChangeListener(typeListener, "value");
		}
		super.destroyExtra();
	}

	@Override
	public String print(ExtCoreBean bean, Object obj) {
		// Returns null for a null bean or for any counter type other than 0.
		ExtWsmZoneCounterBean counter = (ExtWsmZoneCounterBean) bean;
		if (counter != null) {
			if (counter.getCounterType() == 0) {
				return super.print(counter, obj);
			}
			return null;
		}
		return null;
	}
}
