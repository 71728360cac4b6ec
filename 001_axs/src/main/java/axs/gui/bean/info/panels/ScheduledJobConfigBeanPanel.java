package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.SchedulableJobCfgComboEditor;
import axs.gui.bean.editors.combo.SchedulableJobClassesEditor;
import axs.gui.bean.editors.varied.CronExpressionListEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a scheduled job: the job class, its configuration when it takes one, and when it runs.
 */
public class ScheduledJobConfigBeanPanel extends ConfigBeanPanel {

	public ScheduledJobConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addCheckBox("enabled", "ScheduledJob.enabled");
		addProperty("JobClassName", "ScheduledJob.jobClassName", SchedulableJobClassesEditor.class);
		addProperty("cfgBean", "ScheduledJob.cfgBean", SchedulableJobCfgComboEditor.class, NOT_REQUIRED);
		addProperty("cronExpressions", "ScheduledJob.cronExpressions", CronExpressionListEditor.class);
	}
}
