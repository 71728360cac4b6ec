package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.TimeModelEntryComboEditor;
import axs.gui.bean.editors.varied.TimeModelEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a time model: the time periods of each kind of day and the directions it allows.
 */
public class TimeModelConfigBeanPanel extends ConfigBeanPanel {

	public TimeModelConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("definitions", "TimeModel.definitions", TimeModelEditor.class);
		addProperty("direction", "TimeModel.direction", TimeModelEntryComboEditor.class);
	}
}
