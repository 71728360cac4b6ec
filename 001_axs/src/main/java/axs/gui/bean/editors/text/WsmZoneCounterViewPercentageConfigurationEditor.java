/*
 * Composite editor with two SQL view name fields for a zone counter's percentage view, shown only
 * while the counter type is 4. A listener on the value of the sibling counterType editor is added
 * in armExtra and removed in destroyExtra.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.object.beans.WsmZoneCounterViewPercentageConfiguration;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtWsmZoneCounterBean;

import java.beans.PropertyChangeListener;

public class WsmZoneCounterViewPercentageConfigurationEditor extends
		DefaultCompositeEditor {
	public WsmZoneCounterViewPercentageConfigurationEditor() {
		super();
		setCompositeType(WsmZoneCounterViewPercentageConfiguration.class);
		setToggled();
	}

	@Override
	protected void addEditors() {
		// The two fields differ only in label, property and the last add flag.
		add(new SqlViewTextEditor(), "WsmZoneCounter.percentageViewName", "viewName", false, true);
		add(new SqlViewTextEditor(), "WsmZoneCounter.percentageViewName2", "viewName2", false, false);
	}

	/** counter type change listener */
	private final PropertyChangeListener typeListener = new WsmZoneCounterViewPercentageConfigurationEditorClosure(this);

	@Override
	public void setValue(Object obj) {
		// Visibility changes only when a bean is present; super.setValue always runs.
		ExtWsmZoneCounterBean bean = (ExtWsmZoneCounterBean) getBean();
		if (bean != null) {
			if (bean.getCounterType() == 4) {
				setVisible(true);
			} else {
				setVisible(false);
			}
		}
		super.setValue(obj);
	}

	@Override
	protected void armExtra() {
		super.armExtra();
		// Added after super.armExtra and skipped when counterType has no editor.
		PropertyEditor ed = getEditor("counterType");
		if (ed != null) {
			ed.addPropertyChangeListener(typeListener, "value");
		}
	}

	@Override
	protected void destroyExtra() {
		PropertyEditor ed = getEditor("counterType");
		if (ed != null) {
			ed.removePropertyChangeListener(typeListener, "value");
		}
		super.destroyExtra();
	}

	@Override
	public String print(ExtCoreBean bean, Object obj) {
		// Returns null for a null bean or for any counter type other than 4.
		ExtWsmZoneCounterBean counter = (ExtWsmZoneCounterBean) bean;
		if (counter != null) {
			if (counter.getCounterType() == 4) {
				return super.print(counter, obj);
			}
			return null;
		}
		return null;
	}
}
