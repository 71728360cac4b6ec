package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.ActionComboEditor;
import axs.gui.bean.editors.combo.ProgrammedActionsSupervisorComboEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a scheduler: the field manager that supervises its programmed actions
 * and the actions it starts at the start and at the end.
 */
public class SchedulerConfigBeanPanel extends ConfigBeanPanel {

	public SchedulerConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("databaseId", "Scheduler.supervisor", ProgrammedActionsSupervisorComboEditor.class);
		addProperty("actionOnStartId", "Scheduler.actionOnStart", ActionComboEditor.class, NOT_REQUIRED);
		addProperty("actionOnEndId", "Scheduler.actionOnEnd", ActionComboEditor.class, NOT_REQUIRED);
	}
}
