package axs.gui.bean.info.panels;

import axs.gui.bean.editors.text.TimePeriodEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a time period: its start and end time of day.
 */
public class TimePeriodConfigBeanPanel extends ConfigBeanPanel {

	public TimePeriodConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// The common properties come first, then the start and end time, which both use the same
		// TimePeriodEditor.
		super.addProperties();
		addProperty("startTime", "TimePeriod.startTime", TimePeriodEditor.class);
		addProperty("endTime", "TimePeriod.endTime", TimePeriodEditor.class);
	}
}
