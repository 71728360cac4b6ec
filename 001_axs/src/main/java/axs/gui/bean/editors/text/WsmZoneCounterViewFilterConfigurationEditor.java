/*
 * Composite editor holding a single view name field for a zone counter, shown only while the
 * counter type is 3. A listener on the counterType editor is added in armExtra and removed in
 * destroyExtra.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.object.beans.WsmZoneCounterViewFilterConfiguration;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtWsmZoneCounterBean;

import java.beans.PropertyChangeListener;

public class WsmZoneCounterViewFilterConfigurationEditor extends
		DefaultCompositeEditor {
	public WsmZoneCounterViewFilterConfigurationEditor() {
		super();
		setCompositeType(WsmZoneCounterViewFilterConfiguration.class);
		setToggled();
	}

	/** counter type change listener */
	private final PropertyChangeListener typeListener = new WsmZoneCounterViewFilterConfigurationEditorClosure(this);

	@Override
	public void setValue(Object obj) {
		// A null bean leaves visibility as it was before delegating to super.
		ExtWsmZoneCounterBean bean = (ExtWsmZoneCounterBean) getBean();
		if (bean != null) {
			if (bean.getCounterType() == 3) {
				setVisible(true);
			} else {
				setVisible(false);
			}
		}
		super.setValue(obj);
	}

	@Override
	protected void addEditors() {
		add(new NameTextEditor(), "WsmZoneCounter.viewName", "viewName", false, true);
	}


	@Override
	protected void armExtra() {
		super.armExtra();
		// Registered after the superclass arming; if there is no counterType editor, no listener
		// is added.
		PropertyEditor ed = getEditor("counterType");
		if (ed != null) {
			ed.addPropertyChangeListener(typeListener, "value");
		}
	}

	@Override
	protected void destroyExtra() {
		// Removed before super.destroyExtra, the reverse of armExtra.
		PropertyEditor ed = getEditor("counterType");
		if (ed != null) {
			ed.removePropertyChangeListener(typeListener, "value");
		}
		super.destroyExtra();
	}

	@Override
	public String print(ExtCoreBean bean, Object obj) {
		// Yields null unless the bean is a counter of type 3.
		ExtWsmZoneCounterBean counter = (ExtWsmZoneCounterBean) bean;
		if (counter != null) {
			if (counter.getCounterType() == 3) {
				return super.print(counter, obj);
			}
			return null;
		}
		return null;
	}
}
