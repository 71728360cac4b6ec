/*
 * Applies one property value to a group of objects. `prepare` takes a snapshot of the chosen
 * property and its converted value once, before any element is processed. `execute` then runs per
 * chosen element: it reads the bean from the server, calls the property's setter by reflection,
 * and writes the bean back. `execute` depends on the fields that `prepare` sets, so `prepare` must
 * succeed first.
 */
package axs.gui.group.wizard;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.Descriptor;

import java.beans.PropertyDescriptor;

/**
 * Sets the property chosen in a {@link PropertyWizardPanelDescriptor} on every chosen object and saves it.
 */
public class PropertyExecuteWizardPanelDescriptor extends GroupExecuteWizardPanelDescriptor {

	private final PropertyWizardPanelDescriptor propertyDescriptor;
	private PropertyDescriptor property;
	private Object value;

	public PropertyExecuteWizardPanelDescriptor(Object id, Object backId, DirectChoiceWizardPanelDescriptor choice,
			PropertyWizardPanelDescriptor propertyDescriptor) {
		super(id, backId, choice);
		this.propertyDescriptor = propertyDescriptor;
	}

	@Override
	protected String getSummary(int count) {
		PropertyDescriptor p = propertyDescriptor.getProperty();
		// Uses the translated property name, falling back to the raw name, along with the count
		// and the converted value. With no property, the name part is empty.
		return ResourceManager.getString("GroupWizard.property.summary", Integer.valueOf(count),
				p == null ? "" : ResourceManager.getString(p.getName(), p.getName()), propertyDescriptor.getValue());
	}

	@Override
	protected boolean prepare() {
		property = propertyDescriptor.getProperty();
		value = propertyDescriptor.getValue();
		// A null value means the typed text did not convert to the property's type. In that case
		// the run is refused with a warning.
		if (property == null || value == null) {
			AxsDialogs.warnDialog(ResourceManager.getString("GroupWizard.property.invalidValue", ""));
			return false;
		}
		return true;
	}

	@Override
	protected void execute(Object element) throws Exception {
		Descriptor descriptor = (Descriptor) element;
		ExtCoreBean bean = ServiceManager.instance().readBean(descriptor.getId(), descriptor.getType());
		// Each element must be a Descriptor. The setter receives the already converted value, for
		// example an Integer for an int property.
		property.getWriteMethod().invoke(bean, new Object[] { value });
		ServiceManager.instance().writeBean(bean);
	}
}
